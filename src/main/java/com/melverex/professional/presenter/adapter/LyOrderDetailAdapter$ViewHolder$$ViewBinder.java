/*
 * Implements ButterKnife's ViewBinder for LyOrderDetailAdapter.ViewHolder, which holds eleven text
 * views for one ticket row of an order detail. bind looks each view up by id in the source, checks
 * its class and assigns it to the matching field, and unbind nulls the same eleven fields.
 * ButterKnife.bind in the holder's constructor runs bind, so every field is set before the
 * adapter's bindViewHolder fills in any text.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * T is bounded by the holder type, so bind and unbind can reach its package-private fields
 * directly from this package.
 */
public class LyOrderDetailAdapter$ViewHolder$$ViewBinder<T extends LyOrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name if an id is missing, so the row layout
        // must contain all eleven ids. The first three views cover the train: departure text, the
        // station pair and the train code, which the adapter fills from the order as a whole.
        target.itemOrderDetailStartTrainDatePage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_start_train_date_page, "field 'itemOrderDetailStartTrainDatePage'"), R.id.item_order_detail_start_train_date_page, "field 'itemOrderDetailStartTrainDatePage'");
        target.itemOrderDetailStations = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_stations, "field 'itemOrderDetailStations'"), R.id.item_order_detail_stations, "field 'itemOrderDetailStations'");
        target.itemOrderDetailStationTrainCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_station_train_code, "field 'itemOrderDetailStationTrainCode'"), R.id.item_order_detail_station_train_code, "field 'itemOrderDetailStationTrainCode'");
        // Seat type, coach and seat number follow; the adapter always sets the coach view to empty
        // text.
        target.itemOrderDetailSeatTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_seat_type_name, "field 'itemOrderDetailSeatTypeName'"), R.id.item_order_detail_seat_type_name, "field 'itemOrderDetailSeatTypeName'");
        target.itemOrderDetailCoachName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_coach_name, "field 'itemOrderDetailCoachName'"), R.id.item_order_detail_coach_name, "field 'itemOrderDetailCoachName'");
        target.itemOrderDetailSeatName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_seat_name, "field 'itemOrderDetailSeatName'"), R.id.item_order_detail_seat_name, "field 'itemOrderDetailSeatName'");
        // Passenger name, ID type, price, status and ticket type follow, all filled per ticket by
        // the adapter.
        target.itemOrderDetailPassengerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_passenger_name, "field 'itemOrderDetailPassengerName'"), R.id.item_order_detail_passenger_name, "field 'itemOrderDetailPassengerName'");
        target.itemOrderDetailPassengerIdTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_passenger_id_type_name, "field 'itemOrderDetailPassengerIdTypeName'"), R.id.item_order_detail_passenger_id_type_name, "field 'itemOrderDetailPassengerIdTypeName'");
        target.itemOrderDetailStrTicketPricePage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_str_ticket_price_page, "field 'itemOrderDetailStrTicketPricePage'"), R.id.item_order_detail_str_ticket_price_page, "field 'itemOrderDetailStrTicketPricePage'");
        target.itemOrderDetailTicketStatusName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_ticket_status_name, "field 'itemOrderDetailTicketStatusName'"), R.id.item_order_detail_ticket_status_name, "field 'itemOrderDetailTicketStatusName'");
        target.itemOrderDetailTicketTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_detail_ticket_type_name, "field 'itemOrderDetailTicketTypeName'"), R.id.item_order_detail_ticket_type_name, "field 'itemOrderDetailTicketTypeName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the holder drop its references to the row's views.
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
