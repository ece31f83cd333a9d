/*
 * Copies each of TrainHomeActivity's thirteen widget fields out of a layout source by resource id,
 * and clears the same thirteen fields again on unbind. bind works only once the layout holding all
 * these ids exists, because each lookup is a required one. The finder and source together decide
 * where views are searched, so the same code serves any holder of that layout. Each quoted field
 * description names the field when a lookup or cast fails.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * T is bounded by TrainHomeActivity so the binder can write the package-visible fields of that
 * activity or of any subclass directly.
 */
public class TrainHomeActivity$$ViewBinder<T extends TrainHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. Each id is resolved and then cast to the type of
   * the field it fills before moving to the next id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so a layout missing this id stops binding
    // here and leaves the remaining fields unset.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView takes its target type from the assigned field, so a widget of the wrong class for
    // its id fails at this step.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.train_home_start_train_station_text, "field 'trainHomeStartTrainStationText'");
    target.trainHomeStartTrainStationText = finder.castView(view, R.id.train_home_start_train_station_text, "field 'trainHomeStartTrainStationText'");
    view = finder.findRequiredView(source, R.id.train_home_start_train_station_layout, "field 'trainHomeStartTrainStationLayout'");
    target.trainHomeStartTrainStationLayout = finder.castView(view, R.id.train_home_start_train_station_layout, "field 'trainHomeStartTrainStationLayout'");
    view = finder.findRequiredView(source, R.id.train_home_exchange, "field 'trainHomeExchange'");
    target.trainHomeExchange = finder.castView(view, R.id.train_home_exchange, "field 'trainHomeExchange'");
    view = finder.findRequiredView(source, R.id.train_home_end_train_station_text, "field 'trainHomeEndTrainStationText'");
    target.trainHomeEndTrainStationText = finder.castView(view, R.id.train_home_end_train_station_text, "field 'trainHomeEndTrainStationText'");
    view = finder.findRequiredView(source, R.id.train_home_end_train_station_layout, "field 'trainHomeEndTrainStationLayout'");
    target.trainHomeEndTrainStationLayout = finder.castView(view, R.id.train_home_end_train_station_layout, "field 'trainHomeEndTrainStationLayout'");
    view = finder.findRequiredView(source, R.id.train_home_date_text, "field 'trainHomeDateText'");
    target.trainHomeDateText = finder.castView(view, R.id.train_home_date_text, "field 'trainHomeDateText'");
    view = finder.findRequiredView(source, R.id.train_home_week_text, "field 'trainHomeWeekText'");
    target.trainHomeWeekText = finder.castView(view, R.id.train_home_week_text, "field 'trainHomeWeekText'");
    view = finder.findRequiredView(source, R.id.train_home_today_text, "field 'trainHomeTodayText'");
    target.trainHomeTodayText = finder.castView(view, R.id.train_home_today_text, "field 'trainHomeTodayText'");
    view = finder.findRequiredView(source, R.id.train_home_date_layout, "field 'trainHomeDateLayout'");
    target.trainHomeDateLayout = finder.castView(view, R.id.train_home_date_layout, "field 'trainHomeDateLayout'");
    // This field is a SwitchCompat, so the view under this id must be that class or a subclass.
    view = finder.findRequiredView(source, R.id.train_home_hsr_sc, "field 'trainHomeHsrSc'");
    target.trainHomeHsrSc = finder.castView(view, R.id.train_home_hsr_sc, "field 'trainHomeHsrSc'");
    view = finder.findRequiredView(source, R.id.train_home_query, "field 'trainHomeQuery'");
    target.trainHomeQuery = finder.castView(view, R.id.train_home_query, "field 'trainHomeQuery'");
    view = finder.findRequiredView(source, R.id.train_home_query_record_list, "field 'trainHomeQueryRecordList'");
    target.trainHomeQueryRecordList = finder.castView(view, R.id.train_home_query_record_list, "field 'trainHomeQueryRecordList'");
  }

  /**
   * Nulls exactly the fields bind set, so the target stops holding view references; any field read
   * after this returns null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.trainHomeStartTrainStationText = null;
    target.trainHomeStartTrainStationLayout = null;
    target.trainHomeExchange = null;
    target.trainHomeEndTrainStationText = null;
    target.trainHomeEndTrainStationLayout = null;
    target.trainHomeDateText = null;
    target.trainHomeWeekText = null;
    target.trainHomeTodayText = null;
    target.trainHomeDateLayout = null;
    target.trainHomeHsrSc = null;
    target.trainHomeQuery = null;
    target.trainHomeQueryRecordList = null;
  }
}
