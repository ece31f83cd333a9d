/*
 * Turns an Android layout resource id and an inflated view into the matching ViewDataBinding
 * object for 81 layouts, and answers the reverse lookups the data-binding runtime asks for. A
 * lookup starts in the layoutIds table, which maps each R.layout value to a local index from 1 to
 * 81. getDataBinder then checks the view's tag and sends indexes 1 to 50 to createFirstHalfBinding
 * and 51 to 81 to createSecondHalfBinding. In those methods each switch case compares the tag
 * string and constructs the binding. Two nested holder tables serve getLayoutId (tag string to
 * layout id) and convertBrIdToString (variable id to name). All tables are filled once in static
 * initializers, and no method in this class changes them afterwards.
 */
package com.melverex.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.syrotra.huochepiaotong.R;

import app.core.ui.databinding.AboutFragBinding;
import app.core.ui.databinding.AirportFragBinding;
import app.core.ui.databinding.CalendarFragBinding;
import app.core.ui.databinding.CertificateTypeItemBinding;
import app.core.ui.databinding.CityFragBinding;
import app.core.ui.databinding.CostsDetailFragBinding;
import app.core.ui.databinding.CouponFragBinding;
import app.core.ui.databinding.CouponItemBinding;
import app.core.ui.databinding.DialogHotelBottomsheetBinding;
import app.core.ui.databinding.FillFlightOrderFragBinding;
import app.core.ui.databinding.FillHotelOrderFragBinding;
import app.core.ui.databinding.FillHotelRoomItemBinding;
import app.core.ui.databinding.FillLatestDateItemBinding;
import app.core.ui.databinding.FillTrainOrderFragBinding;
import app.core.ui.databinding.FillTrainOrderPassengerItemBinding;
import app.core.ui.databinding.FillTrainSelectSeatDialogBinding;
import app.core.ui.databinding.FlightDetailActBinding;
import app.core.ui.databinding.FlightDetailFragBinding;
import app.core.ui.databinding.FlightDetailSeatItemBinding;
import app.core.ui.databinding.FlightQueryActBinding;
import app.core.ui.databinding.FlightQueryFragBinding;
import app.core.ui.databinding.FlightQueryItemBinding;
import app.core.ui.databinding.FlightRefundDetailDialogBinding;
import app.core.ui.databinding.GridLocationStationItemBinding;
import app.core.ui.databinding.GridStationItemBinding;
import app.core.ui.databinding.HotelBottomItemBinding;
import app.core.ui.databinding.HotelConsumeLevelItemBinding;
import app.core.ui.databinding.HotelDetailFragBinding;
import app.core.ui.databinding.HotelQueryActBinding;
import app.core.ui.databinding.HotelQueryFragBinding;
import app.core.ui.databinding.HotelQueryItemBinding;
import app.core.ui.databinding.InsuranceDetailDialogBinding;
import app.core.ui.databinding.InsuranceFragBinding;
import app.core.ui.databinding.InsuranceItemBinding;
import app.core.ui.databinding.ItemRecommendBinding;
import app.core.ui.databinding.LoginFragBinding;
import app.core.ui.databinding.LyLoginFragBinding;
import app.core.ui.databinding.MainHomeFragBinding;
import app.core.ui.databinding.MainOrderFragBinding;
import app.core.ui.databinding.MainOrderItemBinding;
import app.core.ui.databinding.MainProfileFragBinding;
import app.core.ui.databinding.MessageCenterFragBinding;
import app.core.ui.databinding.MessageCenterItemBinding;
import app.core.ui.databinding.MessageDetailFragBinding;
import app.core.ui.databinding.NoCompleteOrderActBinding;
import app.core.ui.databinding.NoCompleteOrderFragBinding;
import app.core.ui.databinding.OrderDetailActBinding;
import app.core.ui.databinding.OrderDetailEmployeeInfoItemBinding;
import app.core.ui.databinding.OrderDetailFragBinding;
import app.core.ui.databinding.OrderPaySuccessFragBinding;
import app.core.ui.databinding.OrderRefundActBinding;
import app.core.ui.databinding.OrderRefundFragBinding;
import app.core.ui.databinding.PassengerAddFragBinding;
import app.core.ui.databinding.PassengerEditFragBinding;
import app.core.ui.databinding.PassengerManageFragBinding;
import app.core.ui.databinding.PassengerManagerItemBinding;
import app.core.ui.databinding.PopupwindowConsumeLevelLayoutBinding;
import app.core.ui.databinding.PopupwindowLayoutBinding;
import app.core.ui.databinding.PriceDetailItemBinding;
import app.core.ui.databinding.RecommendFragBinding;
import app.core.ui.databinding.RecordItemBinding;
import app.core.ui.databinding.RoomPreItemBinding;
import app.core.ui.databinding.SaleFlightCityItemBinding;
import app.core.ui.databinding.SaleFlightFragBinding;
import app.core.ui.databinding.SaleFlightItemBinding;
import app.core.ui.databinding.SaleFlightStartCityItemBinding;
import app.core.ui.databinding.SchemeFragBinding;
import app.core.ui.databinding.SelectSeatItemBinding;
import app.core.ui.databinding.SelectSeatLayoutItemBinding;
import app.core.ui.databinding.SelectSeatOtherItemBinding;
import app.core.ui.databinding.SettingFragBinding;
import app.core.ui.databinding.SplashFragBinding;
import app.core.ui.databinding.StationFragBinding;
import app.core.ui.databinding.TrainCustomStationItemBinding;
import app.core.ui.databinding.TrainNoItemBinding;
import app.core.ui.databinding.TrainSeatItemBinding;
import app.core.ui.databinding.TrainStationItemBinding;
import app.core.ui.databinding.WebPayFragBinding;
import app.core.ui.databinding.WeexDateFragBinding;
import app.core.ui.databinding.WeexFragBinding;
import app.core.ui.databinding.WxPayEntryFragBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout is numbered in four places that must agree: its LAYOUT_ constant, its value in
 * layoutIds, its key in LayoutIdMap, and its case in one of the two create methods. Adding a
 * layout means touching all four. Inserting one in name order renumbers every later layout, and
 * whichever layout ends up at index 51 must move from the first switch to the second, because the
 * split is computed from the number and not from the name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not handle. The numbers run without gaps
   * in the order of the layout file names, so LAYOUT_ABOUTFRAG is 1 and LAYOUT_WEEXFRAG is 81.
   */
  private static final int LAYOUT_ABOUTFRAG = 1;
  private static final int LAYOUT_AIRPORTFRAG = 2;
  private static final int LAYOUT_CALENDARFRAG = 3;
  private static final int LAYOUT_CERTIFICATETYPEITEM = 4;
  private static final int LAYOUT_CITYFRAG = 5;
  private static final int LAYOUT_COSTSDETAILFRAG = 6;
  private static final int LAYOUT_COUPONFRAG = 7;
  private static final int LAYOUT_COUPONITEM = 8;
  private static final int LAYOUT_DIALOGHOTELBOTTOMSHEET = 9;
  private static final int LAYOUT_FILLFLIGHTORDERFRAG = 10;
  private static final int LAYOUT_FILLHOTELORDERFRAG = 11;
  private static final int LAYOUT_FILLHOTELROOMITEM = 12;
  private static final int LAYOUT_FILLLATESTDATEITEM = 13;
  private static final int LAYOUT_FILLTRAINORDERFRAG = 14;
  private static final int LAYOUT_FILLTRAINORDERPASSENGERITEM = 15;
  private static final int LAYOUT_FILLTRAINSELECTSEATDIALOG = 16;
  private static final int LAYOUT_FLIGHTDETAILACT = 17;
  private static final int LAYOUT_FLIGHTDETAILFRAG = 18;
  private static final int LAYOUT_FLIGHTDETAILSEATITEM = 19;
  private static final int LAYOUT_FLIGHTQUERYACT = 20;
  private static final int LAYOUT_FLIGHTQUERYFRAG = 21;
  private static final int LAYOUT_FLIGHTQUERYITEM = 22;
  private static final int LAYOUT_FLIGHTREFUNDDETAILDIALOG = 23;
  private static final int LAYOUT_GRIDLOCATIONSTATIONITEM = 24;
  private static final int LAYOUT_GRIDSTATIONITEM = 25;
  private static final int LAYOUT_HOTELBOTTOMITEM = 26;
  private static final int LAYOUT_HOTELCONSUMELEVELITEM = 27;
  private static final int LAYOUT_HOTELDETAILFRAG = 28;
  private static final int LAYOUT_HOTELQUERYACT = 29;
  private static final int LAYOUT_HOTELQUERYFRAG = 30;
  private static final int LAYOUT_HOTELQUERYITEM = 31;
  private static final int LAYOUT_INSURANCEDETAILDIALOG = 32;
  private static final int LAYOUT_INSURANCEFRAG = 33;
  private static final int LAYOUT_INSURANCEITEM = 34;
  private static final int LAYOUT_ITEMRECOMMEND = 35;
  private static final int LAYOUT_LOGINFRAG = 36;
  private static final int LAYOUT_LYLOGINFRAG = 37;
  private static final int LAYOUT_MAINHOMEFRAG = 38;
  private static final int LAYOUT_MAINORDERFRAG = 39;
  private static final int LAYOUT_MAINORDERITEM = 40;
  private static final int LAYOUT_MAINPROFILEFRAG = 41;
  private static final int LAYOUT_MESSAGECENTERFRAG = 42;
  private static final int LAYOUT_MESSAGECENTERITEM = 43;
  private static final int LAYOUT_MESSAGEDETAILFRAG = 44;
  private static final int LAYOUT_NOCOMPLETEORDERACT = 45;
  private static final int LAYOUT_NOCOMPLETEORDERFRAG = 46;
  private static final int LAYOUT_ORDERDETAILACT = 47;
  private static final int LAYOUT_ORDERDETAILEMPLOYEEINFOITEM = 48;
  private static final int LAYOUT_ORDERDETAILFRAG = 49;
  /**
   * Index 50 is the last one handled by createFirstHalfBinding, since (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_ORDERPAYSUCCESSFRAG = 50;
  /**
   * Index 51 is the first one handled by createSecondHalfBinding, since (51 - 1) / 50 is 1. If a
   * layout were added earlier in the order, order_pay_success_frag would become 51. Its case would
   * then also have to move to the second switch, or that layout would reach the return null at the
   * end of the second method.
   */
  private static final int LAYOUT_ORDERREFUNDACT = 51;
  private static final int LAYOUT_ORDERREFUNDFRAG = 52;
  private static final int LAYOUT_PASSENGERADDFRAG = 53;
  private static final int LAYOUT_PASSENGEREDITFRAG = 54;
  private static final int LAYOUT_PASSENGERMANAGEFRAG = 55;
  private static final int LAYOUT_PASSENGERMANAGERITEM = 56;
  private static final int LAYOUT_POPUPWINDOWCONSUMELEVELLAYOUT = 57;
  private static final int LAYOUT_POPUPWINDOWLAYOUT = 58;
  private static final int LAYOUT_PRICEDETAILITEM = 59;
  private static final int LAYOUT_RECOMMENDFRAG = 60;
  private static final int LAYOUT_RECORDITEM = 61;
  private static final int LAYOUT_ROOMPREITEM = 62;
  private static final int LAYOUT_SALEFLIGHTCITYITEM = 63;
  private static final int LAYOUT_SALEFLIGHTFRAG = 64;
  private static final int LAYOUT_SALEFLIGHTITEM = 65;
  private static final int LAYOUT_SALEFLIGHTSTARTCITYITEM = 66;
  private static final int LAYOUT_SCHEMEFRAG = 67;
  private static final int LAYOUT_SELECTSEATITEM = 68;
  private static final int LAYOUT_SELECTSEATLAYOUTITEM = 69;
  private static final int LAYOUT_SELECTSEATOTHERITEM = 70;
  private static final int LAYOUT_SETTINGFRAG = 71;
  private static final int LAYOUT_SPLASHFRAG = 72;
  private static final int LAYOUT_STATIONFRAG = 73;
  private static final int LAYOUT_TRAINCUSTOMSTATIONITEM = 74;
  private static final int LAYOUT_TRAINNOITEM = 75;
  private static final int LAYOUT_TRAINSEATITEM = 76;
  private static final int LAYOUT_TRAINSTATIONITEM = 77;
  /**
   * The numbering follows the layout file name w_x_pay_entry_frag, which sorts before web_pay_frag
   * because the underscore comes before the letter e. That is why this constant takes 78, ahead of
   * LAYOUT_WEBPAYFRAG, even though the constant's own name would sort after it.
   */
  private static final int LAYOUT_WXPAYENTRYFRAG = 78;
  private static final int LAYOUT_WEBPAYFRAG = 79;
  private static final int LAYOUT_WEEXDATEFRAG = 80;
  /**
   * 81 is both the highest index and the number of layouts, and (81 - 1) / 50 is 1, so the two
   * create methods cover every index. A layout numbered 101 or higher would fall in block 2, which
   * getDataBinder does not route to any method.
   */
  private static final int LAYOUT_WEEXFRAG = 81;

  /**
   * Holds the names of binding-variable ids. As a static nested class, its static initializer runs
   * only when BrIdMap is first used, which in this class happens in convertBrIdToString.
   */
  public static class BrIdMap {
    /**
     * Keyed by variable id. It is read only through convertBrIdToString.
     */
    public final static SparseArray<String> brNames;

    static {
      // The capacity of 3 is only a starting size; SparseArray grows if more entries are put than
      // it has room for, and here just two are added.
      brNames = new SparseArray<String>(3);
      // Id 0 is the "_all" entry and id 1 is presenter, the only named variable in this table. Any
      // other id therefore gives null from convertBrIdToString.
      brNames.put(0, "_all");
      brNames.put(1, "presenter");
    }
  }

  /**
   * Maps the tag string carried by a layout's root view to its R.layout id, for getLayoutId. Like
   * BrIdMap it is a holder class, so the 81-entry map is built only when getLayoutId first reads
   * it; neither getDataBinder overload touches it.
   */
  public static class LayoutIdMap {
    public final static HashMap<String, Integer> layoutIdsByTag;

    static {
      // HashMap rounds an initial capacity of 81 up to a 128-slot table. With the default load
      // factor, that table's resize threshold is 96, so all 81 puts fit without rehashing.
      layoutIdsByTag = new HashMap<String, Integer>(81);
      // Each key is "layout/" plus the file name plus "_0", which is the same string the create
      // methods compare against the view's tag. For example, the tag "layout/about_frag_0" gives
      // R.layout.about_frag. A key spelled differently from its switch case would make getLayoutId
      // and getDataBinder disagree about the same view.
      layoutIdsByTag.put("layout/about_frag_0", R.layout.about_frag);
      layoutIdsByTag.put("layout/airport_frag_0", R.layout.airport_frag);
      layoutIdsByTag.put("layout/calendar_frag_0", R.layout.calendar_frag);
      layoutIdsByTag.put("layout/certificate_type_item_0", R.layout.certificate_type_item);
      layoutIdsByTag.put("layout/city_frag_0", R.layout.city_frag);
      layoutIdsByTag.put("layout/costs_detail_frag_0", R.layout.costs_detail_frag);
      layoutIdsByTag.put("layout/coupon_frag_0", R.layout.coupon_frag);
      layoutIdsByTag.put("layout/coupon_item_0", R.layout.coupon_item);
      layoutIdsByTag.put("layout/dialog_hotel_bottomsheet_0", R.layout.dialog_hotel_bottomsheet);
      layoutIdsByTag.put("layout/fill_flight_order_frag_0", R.layout.fill_flight_order_frag);
      layoutIdsByTag.put("layout/fill_hotel_order_frag_0", R.layout.fill_hotel_order_frag);
      layoutIdsByTag.put("layout/fill_hotel_room_item_0", R.layout.fill_hotel_room_item);
      layoutIdsByTag.put("layout/fill_latest_date_item_0", R.layout.fill_latest_date_item);
      layoutIdsByTag.put("layout/fill_train_order_frag_0", R.layout.fill_train_order_frag);
      layoutIdsByTag.put("layout/fill_train_order_passenger_item_0", R.layout.fill_train_order_passenger_item);
      layoutIdsByTag.put("layout/fill_train_select_seat_dialog_0", R.layout.fill_train_select_seat_dialog);
      layoutIdsByTag.put("layout/flight_detail_act_0", R.layout.flight_detail_act);
      layoutIdsByTag.put("layout/flight_detail_frag_0", R.layout.flight_detail_frag);
      layoutIdsByTag.put("layout/flight_detail_seat_item_0", R.layout.flight_detail_seat_item);
      layoutIdsByTag.put("layout/flight_query_act_0", R.layout.flight_query_act);
      layoutIdsByTag.put("layout/flight_query_frag_0", R.layout.flight_query_frag);
      layoutIdsByTag.put("layout/flight_query_item_0", R.layout.flight_query_item);
      layoutIdsByTag.put("layout/flight_refund_detail_dialog_0", R.layout.flight_refund_detail_dialog);
      layoutIdsByTag.put("layout/grid_location_station_item_0", R.layout.grid_location_station_item);
      layoutIdsByTag.put("layout/grid_station_item_0", R.layout.grid_station_item);
      layoutIdsByTag.put("layout/hotel_bottom_item_0", R.layout.hotel_bottom_item);
      layoutIdsByTag.put("layout/hotel_consume_level_item_0", R.layout.hotel_consume_level_item);
      layoutIdsByTag.put("layout/hotel_detail_frag_0", R.layout.hotel_detail_frag);
      layoutIdsByTag.put("layout/hotel_query_act_0", R.layout.hotel_query_act);
      layoutIdsByTag.put("layout/hotel_query_frag_0", R.layout.hotel_query_frag);
      layoutIdsByTag.put("layout/hotel_query_item_0", R.layout.hotel_query_item);
      layoutIdsByTag.put("layout/insurance_detail_dialog_0", R.layout.insurance_detail_dialog);
      layoutIdsByTag.put("layout/insurance_frag_0", R.layout.insurance_frag);
      layoutIdsByTag.put("layout/insurance_item_0", R.layout.insurance_item);
      layoutIdsByTag.put("layout/item_recommend_0", R.layout.item_recommend);
      layoutIdsByTag.put("layout/login_frag_0", R.layout.login_frag);
      layoutIdsByTag.put("layout/ly_login_frag_0", R.layout.ly_login_frag);
      layoutIdsByTag.put("layout/main_home_frag_0", R.layout.main_home_frag);
      layoutIdsByTag.put("layout/main_order_frag_0", R.layout.main_order_frag);
      layoutIdsByTag.put("layout/main_order_item_0", R.layout.main_order_item);
      layoutIdsByTag.put("layout/main_profile_frag_0", R.layout.main_profile_frag);
      layoutIdsByTag.put("layout/message_center_frag_0", R.layout.message_center_frag);
      layoutIdsByTag.put("layout/message_center_item_0", R.layout.message_center_item);
      layoutIdsByTag.put("layout/message_detail_frag_0", R.layout.message_detail_frag);
      layoutIdsByTag.put("layout/no_complete_order_act_0", R.layout.no_complete_order_act);
      layoutIdsByTag.put("layout/no_complete_order_frag_0", R.layout.no_complete_order_frag);
      layoutIdsByTag.put("layout/order_detail_act_0", R.layout.order_detail_act);
      layoutIdsByTag.put("layout/order_detail_employee_info_item_0", R.layout.order_detail_employee_info_item);
      layoutIdsByTag.put("layout/order_detail_frag_0", R.layout.order_detail_frag);
      layoutIdsByTag.put("layout/order_pay_success_frag_0", R.layout.order_pay_success_frag);
      layoutIdsByTag.put("layout/order_refund_act_0", R.layout.order_refund_act);
      layoutIdsByTag.put("layout/order_refund_frag_0", R.layout.order_refund_frag);
      layoutIdsByTag.put("layout/passenger_add_frag_0", R.layout.passenger_add_frag);
      layoutIdsByTag.put("layout/passenger_edit_frag_0", R.layout.passenger_edit_frag);
      layoutIdsByTag.put("layout/passenger_manage_frag_0", R.layout.passenger_manage_frag);
      layoutIdsByTag.put("layout/passenger_manager_item_0", R.layout.passenger_manager_item);
      layoutIdsByTag.put("layout/popupwindow_consume_level_layout_0", R.layout.popupwindow_consume_level_layout);
      layoutIdsByTag.put("layout/popupwindow_layout_0", R.layout.popupwindow_layout);
      layoutIdsByTag.put("layout/price_detail_item_0", R.layout.price_detail_item);
      layoutIdsByTag.put("layout/recommend_frag_0", R.layout.recommend_frag);
      layoutIdsByTag.put("layout/record_item_0", R.layout.record_item);
      layoutIdsByTag.put("layout/room_pre_item_0", R.layout.room_pre_item);
      layoutIdsByTag.put("layout/sale_flight_city_item_0", R.layout.sale_flight_city_item);
      layoutIdsByTag.put("layout/sale_flight_frag_0", R.layout.sale_flight_frag);
      layoutIdsByTag.put("layout/sale_flight_item_0", R.layout.sale_flight_item);
      layoutIdsByTag.put("layout/sale_flight_start_city_item_0", R.layout.sale_flight_start_city_item);
      layoutIdsByTag.put("layout/scheme_frag_0", R.layout.scheme_frag);
      layoutIdsByTag.put("layout/select_seat_item_0", R.layout.select_seat_item);
      layoutIdsByTag.put("layout/select_seat_layout_item_0", R.layout.select_seat_layout_item);
      layoutIdsByTag.put("layout/select_seat_other_item_0", R.layout.select_seat_other_item);
      layoutIdsByTag.put("layout/setting_frag_0", R.layout.setting_frag);
      layoutIdsByTag.put("layout/splash_frag_0", R.layout.splash_frag);
      layoutIdsByTag.put("layout/station_frag_0", R.layout.station_frag);
      layoutIdsByTag.put("layout/train_custom_station_item_0", R.layout.train_custom_station_item);
      layoutIdsByTag.put("layout/train_no_item_0", R.layout.train_no_item);
      layoutIdsByTag.put("layout/train_seat_item_0", R.layout.train_seat_item);
      layoutIdsByTag.put("layout/train_station_item_0", R.layout.train_station_item);
      // The tag uses the file name w_x_pay_entry_frag, which is spelled differently from the
      // WxPayEntryFragBinding class name. It is the string, not the class name, that has to match
      // the case in createSecondHalfBinding.
      layoutIdsByTag.put("layout/w_x_pay_entry_frag_0", R.layout.w_x_pay_entry_frag);
      layoutIdsByTag.put("layout/web_pay_frag_0", R.layout.web_pay_frag);
      layoutIdsByTag.put("layout/weex_date_frag_0", R.layout.weex_date_frag);
      // A tag missing from this list is not found, and getLayoutId returns 0 for it. This includes
      // a known layout written with a suffix other than _0.
      layoutIdsByTag.put("layout/weex_frag_0", R.layout.weex_frag);
    }
  }

  /**
   * The main lookup from R.layout id to the local index used by the switches. Unlike the holder
   * maps, it is filled by the outer class's static initializer, so it is ready before either
   * getDataBinder overload runs. The capacity of 81 equals the number of entries, so the puts
   * below do not need to grow its arrays.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(81);

  static {
    // Each value here must equal the LAYOUT_ constant of the matching switch case; for example,
    // R.layout.about_frag maps to 1, which selects the first case of createFirstHalfBinding.
    // SparseIntArray keeps its keys sorted, so each lookup is a binary search over the 81 resource
    // ids, whatever the order of these puts.
    layoutIds.put(R.layout.about_frag, 1);
    layoutIds.put(R.layout.airport_frag, 2);
    layoutIds.put(R.layout.calendar_frag, 3);
    layoutIds.put(R.layout.certificate_type_item, 4);
    layoutIds.put(R.layout.city_frag, 5);
    layoutIds.put(R.layout.costs_detail_frag, 6);
    layoutIds.put(R.layout.coupon_frag, 7);
    layoutIds.put(R.layout.coupon_item, 8);
    layoutIds.put(R.layout.dialog_hotel_bottomsheet, 9);
    layoutIds.put(R.layout.fill_flight_order_frag, 10);
    layoutIds.put(R.layout.fill_hotel_order_frag, 11);
    layoutIds.put(R.layout.fill_hotel_room_item, 12);
    layoutIds.put(R.layout.fill_latest_date_item, 13);
    layoutIds.put(R.layout.fill_train_order_frag, 14);
    layoutIds.put(R.layout.fill_train_order_passenger_item, 15);
    layoutIds.put(R.layout.fill_train_select_seat_dialog, 16);
    layoutIds.put(R.layout.flight_detail_act, 17);
    layoutIds.put(R.layout.flight_detail_frag, 18);
    layoutIds.put(R.layout.flight_detail_seat_item, 19);
    layoutIds.put(R.layout.flight_query_act, 20);
    layoutIds.put(R.layout.flight_query_frag, 21);
    layoutIds.put(R.layout.flight_query_item, 22);
    layoutIds.put(R.layout.flight_refund_detail_dialog, 23);
    layoutIds.put(R.layout.grid_location_station_item, 24);
    layoutIds.put(R.layout.grid_station_item, 25);
    layoutIds.put(R.layout.hotel_bottom_item, 26);
    layoutIds.put(R.layout.hotel_consume_level_item, 27);
    layoutIds.put(R.layout.hotel_detail_frag, 28);
    layoutIds.put(R.layout.hotel_query_act, 29);
    layoutIds.put(R.layout.hotel_query_frag, 30);
    layoutIds.put(R.layout.hotel_query_item, 31);
    layoutIds.put(R.layout.insurance_detail_dialog, 32);
    layoutIds.put(R.layout.insurance_frag, 33);
    layoutIds.put(R.layout.insurance_item, 34);
    layoutIds.put(R.layout.item_recommend, 35);
    layoutIds.put(R.layout.login_frag, 36);
    layoutIds.put(R.layout.ly_login_frag, 37);
    layoutIds.put(R.layout.main_home_frag, 38);
    layoutIds.put(R.layout.main_order_frag, 39);
    layoutIds.put(R.layout.main_order_item, 40);
    layoutIds.put(R.layout.main_profile_frag, 41);
    layoutIds.put(R.layout.message_center_frag, 42);
    layoutIds.put(R.layout.message_center_item, 43);
    layoutIds.put(R.layout.message_detail_frag, 44);
    layoutIds.put(R.layout.no_complete_order_act, 45);
    layoutIds.put(R.layout.no_complete_order_frag, 46);
    layoutIds.put(R.layout.order_detail_act, 47);
    layoutIds.put(R.layout.order_detail_employee_info_item, 48);
    layoutIds.put(R.layout.order_detail_frag, 49);
    layoutIds.put(R.layout.order_pay_success_frag, 50);
    // From order_refund_act at 51 onward, getDataBinder computes block 1 and calls
    // createSecondHalfBinding, so the cases for these layouts exist only in that method.
    layoutIds.put(R.layout.order_refund_act, 51);
    layoutIds.put(R.layout.order_refund_frag, 52);
    layoutIds.put(R.layout.passenger_add_frag, 53);
    layoutIds.put(R.layout.passenger_edit_frag, 54);
    layoutIds.put(R.layout.passenger_manage_frag, 55);
    layoutIds.put(R.layout.passenger_manager_item, 56);
    layoutIds.put(R.layout.popupwindow_consume_level_layout, 57);
    layoutIds.put(R.layout.popupwindow_layout, 58);
    layoutIds.put(R.layout.price_detail_item, 59);
    layoutIds.put(R.layout.recommend_frag, 60);
    layoutIds.put(R.layout.record_item, 61);
    layoutIds.put(R.layout.room_pre_item, 62);
    layoutIds.put(R.layout.sale_flight_city_item, 63);
    layoutIds.put(R.layout.sale_flight_frag, 64);
    layoutIds.put(R.layout.sale_flight_item, 65);
    layoutIds.put(R.layout.sale_flight_start_city_item, 66);
    layoutIds.put(R.layout.scheme_frag, 67);
    layoutIds.put(R.layout.select_seat_item, 68);
    layoutIds.put(R.layout.select_seat_layout_item, 69);
    layoutIds.put(R.layout.select_seat_other_item, 70);
    layoutIds.put(R.layout.setting_frag, 71);
    layoutIds.put(R.layout.splash_frag, 72);
    layoutIds.put(R.layout.station_frag, 73);
    layoutIds.put(R.layout.train_custom_station_item, 74);
    layoutIds.put(R.layout.train_no_item, 75);
    layoutIds.put(R.layout.train_seat_item, 76);
    layoutIds.put(R.layout.train_station_item, 77);
    layoutIds.put(R.layout.w_x_pay_entry_frag, 78);
    layoutIds.put(R.layout.web_pay_frag, 79);
    layoutIds.put(R.layout.weex_date_frag, 80);
    // A duplicate key would overwrite the earlier value, and a duplicate value would make two
    // layouts share one switch case. In this table each of the values 1 to 81 appears exactly
    // once, and each layout resource appears once as a key.
    layoutIds.put(R.layout.weex_frag, 81);
  }

  /**
   * Builds the binding for local indexes 1 to 50. Each case accepts only the exact tag string of
   * its layout and constructs that layout's binding class over the given component and view. Any
   * other tag, including one that is not a String, makes equals return false and throws
   * IllegalArgumentException naming the layout and the received tag. An index with no case here
   * leaves the switch and returns null.
   */
  public final ViewDataBinding createFirstHalfBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // For about_frag, getDataBinder finds R.layout.about_frag in layoutIds and gets 1. It
      // computes (1 - 1) / 50 = 0, calls this method with index 1, and that index lands in this
      // case.
      case  LAYOUT_ABOUTFRAG: {
        // Calling equals on the string literal rather than on tag means the comparison works for
        // any tag object. getDataBinder has already rejected a null tag, but a direct caller
        // passing null would reach the throw below rather than a NullPointerException.
        if ("layout/about_frag_0".equals(tag)) {
          return new AboutFragBinding(component, view);
        }
        // Reaching this throw means the layout id and the view's tag disagree, for example a view
        // tagged "layout/city_frag_0" passed with R.layout.about_frag. The message includes the
        // received tag so the mismatch shows in the exception.
        throw new IllegalArgumentException("The tag for about_frag is invalid. Received: " + tag);
      }
      // Every case either returns or throws, so no case falls through into the next one, even
      // though none of them ends in break.
      case  LAYOUT_AIRPORTFRAG: {
        if ("layout/airport_frag_0".equals(tag)) {
          return new AirportFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for airport_frag is invalid. Received: " + tag);
      }
      // The cases are listed in index order, but a switch matches by value, so their order does
      // not change which case runs. What matters is that each index has its case in the method
      // that its block selects.
      case  LAYOUT_CALENDARFRAG: {
        if ("layout/calendar_frag_0".equals(tag)) {
          return new CalendarFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_CERTIFICATETYPEITEM: {
        if ("layout/certificate_type_item_0".equals(tag)) {
          return new CertificateTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for certificate_type_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CITYFRAG: {
        if ("layout/city_frag_0".equals(tag)) {
          return new CityFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for city_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_COSTSDETAILFRAG: {
        if ("layout/costs_detail_frag_0".equals(tag)) {
          return new CostsDetailFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for costs_detail_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONFRAG: {
        if ("layout/coupon_frag_0".equals(tag)) {
          return new CouponFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONITEM: {
        if ("layout/coupon_item_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOTELBOTTOMSHEET: {
        if ("layout/dialog_hotel_bottomsheet_0".equals(tag)) {
          return new DialogHotelBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hotel_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FILLFLIGHTORDERFRAG: {
        if ("layout/fill_flight_order_frag_0".equals(tag)) {
          return new FillFlightOrderFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fill_flight_order_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_FILLHOTELORDERFRAG: {
        if ("layout/fill_hotel_order_frag_0".equals(tag)) {
          return new FillHotelOrderFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fill_hotel_order_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_FILLHOTELROOMITEM: {
        if ("layout/fill_hotel_room_item_0".equals(tag)) {
          return new FillHotelRoomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fill_hotel_room_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILLLATESTDATEITEM: {
        if ("layout/fill_latest_date_item_0".equals(tag)) {
          return new FillLatestDateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fill_latest_date_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILLTRAINORDERFRAG: {
        if ("layout/fill_train_order_frag_0".equals(tag)) {
          return new FillTrainOrderFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fill_train_order_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_FILLTRAINORDERPASSENGERITEM: {
        if ("layout/fill_train_order_passenger_item_0".equals(tag)) {
          return new FillTrainOrderPassengerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fill_train_order_passenger_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILLTRAINSELECTSEATDIALOG: {
        if ("layout/fill_train_select_seat_dialog_0".equals(tag)) {
          return new FillTrainSelectSeatDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fill_train_select_seat_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTDETAILACT: {
        if ("layout/flight_detail_act_0".equals(tag)) {
          return new FlightDetailActBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_detail_act is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTDETAILFRAG: {
        if ("layout/flight_detail_frag_0".equals(tag)) {
          return new FlightDetailFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_detail_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTDETAILSEATITEM: {
        if ("layout/flight_detail_seat_item_0".equals(tag)) {
          return new FlightDetailSeatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_detail_seat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTQUERYACT: {
        if ("layout/flight_query_act_0".equals(tag)) {
          return new FlightQueryActBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_query_act is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTQUERYFRAG: {
        if ("layout/flight_query_frag_0".equals(tag)) {
          return new FlightQueryFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_query_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTQUERYITEM: {
        if ("layout/flight_query_item_0".equals(tag)) {
          return new FlightQueryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_query_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTREFUNDDETAILDIALOG: {
        if ("layout/flight_refund_detail_dialog_0".equals(tag)) {
          return new FlightRefundDetailDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_refund_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDLOCATIONSTATIONITEM: {
        if ("layout/grid_location_station_item_0".equals(tag)) {
          return new GridLocationStationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_location_station_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDSTATIONITEM: {
        if ("layout/grid_station_item_0".equals(tag)) {
          return new GridStationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_station_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTELBOTTOMITEM: {
        if ("layout/hotel_bottom_item_0".equals(tag)) {
          return new HotelBottomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hotel_bottom_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTELCONSUMELEVELITEM: {
        if ("layout/hotel_consume_level_item_0".equals(tag)) {
          return new HotelConsumeLevelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hotel_consume_level_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTELDETAILFRAG: {
        if ("layout/hotel_detail_frag_0".equals(tag)) {
          return new HotelDetailFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hotel_detail_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTELQUERYACT: {
        if ("layout/hotel_query_act_0".equals(tag)) {
          return new HotelQueryActBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hotel_query_act is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTELQUERYFRAG: {
        if ("layout/hotel_query_frag_0".equals(tag)) {
          return new HotelQueryFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hotel_query_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTELQUERYITEM: {
        if ("layout/hotel_query_item_0".equals(tag)) {
          return new HotelQueryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hotel_query_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INSURANCEDETAILDIALOG: {
        if ("layout/insurance_detail_dialog_0".equals(tag)) {
          return new InsuranceDetailDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for insurance_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INSURANCEFRAG: {
        if ("layout/insurance_frag_0".equals(tag)) {
          return new InsuranceFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for insurance_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_INSURANCEITEM: {
        if ("layout/insurance_item_0".equals(tag)) {
          return new InsuranceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for insurance_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMEND: {
        if ("layout/item_recommend_0".equals(tag)) {
          return new ItemRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAG: {
        if ("layout/login_frag_0".equals(tag)) {
          return new LoginFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LYLOGINFRAG: {
        if ("layout/ly_login_frag_0".equals(tag)) {
          return new LyLoginFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_login_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINHOMEFRAG: {
        if ("layout/main_home_frag_0".equals(tag)) {
          return new MainHomeFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_home_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINORDERFRAG: {
        if ("layout/main_order_frag_0".equals(tag)) {
          return new MainOrderFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINORDERITEM: {
        if ("layout/main_order_item_0".equals(tag)) {
          return new MainOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINPROFILEFRAG: {
        if ("layout/main_profile_frag_0".equals(tag)) {
          return new MainProfileFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_profile_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECENTERFRAG: {
        if ("layout/message_center_frag_0".equals(tag)) {
          return new MessageCenterFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_center_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECENTERITEM: {
        if ("layout/message_center_item_0".equals(tag)) {
          return new MessageCenterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_center_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEDETAILFRAG: {
        if ("layout/message_detail_frag_0".equals(tag)) {
          return new MessageDetailFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_detail_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCOMPLETEORDERACT: {
        if ("layout/no_complete_order_act_0".equals(tag)) {
          return new NoCompleteOrderActBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_complete_order_act is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCOMPLETEORDERFRAG: {
        if ("layout/no_complete_order_frag_0".equals(tag)) {
          return new NoCompleteOrderFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_complete_order_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILACT: {
        if ("layout/order_detail_act_0".equals(tag)) {
          return new OrderDetailActBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_act is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILEMPLOYEEINFOITEM: {
        if ("layout/order_detail_employee_info_item_0".equals(tag)) {
          return new OrderDetailEmployeeInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_employee_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILFRAG: {
        if ("layout/order_detail_frag_0".equals(tag)) {
          return new OrderDetailFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_frag is invalid. Received: " + tag);
      }
      // This is the last case of this method, index 50. The next layout in order,
      // order_refund_act, is handled in createSecondHalfBinding, and a case for it here would
      // never be reached, because getDataBinder sends index 51 to the other method.
      case  LAYOUT_ORDERPAYSUCCESSFRAG: {
        if ("layout/order_pay_success_frag_0".equals(tag)) {
          return new OrderPaySuccessFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_pay_success_frag is invalid. Received: " + tag);
      }
    }
    // This line is reached only when localizedLayoutId matches no case. getDataBinder sends only 1
    // to 50 here, so that never happens on that path. A direct caller passing 0, a negative number
    // or 51 or more gets null rather than an exception.
    return null;
  }

  /**
   * Builds the binding for local indexes 51 to 81 under the same rules as createFirstHalfBinding.
   * An exact tag match constructs the binding, a mismatched tag throws IllegalArgumentException,
   * and an index without a case returns null.
   */
  public final ViewDataBinding createSecondHalfBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // For order_refund_act, layoutIds gives 51 and (51 - 1) / 50 = 1, so getDataBinder calls
      // this method and this case matches.
      case  LAYOUT_ORDERREFUNDACT: {
        if ("layout/order_refund_act_0".equals(tag)) {
          return new OrderRefundActBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_refund_act is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERREFUNDFRAG: {
        if ("layout/order_refund_frag_0".equals(tag)) {
          return new OrderRefundFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_refund_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSENGERADDFRAG: {
        if ("layout/passenger_add_frag_0".equals(tag)) {
          return new PassengerAddFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passenger_add_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSENGEREDITFRAG: {
        if ("layout/passenger_edit_frag_0".equals(tag)) {
          return new PassengerEditFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passenger_edit_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSENGERMANAGEFRAG: {
        if ("layout/passenger_manage_frag_0".equals(tag)) {
          return new PassengerManageFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passenger_manage_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSENGERMANAGERITEM: {
        if ("layout/passenger_manager_item_0".equals(tag)) {
          return new PassengerManagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passenger_manager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWCONSUMELEVELLAYOUT: {
        if ("layout/popupwindow_consume_level_layout_0".equals(tag)) {
          return new PopupwindowConsumeLevelLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_consume_level_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWLAYOUT: {
        if ("layout/popupwindow_layout_0".equals(tag)) {
          return new PopupwindowLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICEDETAILITEM: {
        if ("layout/price_detail_item_0".equals(tag)) {
          return new PriceDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for price_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDFRAG: {
        if ("layout/recommend_frag_0".equals(tag)) {
          return new RecommendFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDITEM: {
        if ("layout/record_item_0".equals(tag)) {
          return new RecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMPREITEM: {
        if ("layout/room_pre_item_0".equals(tag)) {
          return new RoomPreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_pre_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SALEFLIGHTCITYITEM: {
        if ("layout/sale_flight_city_item_0".equals(tag)) {
          return new SaleFlightCityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sale_flight_city_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SALEFLIGHTFRAG: {
        if ("layout/sale_flight_frag_0".equals(tag)) {
          return new SaleFlightFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sale_flight_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SALEFLIGHTITEM: {
        if ("layout/sale_flight_item_0".equals(tag)) {
          return new SaleFlightItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sale_flight_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SALEFLIGHTSTARTCITYITEM: {
        if ("layout/sale_flight_start_city_item_0".equals(tag)) {
          return new SaleFlightStartCityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sale_flight_start_city_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEMEFRAG: {
        if ("layout/scheme_frag_0".equals(tag)) {
          return new SchemeFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scheme_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSEATITEM: {
        if ("layout/select_seat_item_0".equals(tag)) {
          return new SelectSeatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_seat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSEATLAYOUTITEM: {
        if ("layout/select_seat_layout_item_0".equals(tag)) {
          return new SelectSeatLayoutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_seat_layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSEATOTHERITEM: {
        if ("layout/select_seat_other_item_0".equals(tag)) {
          return new SelectSeatOtherItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_seat_other_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGFRAG: {
        if ("layout/setting_frag_0".equals(tag)) {
          return new SettingFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHFRAG: {
        if ("layout/splash_frag_0".equals(tag)) {
          return new SplashFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_STATIONFRAG: {
        if ("layout/station_frag_0".equals(tag)) {
          return new StationFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for station_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAINCUSTOMSTATIONITEM: {
        if ("layout/train_custom_station_item_0".equals(tag)) {
          return new TrainCustomStationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for train_custom_station_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAINNOITEM: {
        if ("layout/train_no_item_0".equals(tag)) {
          return new TrainNoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for train_no_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAINSEATITEM: {
        if ("layout/train_seat_item_0".equals(tag)) {
          return new TrainSeatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for train_seat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAINSTATIONITEM: {
        if ("layout/train_station_item_0".equals(tag)) {
          return new TrainStationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for train_station_item is invalid. Received: " + tag);
      }
      // This case pairs the tag "layout/w_x_pay_entry_frag_0" with WxPayEntryFragBinding. Its
      // local index 78 places it in this method, because (78 - 1) / 50 = 1.
      case  LAYOUT_WXPAYENTRYFRAG: {
        if ("layout/w_x_pay_entry_frag_0".equals(tag)) {
          return new WxPayEntryFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for w_x_pay_entry_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBPAYFRAG: {
        if ("layout/web_pay_frag_0".equals(tag)) {
          return new WebPayFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for web_pay_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_WEEXDATEFRAG: {
        if ("layout/weex_date_frag_0".equals(tag)) {
          return new WeexDateFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weex_date_frag is invalid. Received: " + tag);
      }
      // Index 81 is the highest index any layout has. A case added after it would also need
      // entries in layoutIds and LayoutIdMap before any caller could reach it.
      case  LAYOUT_WEEXFRAG: {
        if ("layout/weex_frag_0".equals(tag)) {
          return new WeexFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weex_frag is invalid. Received: " + tag);
      }
    }
    // As in the first method, this line is reached by any index outside 51 to 81. Through
    // getDataBinder that cannot happen, because layoutIds holds no value above 81 and values up to
    // 50 go to the other method.
    return null;
  }

  /**
   * The single-view entry point. A layoutId that layoutIds does not hold gives 0 and returns null
   * at once, without reading the tag. For a known layout, the view must carry a tag, and a null
   * tag throws RuntimeException before either switch is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why the check below is > 0
    // and why no local index is 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in. The switch cases compare it with the
      // "layout/<name>_0" string, so it must be the tag carried by the layout's root view.
      final Object tag = view.getTag();
      // The tag check sits inside the > 0 branch, so an untagged view counts as an error only for
      // layouts this mapper lists; for any other layout id the method returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per lookup method
      int block = (localizedLayoutId - 1) / 50;
      // Index 1 gives 0 / 50 = 0, index 50 gives 49 / 50 = 0, index 51 gives 50 / 50 = 1, and
      // index 81 gives 80 / 50 = 1, so the two branches together cover all 81 layouts.
      if (block == 0) {
        return createFirstHalfBinding(component, view, localizedLayoutId, tag);
      }
      // There is no third branch. A block of 2 or more would skip both calls and reach the return
      // null below, which cannot happen while the highest index stays below 101.
      if (block == 1) {
        return createSecondHalfBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Returned when layoutIds does not hold the layoutId, and for any index whose block is neither
    // 0 nor 1.
    return null;
  }

  /**
   * The entry point for a binding built over an array of views. A null or empty array returns null
   * before any lookup. For a layout listed in layoutIds, the first view must carry a tag,
   * otherwise RuntimeException is thrown. No branch constructs a binding, so every input that does
   * not throw yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 means the layout is not in layoutIds, and the tag is then
    // not read at all.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, through LayoutIdMap, which is
   * built on the first use here. A null tag returns 0 without touching the map. An unknown tag,
   * such as "layout/about_frag_1", also returns 0, so the result alone cannot tell the two cases
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a missing key. The next line turns that null into 0 instead of
    // unboxing it, which would throw NullPointerException.
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id from BrIdMap: 0 gives "_all", 1 gives
   * "presenter", and any other id, including a negative one, gives null because SparseArray.get
   * returns null for an absent key. The first call runs BrIdMap's static initializer.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdMap.brNames.get(id);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a new instance of the base adapters
   * library's DataBinderMapperImpl. That class has the same simple name as this one, which is why
   * it is written with its full package name. Listing it lets the data-binding runtime include
   * that library's mapper in its lookups.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
