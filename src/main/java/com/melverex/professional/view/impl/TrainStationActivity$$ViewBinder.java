package com.melverex.professional.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.melverex.professional.widget.SideBar;
import com.syrotra.huochepiaotong.R;

/**
 * Binds the views of TrainStationActivity; this screen has no click bindings.
 */
public class TrainStationActivity$$ViewBinder<T extends TrainStationActivity> implements ButterKnife.ViewBinder<T>
{
    public TrainStationActivity$$ViewBinder()
    {
    }

    /**
     * Each view is required; a missing id throws with the quoted field name.
     */
    @Override public void bind(final Finder finder, final T target, Object source)
    {
        target.toolbar = (Toolbar)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.trainStationList = (RecyclerView)finder.findRequiredView(source, R.id.train_station_list, "field 'trainStationList'");
        target.trainStationNone = (TextView)finder.findRequiredView(source, R.id.train_station_none, "field 'trainStationNone'");
        target.trainStationDialog = (TextView)finder.findRequiredView(source, R.id.train_station_dialog, "field 'trainStationDialog'");
        target.trainStationSidebar = (SideBar)finder.findRequiredView(source, R.id.train_station_sidebar, "field 'trainStationSidebar'");
    }

    /**
     * Nulls every bound field so none is still reachable from the activity once reset runs.
     */
    @Override public void unbind(T target)
    {
        target.toolbar = null;
        target.trainStationList = null;
        target.trainStationNone = null;
        target.trainStationDialog = null;
        target.trainStationSidebar = null;
    }
}
