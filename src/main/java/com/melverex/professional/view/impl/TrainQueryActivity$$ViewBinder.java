package com.melverex.professional.view.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.syrotra.huochepiaotong.R;

/**
 * Binds the views and click handlers of TrainQueryActivity to its fields and methods.
 */
public class TrainQueryActivity$$ViewBinder<T extends TrainQueryActivity> implements ButterKnife.ViewBinder<T>
{
    public TrainQueryActivity$$ViewBinder()
    {
    }

    /**
     * Every view is required; a missing id throws, and the quoted text names the field or method
     * in that error.
     */
    @Override public void bind(final Finder finder, final T target, Object source)
    {
        target.toolbar = (Toolbar)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.trainQueryList = (RecyclerView)finder.findRequiredView(source, R.id.train_query_list, "field 'trainQueryList'");
        target.trainQuerySwipe = (SwipeRefreshLayout)finder.findRequiredView(source, R.id.train_query_swipe, "field 'trainQuerySwipe'");
        View view;
        // The same view is stored in a field and also given a click listener, so the annotated
        // method fires on tap.
        view = finder.findRequiredView(source, R.id.train_query_date_prev, "field 'trainQueryDatePrev' and method 'onDatePrev'");
        target.trainQueryDatePrev = (LinearLayout)view;
        // The listener calls back into target, so target is final.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p0)
            {
                target.onDatePrev();
            }

        });
        // A tap on the date label calls onDateLayout.
        view = finder.findRequiredView(source, R.id.train_query_date_layout, "field 'trainQueryDateLayout' and method 'onDateLayout'");
        target.trainQueryDateLayout = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p0)
            {
                target.onDateLayout();
            }

        });
        // A tap on the next arrow calls onDateNext.
        view = finder.findRequiredView(source, R.id.train_query_date_next, "field 'trainQueryDateNext' and method 'onDateNext'");
        target.trainQueryDateNext = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p0)
            {
                target.onDateNext();
            }

        });
        target.trainQueryDateText = (TextView)finder.findRequiredView(source, R.id.train_query_date_text, "field 'trainQueryDateText'");
    }

    /**
     * Nulls every bound field so none is still reachable from the activity once reset runs.
     */
    @Override public void unbind(T target)
    {
        target.toolbar = null;
        target.trainQueryList = null;
        target.trainQuerySwipe = null;
        target.trainQueryDatePrev = null;
        target.trainQueryDateLayout = null;
        target.trainQueryDateNext = null;
        target.trainQueryDateText = null;
    }
}
