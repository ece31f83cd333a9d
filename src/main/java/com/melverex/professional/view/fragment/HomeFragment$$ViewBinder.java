/*
 * Connects HomeFragment's annotated view fields to the views of an inflated layout and disconnects
 * them again. bind looks each id up through the ButterKnife finder on the source object, casts the
 * result to the field's declared type and stores it on the target. unbind sets the same fields
 * back to null. HomeFragment.onCreateView triggers bind through ButterKnife.bind right after
 * inflating, and onDestroyView triggers unbind, so the fields hold views only between those two
 * calls. The binder and the fragment share nothing except those package-private fields.
 */
package com.melverex.professional.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs all fifty lookups in a fixed order, one field at a time. Each lookup goes through
   * findRequiredView, so an id absent from the layout stops the bind with an error instead of
   * leaving a null field. The quoted description is the field name that error reports. Fields
   * assigned before a failing lookup keep their views, and fields after it stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast on the next line
    // before it is overwritten.
    View view;
    // The banner carousel and the fallback image beneath it. castView returns the generic type
    // inferred from the assignment, so the cast to WrapContentConvenientBanner or
    // AdjustableImageView happens here. A layout element of another type fails at bind time, with
    // the description naming the field.
    view = finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
    target.homeBanner = finder.castView(view, R.id.home_banner, "field 'homeBanner'");
    view = finder.findRequiredView(source, R.id.home_banner_loading_fail, "field 'homeBannerLoadingFail'");
    target.homeBannerLoadingFail = finder.castView(view, R.id.home_banner_loading_fail, "field 'homeBannerLoadingFail'");
    // The three tab titles. HomeFragment restyles all of them on every tab click, so each must
    // resolve for the tab listeners to work.
    view = finder.findRequiredView(source, R.id.home_tab_title_train, "field 'homeTabTitleTrain'");
    target.homeTabTitleTrain = finder.castView(view, R.id.home_tab_title_train, "field 'homeTabTitleTrain'");
    view = finder.findRequiredView(source, R.id.home_tab_title_flight, "field 'homeTabTitleFlight'");
    target.homeTabTitleFlight = finder.castView(view, R.id.home_tab_title_flight, "field 'homeTabTitleFlight'");
    view = finder.findRequiredView(source, R.id.home_tab_title_hotel, "field 'homeTabTitleHotel'");
    target.homeTabTitleHotel = finder.castView(view, R.id.home_tab_title_hotel, "field 'homeTabTitleHotel'");
    // Hotel search block: city picker, nearby entry, check-in and check-out date rows with their
    // weekday and relative-day texts, night count, keyword field, options summary and query
    // button. homeHotelSearchOptions is bound as a FrameLayout and homeHotelQueryButton as a
    // TextView, so the layout elements must be of those types or their subclasses.
    view = finder.findRequiredView(source, R.id.home_hotel_selected_city, "field 'homeHotelSelectedCity'");
    target.homeHotelSelectedCity = finder.castView(view, R.id.home_hotel_selected_city, "field 'homeHotelSelectedCity'");
    view = finder.findRequiredView(source, R.id.home_hotel_select_city_layout, "field 'homeHotelSelectCityLayout'");
    target.homeHotelSelectCityLayout = finder.castView(view, R.id.home_hotel_select_city_layout, "field 'homeHotelSelectCityLayout'");
    view = finder.findRequiredView(source, R.id.home_hotel_nearby_layout, "field 'homeHotelNearbyLayout'");
    target.homeHotelNearbyLayout = finder.castView(view, R.id.home_hotel_nearby_layout, "field 'homeHotelNearbyLayout'");
    view = finder.findRequiredView(source, R.id.home_hotel_in_date_text, "field 'homeHotelInDateText'");
    target.homeHotelInDateText = finder.castView(view, R.id.home_hotel_in_date_text, "field 'homeHotelInDateText'");
    view = finder.findRequiredView(source, R.id.home_hotel_in_weekday_text, "field 'homeHotelInWeekdayText'");
    target.homeHotelInWeekdayText = finder.castView(view, R.id.home_hotel_in_weekday_text, "field 'homeHotelInWeekdayText'");
    view = finder.findRequiredView(source, R.id.home_hotel_in_today_text, "field 'homeHotelInTodayText'");
    target.homeHotelInTodayText = finder.castView(view, R.id.home_hotel_in_today_text, "field 'homeHotelInTodayText'");
    view = finder.findRequiredView(source, R.id.home_hotel_select_in_date_layout, "field 'homeHotelSelectInDateLayout'");
    target.homeHotelSelectInDateLayout = finder.castView(view, R.id.home_hotel_select_in_date_layout, "field 'homeHotelSelectInDateLayout'");
    view = finder.findRequiredView(source, R.id.home_hotel_leave_date_text, "field 'homeHotelLeaveDateText'");
    target.homeHotelLeaveDateText = finder.castView(view, R.id.home_hotel_leave_date_text, "field 'homeHotelLeaveDateText'");
    view = finder.findRequiredView(source, R.id.home_hotel_leave_weekday_text, "field 'homeHotelLeaveWeekdayText'");
    target.homeHotelLeaveWeekdayText = finder.castView(view, R.id.home_hotel_leave_weekday_text, "field 'homeHotelLeaveWeekdayText'");
    view = finder.findRequiredView(source, R.id.home_hotel_leave_today_text, "field 'homeHotelLeaveTodayText'");
    target.homeHotelLeaveTodayText = finder.castView(view, R.id.home_hotel_leave_today_text, "field 'homeHotelLeaveTodayText'");
    view = finder.findRequiredView(source, R.id.home_hotel_select_leave_date_layout, "field 'homeHotelSelectLeaveDateLayout'");
    target.homeHotelSelectLeaveDateLayout = finder.castView(view, R.id.home_hotel_select_leave_date_layout, "field 'homeHotelSelectLeaveDateLayout'");
    // Written by both hotel date refresh methods in HomeFragment; binding it here lets those
    // methods set its text without a null check.
    view = finder.findRequiredView(source, R.id.home_hotel_in_total_night_text, "field 'homeHotelInTotalNightText'");
    target.homeHotelInTotalNightText = finder.castView(view, R.id.home_hotel_in_total_night_text, "field 'homeHotelInTotalNightText'");
    view = finder.findRequiredView(source, R.id.home_hotel_search_hotel_edit, "field 'homeHotelSearchHotelEdit'");
    target.homeHotelSearchHotelEdit = finder.castView(view, R.id.home_hotel_search_hotel_edit, "field 'homeHotelSearchHotelEdit'");
    view = finder.findRequiredView(source, R.id.home_hotel_search_options_text, "field 'homeHotelSearchOptionsText'");
    target.homeHotelSearchOptionsText = finder.castView(view, R.id.home_hotel_search_options_text, "field 'homeHotelSearchOptionsText'");
    view = finder.findRequiredView(source, R.id.home_hotel_search_options, "field 'homeHotelSearchOptions'");
    target.homeHotelSearchOptions = finder.castView(view, R.id.home_hotel_search_options, "field 'homeHotelSearchOptions'");
    view = finder.findRequiredView(source, R.id.home_hotel_query_button, "field 'homeHotelQueryButton'");
    target.homeHotelQueryButton = finder.castView(view, R.id.home_hotel_query_button, "field 'homeHotelQueryButton'");
    // homeHotelLayout is the container that the tab listeners show or hide as a whole, separate
    // from the controls inside it that are bound above.
    view = finder.findRequiredView(source, R.id.home_hotel_layout, "field 'homeHotelLayout'");
    target.homeHotelLayout = finder.castView(view, R.id.home_hotel_layout, "field 'homeHotelLayout'");
    // Flight search block, mirroring the train block below: departure and arrival airport rows, an
    // exchange control bound as a FrameLayout, the date row, the query button and the outer
    // container toggled by the tabs.
    view = finder.findRequiredView(source, R.id.home_flight_start_flight_airport_text, "field 'homeFlightStartFlightAirportText'");
    target.homeFlightStartFlightAirportText = finder.castView(view, R.id.home_flight_start_flight_airport_text, "field 'homeFlightStartFlightAirportText'");
    view = finder.findRequiredView(source, R.id.home_flight_start_flight_airport_layout, "field 'homeFlightStartFlightAirportLayout'");
    target.homeFlightStartFlightAirportLayout = finder.castView(view, R.id.home_flight_start_flight_airport_layout, "field 'homeFlightStartFlightAirportLayout'");
    view = finder.findRequiredView(source, R.id.home_flight_exchange_layout, "field 'homeFlightExchangeLayout'");
    target.homeFlightExchangeLayout = finder.castView(view, R.id.home_flight_exchange_layout, "field 'homeFlightExchangeLayout'");
    view = finder.findRequiredView(source, R.id.home_flight_end_flight_airport_text, "field 'homeFlightEndFlightAirportText'");
    target.homeFlightEndFlightAirportText = finder.castView(view, R.id.home_flight_end_flight_airport_text, "field 'homeFlightEndFlightAirportText'");
    view = finder.findRequiredView(source, R.id.home_flight_end_flight_airport_layout, "field 'homeFlightEndFlightAirportLayout'");
    target.homeFlightEndFlightAirportLayout = finder.castView(view, R.id.home_flight_end_flight_airport_layout, "field 'homeFlightEndFlightAirportLayout'");
    view = finder.findRequiredView(source, R.id.home_flight_date_text, "field 'homeFlightDateText'");
    target.homeFlightDateText = finder.castView(view, R.id.home_flight_date_text, "field 'homeFlightDateText'");
    view = finder.findRequiredView(source, R.id.home_flight_week_text, "field 'homeFlightWeekText'");
    target.homeFlightWeekText = finder.castView(view, R.id.home_flight_week_text, "field 'homeFlightWeekText'");
    view = finder.findRequiredView(source, R.id.home_flight_today_text, "field 'homeFlightTodayText'");
    target.homeFlightTodayText = finder.castView(view, R.id.home_flight_today_text, "field 'homeFlightTodayText'");
    view = finder.findRequiredView(source, R.id.home_flight_date_layout, "field 'homeFlightDateLayout'");
    target.homeFlightDateLayout = finder.castView(view, R.id.home_flight_date_layout, "field 'homeFlightDateLayout'");
    view = finder.findRequiredView(source, R.id.home_flight_query, "field 'homeFlightQuery'");
    target.homeFlightQuery = finder.castView(view, R.id.home_flight_query, "field 'homeFlightQuery'");
    view = finder.findRequiredView(source, R.id.home_flight_layout, "field 'homeFlightLayout'");
    target.homeFlightLayout = finder.castView(view, R.id.home_flight_layout, "field 'homeFlightLayout'");
    // Train search block. It has the same shape as the flight block plus one extra control, the
    // high-speed-rail CheckBox at home_train_hsr_sc, whose checked state HomeFragment keeps in
    // step with a flag in PublicData.
    view = finder.findRequiredView(source, R.id.home_train_start_train_station_text, "field 'homeTrainStartTrainStationText'");
    target.homeTrainStartTrainStationText = finder.castView(view, R.id.home_train_start_train_station_text, "field 'homeTrainStartTrainStationText'");
    view = finder.findRequiredView(source, R.id.home_train_start_train_station_layout, "field 'homeTrainStartTrainStationLayout'");
    target.homeTrainStartTrainStationLayout = finder.castView(view, R.id.home_train_start_train_station_layout, "field 'homeTrainStartTrainStationLayout'");
    view = finder.findRequiredView(source, R.id.home_train_exchange_layout, "field 'homeTrainExchangeLayout'");
    target.homeTrainExchangeLayout = finder.castView(view, R.id.home_train_exchange_layout, "field 'homeTrainExchangeLayout'");
    view = finder.findRequiredView(source, R.id.home_train_end_train_station_text, "field 'homeTrainEndTrainStationText'");
    target.homeTrainEndTrainStationText = finder.castView(view, R.id.home_train_end_train_station_text, "field 'homeTrainEndTrainStationText'");
    view = finder.findRequiredView(source, R.id.home_train_end_train_station_layout, "field 'homeTrainEndTrainStationLayout'");
    target.homeTrainEndTrainStationLayout = finder.castView(view, R.id.home_train_end_train_station_layout, "field 'homeTrainEndTrainStationLayout'");
    view = finder.findRequiredView(source, R.id.home_train_date_text, "field 'homeTrainDateText'");
    target.homeTrainDateText = finder.castView(view, R.id.home_train_date_text, "field 'homeTrainDateText'");
    view = finder.findRequiredView(source, R.id.home_train_week_text, "field 'homeTrainWeekText'");
    target.homeTrainWeekText = finder.castView(view, R.id.home_train_week_text, "field 'homeTrainWeekText'");
    view = finder.findRequiredView(source, R.id.home_train_today_text, "field 'homeTrainTodayText'");
    target.homeTrainTodayText = finder.castView(view, R.id.home_train_today_text, "field 'homeTrainTodayText'");
    view = finder.findRequiredView(source, R.id.home_train_date_layout, "field 'homeTrainDateLayout'");
    target.homeTrainDateLayout = finder.castView(view, R.id.home_train_date_layout, "field 'homeTrainDateLayout'");
    // homeTrainHsrSc is cast to CheckBox, the only compound button in this binder. HomeFragment
    // relies on that type for setChecked and setOnCheckedChangeListener.
    view = finder.findRequiredView(source, R.id.home_train_hsr_sc, "field 'homeTrainHsrSc'");
    target.homeTrainHsrSc = finder.castView(view, R.id.home_train_hsr_sc, "field 'homeTrainHsrSc'");
    view = finder.findRequiredView(source, R.id.home_train_query, "field 'homeTrainQuery'");
    target.homeTrainQuery = finder.castView(view, R.id.home_train_query, "field 'homeTrainQuery'");
    view = finder.findRequiredView(source, R.id.home_train_layout, "field 'homeTrainLayout'");
    target.homeTrainLayout = finder.castView(view, R.id.home_train_layout, "field 'homeTrainLayout'");
    // Five shortcut tiles along the bottom of the page, all FrameLayouts; each gets its own click
    // listener in HomeFragment.initData.
    view = finder.findRequiredView(source, R.id.home_bottom_special_plane_layout, "field 'homeBottomSpecialPlaneLayout'");
    target.homeBottomSpecialPlaneLayout = finder.castView(view, R.id.home_bottom_special_plane_layout, "field 'homeBottomSpecialPlaneLayout'");
    view = finder.findRequiredView(source, R.id.home_bottom_special_hotel_layout, "field 'homeBottomSpecialHotelLayout'");
    target.homeBottomSpecialHotelLayout = finder.castView(view, R.id.home_bottom_special_hotel_layout, "field 'homeBottomSpecialHotelLayout'");
    view = finder.findRequiredView(source, R.id.home_bottom_attractions_layout, "field 'homeBottomAttractionsLayout'");
    target.homeBottomAttractionsLayout = finder.castView(view, R.id.home_bottom_attractions_layout, "field 'homeBottomAttractionsLayout'");
    view = finder.findRequiredView(source, R.id.home_bottom_news_layout, "field 'homeBottomNewsLayout'");
    target.homeBottomNewsLayout = finder.castView(view, R.id.home_bottom_news_layout, "field 'homeBottomNewsLayout'");
    view = finder.findRequiredView(source, R.id.home_bottom_daily_red_layout, "field 'homeBottomDailyRedLayout'");
    target.homeBottomDailyRedLayout = finder.castView(view, R.id.home_bottom_daily_red_layout, "field 'homeBottomDailyRedLayout'");
  }

  /**
   * Called from ButterKnife.unbind in HomeFragment.onDestroyView. It releases the view references
   * by nulling every field bound above, in the same order, without touching the views themselves.
   * This lets the fragment instance outlive its view hierarchy without keeping the old views
   * reachable through these fields.
   */
  @Override
  public void unbind(T target) {
    // After unbind, any code in HomeFragment that reads these fields sees null; for example, an
    // image-loading callback writing homeBannerLoadingFail.
    target.homeBanner = null;
    target.homeBannerLoadingFail = null;
    target.homeTabTitleTrain = null;
    target.homeTabTitleFlight = null;
    target.homeTabTitleHotel = null;
    target.homeHotelSelectedCity = null;
    target.homeHotelSelectCityLayout = null;
    target.homeHotelNearbyLayout = null;
    target.homeHotelInDateText = null;
    target.homeHotelInWeekdayText = null;
    target.homeHotelInTodayText = null;
    target.homeHotelSelectInDateLayout = null;
    target.homeHotelLeaveDateText = null;
    target.homeHotelLeaveWeekdayText = null;
    target.homeHotelLeaveTodayText = null;
    target.homeHotelSelectLeaveDateLayout = null;
    target.homeHotelInTotalNightText = null;
    target.homeHotelSearchHotelEdit = null;
    target.homeHotelSearchOptionsText = null;
    target.homeHotelSearchOptions = null;
    target.homeHotelQueryButton = null;
    target.homeHotelLayout = null;
    // Flight fields come next, then train fields, then the bottom tiles. Each field set in bind
    // has a matching null here, fifty in all, and a field added to bind needs a line here too.
    target.homeFlightStartFlightAirportText = null;
    target.homeFlightStartFlightAirportLayout = null;
    target.homeFlightExchangeLayout = null;
    target.homeFlightEndFlightAirportText = null;
    target.homeFlightEndFlightAirportLayout = null;
    target.homeFlightDateText = null;
    target.homeFlightWeekText = null;
    target.homeFlightTodayText = null;
    target.homeFlightDateLayout = null;
    target.homeFlightQuery = null;
    target.homeFlightLayout = null;
    target.homeTrainStartTrainStationText = null;
    target.homeTrainStartTrainStationLayout = null;
    target.homeTrainExchangeLayout = null;
    target.homeTrainEndTrainStationText = null;
    target.homeTrainEndTrainStationLayout = null;
    target.homeTrainDateText = null;
    target.homeTrainWeekText = null;
    target.homeTrainTodayText = null;
    target.homeTrainDateLayout = null;
    target.homeTrainHsrSc = null;
    target.homeTrainQuery = null;
    target.homeTrainLayout = null;
    target.homeBottomSpecialPlaneLayout = null;
    target.homeBottomSpecialHotelLayout = null;
    target.homeBottomAttractionsLayout = null;
    target.homeBottomNewsLayout = null;
    target.homeBottomDailyRedLayout = null;
  }
}
