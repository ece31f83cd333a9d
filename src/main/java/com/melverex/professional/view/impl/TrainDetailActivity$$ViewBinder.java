package com.melverex.professional.view.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class TrainDetailActivity$$ViewBinder<T extends TrainDetailActivity> implements ButterKnife.ViewBinder<T> {
  public TrainDetailActivity$$ViewBinder() {
  }

  /**
   * Binds every annotated view from the given source. findRequiredView fails when an id is absent,
   * naming the field in its message, so each id must exist in activity_train_detail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
    activity.toolbar = ((Toolbar)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"));
    activity.trainDetailStartStation = ((TextView)finder.findRequiredView(source, R.id.train_detail_start_station, "field 'trainDetailStartStation'"));
    activity.trainDetailStartTime = ((TextView)finder.findRequiredView(source, R.id.train_detail_start_time, "field 'trainDetailStartTime'"));
    activity.trainDetailStartDate = ((TextView)finder.findRequiredView(source, R.id.train_detail_start_date, "field 'trainDetailStartDate'"));
    activity.trainDetailTrainCode = ((TextView)finder.findRequiredView(source, R.id.train_detail_train_code, "field 'trainDetailTrainCode'"));
    // Each clickable view is held in a local so the same lookup both sets the field and attaches
    // its listener.
    View view = finder.findRequiredView(source, R.id.train_detail_stopovers, "field 'trainDetailStopovers' and method 'onStopovers'");
    activity.trainDetailStopovers = ((TextView)view);
    view.setOnClickListener(new StopoversClickListener(activity));
    activity.trainDetailEndStation = ((TextView)finder.findRequiredView(source, R.id.train_detail_end_station, "field 'trainDetailEndStation'"));
    activity.trainDetailEndTime = ((TextView)finder.findRequiredView(source, R.id.train_detail_end_time, "field 'trainDetailEndTime'"));
    activity.trainDetailEndDate = ((TextView)finder.findRequiredView(source, R.id.train_detail_end_date, "field 'trainDetailEndDate'"));
    activity.trainDetailSeatList = ((RecyclerView)finder.findRequiredView(source, R.id.train_detail_seat_list, "field 'trainDetailSeatList'"));
    activity.trainDetailTips = ((TextView)finder.findRequiredView(source, R.id.train_detail_tips, "field 'trainDetailTips'"));
    view = finder.findRequiredView(source, R.id.train_detail_date_prev, "field 'trainDetailDatePrev' and method 'onDatePrev'");
    activity.trainDetailDatePrev = ((LinearLayout)view);
    view.setOnClickListener(new DatePrevClickListener(activity));
    view = finder.findRequiredView(source, R.id.train_detail_date_layout, "field 'trainDetailDateLayout' and method 'onDateLayout'");
    activity.trainDetailDateLayout = ((LinearLayout)view);
    view.setOnClickListener(new DateLayoutClickListener(activity));
    view = finder.findRequiredView(source, R.id.train_detail_date_next, "field 'trainDetailDateNext' and method 'onDateNext'");
    activity.trainDetailDateNext = ((LinearLayout)view);
    view.setOnClickListener(new DateNextClickListener(activity));
    activity.trainDetailDateText = ((TextView)finder.findRequiredView(source, R.id.train_detail_date_text, "field 'trainDetailDateText'"));
    activity.trainDetailSwipe = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.train_detail_swipe, "field 'trainDetailSwipe'"));
  }

  /**
   * Clears every bound field so the activity no longer holds views after reset. The fields stay
   * null until the next inject.
   */
  @Override public void unbind(T activity) {
    activity.toolbar = null;
    activity.trainDetailStartStation = null;
    activity.trainDetailStartTime = null;
    activity.trainDetailStartDate = null;
    activity.trainDetailTrainCode = null;
    activity.trainDetailStopovers = null;
    activity.trainDetailEndStation = null;
    activity.trainDetailEndTime = null;
    activity.trainDetailEndDate = null;
    activity.trainDetailSeatList = null;
    activity.trainDetailTips = null;
    activity.trainDetailDatePrev = null;
    activity.trainDetailDateLayout = null;
    activity.trainDetailDateNext = null;
    activity.trainDetailDateText = null;
    activity.trainDetailSwipe = null;
  }

  static final class StopoversClickListener implements android.view.View.OnClickListener {
    final TrainDetailActivity target;

    /**
     * Click listener bound to the stopovers view. It forwards the click to onStopovers.
     */
    StopoversClickListener(TrainDetailActivity activity) {
      target = activity;
    }

    @Override
    public void onClick(View view) {
      target.onStopovers();
    }
  }

  static final class DatePrevClickListener implements android.view.View.OnClickListener {
    final TrainDetailActivity target;

    /**
     * Click listener bound to the previous-date view. It forwards the click to onDatePrev.
     */
    DatePrevClickListener(TrainDetailActivity activity) {
      target = activity;
    }

    @Override
    public void onClick(View view) {
      target.onDatePrev();
    }
  }

  static final class DateLayoutClickListener implements android.view.View.OnClickListener {
    final TrainDetailActivity target;

    /**
     * Click listener bound to the date label. It forwards the click to onDateLayout.
     */
    DateLayoutClickListener(TrainDetailActivity activity) {
      target = activity;
    }

    @Override
    public void onClick(View view) {
      target.onDateLayout();
    }
  }

  static final class DateNextClickListener implements android.view.View.OnClickListener {
    final TrainDetailActivity target;

    /**
     * Click listener bound to the next-date view. It forwards the click to onDateNext.
     */
    DateNextClickListener(TrainDetailActivity activity) {
      target = activity;
    }

    @Override
    public void onClick(View view) {
      target.onDateNext();
    }
  }
}
