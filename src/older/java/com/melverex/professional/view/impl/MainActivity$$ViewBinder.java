package com.melverex.professional.view.impl;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * Binds MainActivity's view fields and click handlers to the inflated layout. Each lookup is
 * required, so a missing id fails at inject time with the quoted field description.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Clickable layouts are both stored in a field and given a listener that calls the matching
   * activity method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
		target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.mainStartTrainStationText = (TextView) finder.findRequiredView(source, R.id.main_start_train_station_text, "field 'mainStartTrainStationText'");
		view = finder.findRequiredView(source, R.id.main_start_train_station_layout, "field 'mainStartTrainStationLayout' and method 'startTrainStation'");
		target.mainStartTrainStationLayout   = (LinearLayout) view;
		view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.startTrainStation();
        }
      });
		view = finder.findRequiredView(source, R.id.main_exchange, "field 'mainExchange' and method 'exchange'");
		target.mainExchange   = (ImageButton) view;
		view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.exchange();
        }
      });
		target.mainEndTrainStationText = (TextView) finder.findRequiredView(source, R.id.main_end_train_station_text, "field 'mainEndTrainStationText'");
		view = finder.findRequiredView(source, R.id.main_end_train_station_layout, "field 'mainEndTrainStationLayout' and method 'endTrainStation'");
		target.mainEndTrainStationLayout   = (LinearLayout) view;
		view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.endTrainStation();
        }
      });
		target.mainDateText = (TextView) finder.findRequiredView(source, R.id.main_date_text, "field 'mainDateText'");
		target.mainWeekText = (TextView) finder.findRequiredView(source, R.id.main_week_text, "field 'mainWeekText'");
		target.mainTodayText = (TextView) finder.findRequiredView(source, R.id.main_today_text, "field 'mainTodayText'");
		view = finder.findRequiredView(source, R.id.main_date_layout, "field 'mainDateLayout' and method 'openDate'");
		target.mainDateLayout   = (LinearLayout) view;
		view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.openDate();
        }
      });
		target.mainHsrSc = (SwitchCompat) finder.findRequiredView(source, R.id.main_hsr_sc, "field 'mainHsrSc'");
		view = finder.findRequiredView(source, R.id.main_query, "field 'mainQuery' and method 'query'");
		target.mainQuery   = (Button) view;
		view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.query();
        }
      });
		target.navView = (NavigationView) finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
		target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
  }

  /**
   * Clears every bound view reference; called from onDestroy, after which no view field may be
   * used.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
		target.mainStartTrainStationText = null;
		target.mainStartTrainStationLayout = null;
		target.mainExchange = null;
		target.mainEndTrainStationText = null;
		target.mainEndTrainStationLayout = null;
		target.mainDateText = null;
		target.mainWeekText = null;
		target.mainTodayText = null;
		target.mainDateLayout = null;
		target.mainHsrSc = null;
		target.mainQuery = null;
		target.navView = null;
		target.drawerLayout = null;
  }
}
