package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * ButterKnife binding for OrderDetailAdapter$ViewHolder. Each view id must exist in the inflated
 * row, or findRequiredView throws and names the field.
 */
@SuppressWarnings("all")
public class OrderDetailAdapter$ViewHolder$$ViewBinder<T extends com.melverex.professional.presenter.adapter.OrderDetailAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each found view is cast to TextView, so changing a widget type in the layout breaks the cast
   * at runtime, not at compile time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_order_detail_start_train_date_page, "field 'itemOrderDetailStartTrainDatePage'");
    target.itemOrderDetailStartTrainDatePage = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_order_detail_stations, "field 'itemOrderDetailStations'");
    target.itemOrderDetailStations = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_order_detail_station_train_code, "field 'itemOrderDetailStationTrainCode'");
    target.itemOrderDetailStationTrainCode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_order_detail_seat_type_name, "field 'itemOrderDetailSeatTypeName'");
    target.itemOrderDetailSeatTypeName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_order_detail_coach_name, "field 'itemOrderDetailCoachName'");
    target.itemOrderDetailCoachName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_order_detail_seat_name, "field 'itemOrderDetailSeatName'");
    target.itemOrderDetailSeatName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_order_detail_passenger_name, "field 'itemOrderDetailPassengerName'");
    target.itemOrderDetailPassengerName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_order_detail_passenger_id_type_name, "field 'itemOrderDetailPassengerIdTypeName'");
    target.itemOrderDetailPassengerIdTypeName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_order_detail_str_ticket_price_page, "field 'itemOrderDetailStrTicketPricePage'");
    target.itemOrderDetailStrTicketPricePage = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_order_detail_ticket_status_name, "field 'itemOrderDetailTicketStatusName'");
    target.itemOrderDetailTicketStatusName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_order_detail_ticket_type_name, "field 'itemOrderDetailTicketTypeName'");
    target.itemOrderDetailTicketTypeName = (android.widget.TextView) view;
  }

  /**
   * Nulls every bound field so the holder no longer holds on to its views; getters return null
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.itemOrderDetailStartTrainDatePage = null;
    target.itemOrderDetailStations = null;
    target.itemOrderDetailStationTrainCode = null;
    target.itemOrderDetailSeatTypeName = null;
    target.itemOrderDetailCoachName = null;
    target.itemOrderDetailSeatName = null;
    target.itemOrderDetailPassengerName = null;
    target.itemOrderDetailPassengerIdTypeName = null;
    target.itemOrderDetailStrTicketPricePage = null;
    target.itemOrderDetailTicketStatusName = null;
    target.itemOrderDetailTicketTypeName = null;
  }
}
