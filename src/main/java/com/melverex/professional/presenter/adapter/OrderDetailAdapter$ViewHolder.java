/*
 * Holds the eleven text views of one order-detail row so that OrderDetailAdapter can fill them
 * without searching the view tree on every bind. The constructor has ButterKnife find each
 * annotated id inside the row view once. The getters then pass those same views to the adapter's
 * bind step, which writes one ticket's text into them. The setters let a caller swap in a
 * different view for a field, and any later bind writes into the swapped view.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.syrotra.huochepiaotong.R;

public class OrderDetailAdapter$ViewHolder extends RecyclerView.ViewHolder {
  /**
   * Each bound field stays null until ButterKnife.bind runs in the constructor. A required id that
   * is missing from the inflated row layout makes the binding throw instead of leaving the field
   * null.
   */
  @Bind(R.id.item_order_detail_start_train_date_page)
  TextView itemOrderDetailStartTrainDatePage;
  /**
   * Receives the from and to station names joined by a dash during bind.
   */
  @Bind(R.id.item_order_detail_stations)
  TextView itemOrderDetailStations;
  @Bind(R.id.item_order_detail_station_train_code)
  TextView itemOrderDetailStationTrainCode;
  @Bind(R.id.item_order_detail_seat_type_name)
  TextView itemOrderDetailSeatTypeName;
  @Bind(R.id.item_order_detail_coach_name)
  TextView itemOrderDetailCoachName;
  @Bind(R.id.item_order_detail_seat_name)
  TextView itemOrderDetailSeatName;
  @Bind(R.id.item_order_detail_passenger_name)
  TextView itemOrderDetailPassengerName;
  @Bind(R.id.item_order_detail_passenger_id_type_name)
  TextView itemOrderDetailPassengerIdTypeName;
  /**
   * Receives the price string with a unit suffix appended by the adapter.
   */
  @Bind(R.id.item_order_detail_str_ticket_price_page)
  TextView itemOrderDetailStrTicketPricePage;
  /**
   * Receives the status name behind a fixed prefix, while the ticket type field below gets the
   * type name as it is.
   */
  @Bind(R.id.item_order_detail_ticket_status_name)
  TextView itemOrderDetailTicketStatusName;
  @Bind(R.id.item_order_detail_ticket_type_name)
  TextView itemOrderDetailTicketTypeName;

  /**
   * The superclass stores the row view first, then ButterKnife fills every annotated field from
   * it. Package access means only code in this package can create holders.
   */
  OrderDetailAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * The getters return the bound views themselves, not copies. The adapter calls them on every
   * bind, so a view replaced through a setter receives all later text.
   */
  public TextView getItemOrderDetailStartTrainDatePage() {
    return itemOrderDetailStartTrainDatePage;
  }

  public TextView getItemOrderDetailStations() {
    return itemOrderDetailStations;
  }

  public TextView getItemOrderDetailStationTrainCode() {
    return itemOrderDetailStationTrainCode;
  }

  public TextView getItemOrderDetailSeatTypeName() {
    return itemOrderDetailSeatTypeName;
  }

  public TextView getItemOrderDetailCoachName() {
    return itemOrderDetailCoachName;
  }

  public TextView getItemOrderDetailSeatName() {
    return itemOrderDetailSeatName;
  }

  public TextView getItemOrderDetailPassengerName() {
    return itemOrderDetailPassengerName;
  }

  public TextView getItemOrderDetailPassengerIdTypeName() {
    return itemOrderDetailPassengerIdTypeName;
  }

  public TextView getItemOrderDetailStrTicketPricePage() {
    return itemOrderDetailStrTicketPricePage;
  }

  public TextView getItemOrderDetailTicketStatusName() {
    return itemOrderDetailTicketStatusName;
  }

  public TextView getItemOrderDetailTicketTypeName() {
    return itemOrderDetailTicketTypeName;
  }

  /**
   * The setters replace a bound view reference. Only views read after the change are affected;
   * text already written to the old view stays there.
   */
  public void setItemOrderDetailStartTrainDatePage(TextView itemOrderDetailStartTrainDatePage) {
    this.itemOrderDetailStartTrainDatePage = itemOrderDetailStartTrainDatePage;
  }

  public void setItemOrderDetailStations(TextView itemOrderDetailStations) {
    this.itemOrderDetailStations = itemOrderDetailStations;
  }

  public void setItemOrderDetailStationTrainCode(TextView itemOrderDetailStationTrainCode) {
    this.itemOrderDetailStationTrainCode = itemOrderDetailStationTrainCode;
  }

  public void setItemOrderDetailSeatTypeName(TextView itemOrderDetailSeatTypeName) {
    this.itemOrderDetailSeatTypeName = itemOrderDetailSeatTypeName;
  }

  public void setItemOrderDetailCoachName(TextView itemOrderDetailCoachName) {
    this.itemOrderDetailCoachName = itemOrderDetailCoachName;
  }

  public void setItemOrderDetailSeatName(TextView itemOrderDetailSeatName) {
    this.itemOrderDetailSeatName = itemOrderDetailSeatName;
  }

  public void setItemOrderDetailPassengerName(TextView itemOrderDetailPassengerName) {
    this.itemOrderDetailPassengerName = itemOrderDetailPassengerName;
  }

  public void setItemOrderDetailPassengerIdTypeName(TextView itemOrderDetailPassengerIdTypeName) {
    this.itemOrderDetailPassengerIdTypeName = itemOrderDetailPassengerIdTypeName;
  }

  public void setItemOrderDetailStrTicketPricePage(TextView itemOrderDetailStrTicketPricePage) {
    this.itemOrderDetailStrTicketPricePage = itemOrderDetailStrTicketPricePage;
  }

  public void setItemOrderDetailTicketStatusName(TextView itemOrderDetailTicketStatusName) {
    this.itemOrderDetailTicketStatusName = itemOrderDetailTicketStatusName;
  }

  public void setItemOrderDetailTicketTypeName(TextView itemOrderDetailTicketTypeName) {
    this.itemOrderDetailTicketTypeName = itemOrderDetailTicketTypeName;
  }
}
