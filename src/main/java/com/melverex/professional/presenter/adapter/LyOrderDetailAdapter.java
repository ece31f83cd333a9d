/*
 * Feeds a RecyclerView with the tickets of one train order, one row per OrderDetailItem taken from
 * the OrderDetail passed to setOrderDetail. Each row mixes fields of its own ticket (passenger,
 * seat, price, status, ticket type) with fields of the whole order (departure time, stations,
 * train code). For that reason bindViewHolder reads both the item list and the stored orderDetail,
 * and setOrderDetail sets the two together. Rows are inflated without a parent and given their
 * layout params by hand. A tap reports the row view and its current layout position to an optional
 * OnItemClickListener.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.model.entities.OrderDetail;
import com.melverex.professional.model.entities.OrderDetailItem;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.List;

public class LyOrderDetailAdapter extends RecyclerView.Adapter {
    /**
     * Public static holder with one text view for each displayed field; bindViewHolder fills it
     * only through its getters.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_order_detail_start_train_date_page)
        TextView itemOrderDetailStartTrainDatePage;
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
        @Bind(R.id.item_order_detail_str_ticket_price_page)
        TextView itemOrderDetailStrTicketPricePage;
        @Bind(R.id.item_order_detail_ticket_status_name)
        TextView itemOrderDetailTicketStatusName;
        @Bind(R.id.item_order_detail_ticket_type_name)
        TextView itemOrderDetailTicketTypeName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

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
    }

    /**
     * Assigned only in setOrderDetail, from orderDetail.getDetail(), so it always belongs to the
     * order held in orderDetail.
     */
    private List<OrderDetailItem> orderDetailItems;
    private OnItemClickListener itemClickListener;
    /**
     * Source of the order-level fields that repeat on every row.
     */
    private OrderDetail orderDetail;

    /**
     * Lists the detail's tickets; the detail must not be null.
     */
    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        this.orderDetailItems = orderDetail.getDetail();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the inflated row has no layout params of its own, hence the explicit
        // ones below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail, null);
        // Full width, content height, and the value CommonUtils.dpToPx returns for 5 as the margin
        // on all four sides.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        int margin = CommonUtils.dpToPx(parent.getContext(), 5);
        lp.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    public void bindViewHolder(final ViewHolder holder, int position) {
        final OrderDetailItem item = orderDetailItems.get(position);
        // The coach view always gets empty text, whatever the ticket.
        holder.getItemOrderDetailCoachName().setText("");
        // Every passenger gets the same fixed label for the second-generation ID card; the item's
        // own data is not consulted.
        holder.getItemOrderDetailPassengerIdTypeName().setText("二代身份证");
        holder.getItemOrderDetailPassengerName().setText(item.getUserName());
        // TextUtils.isEmpty is true for null, so a null seat number shows as empty text rather
        // than "null".
        holder.getItemOrderDetailSeatName().setText(TextUtils.isEmpty(item.getZuoweihao()) ? "" : item.getZuoweihao());
        // The real seat type wins when present; otherwise the booked seat type is shown.
        holder.getItemOrderDetailSeatTypeName().setText(TextUtils.isEmpty(item.getRealSeatType()) ? item.getSeatType() : item.getRealSeatType());
        String time = "";
        if (!TextUtils.isEmpty(orderDetail.getTrainStartTime())) {
            // Drops the last three characters, so "12:34:56" becomes "12:34", and the departure
            // character is then appended. With no start time, only that character shows.
            time = orderDetail.getTrainStartTime().substring(0, orderDetail.getTrainStartTime().length() - 3);
        }
        holder.getItemOrderDetailStartTrainDatePage().setText(time + "开");
        holder.getItemOrderDetailStations().setText(orderDetail.getStartStation() + " - " + orderDetail.getEndStation());
        holder.getItemOrderDetailStationTrainCode().setText(orderDetail.getTrainCode());
        // A real price of 0 falls back to the listed price: real 0 with listed 120 shows "120元",
        // while a real price of 95 shows "95元".
        holder.getItemOrderDetailStrTicketPricePage().setText((item.getRealTicketPrice() == 0 ? item.getTicketPrice() : item.getRealTicketPrice()) + "元");
        holder.getItemOrderDetailTicketStatusName().setText("车票状态：" + item.getOrderStatus());
        // Only 0 maps to the adult label; any other value shows the child label.
        holder.getItemOrderDetailTicketTypeName().setText(item.getTicketType() == 0 ? "成人票" : "儿童票");
        // Attached only if a listener exists when the row is bound.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Read at click time, so it follows any later move of the row.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null before setOrderDetail is called, or when the detail has no item list.
        return orderDetailItems == null?0:orderDetailItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes this holder.
        this.bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Receives the tapped row's view and position; the ticket itself is not passed.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
