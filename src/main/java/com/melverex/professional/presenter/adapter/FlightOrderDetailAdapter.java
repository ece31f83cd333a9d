/*
 * Lists each passenger ticket of one flight order. setOrder stores the order, takes its child
 * ticket list when the order has one, and notifies the RecyclerView. onBindViewHolder hands each
 * position to bindChildInfo. That method parses the ticket's JSON extension for airline and flight
 * number and fills all nine text views. Unlike the order list, it does not clear the views first,
 * so any early return leaves whatever text a recycled holder showed before.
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

import com.alibaba.fastjson.JSONObject;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.FlightOrderChildInfo;
import com.melverex.professional.model.entities.FlightOrderExtension;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderDetailAdapter extends RecyclerView.Adapter {

    /**
     * Set with setOrder; while it is null bindChildInfo returns before touching any row.
     */
    private FlightOrder order;
    /**
     * Starts empty, then holds whatever list the last order with tickets returned from
     * getOrderChildInfo.
     */
    private List<FlightOrderChildInfo> childInfos;
    private OnItemClickListener onItemClickListener;

    public FlightOrderDetailAdapter() {
        // The field has no initializer, so this always runs and the adapter starts with zero rows.
        if (childInfos == null) {
            childInfos = new ArrayList<>();
        }
    }

    /**
     * Shows the order's child tickets; an order without them keeps the current list.
     */
    public void setOrder(FlightOrder order) {
        this.order = order;
        if (order != null && order.getOrderChildInfo() != null) {
            childInfos = order.getOrderChildInfo();
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 创建一个View
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The null root drops the layout's root parameters, so full width, wrap height and 5dp
        // margins on every side are set here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_order_detail, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = CommonUtils.dpToPx(parent.getContext(),5.0F);
        lp.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    /**
     * Holds the nine ticket text views, which ButterKnife fills in the constructor; bindChildInfo
     * reads them through the getters.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_flight_order_detail_start_time)
        TextView itemFlightOrderDetailStartTime;
        @Bind(R.id.item_flight_order_detail_stations)
        TextView itemFlightOrderDetailStations;
        @Bind(R.id.item_flight_order_detail_flight_no)
        TextView itemFlightOrderDetailFlightNo;
        @Bind(R.id.item_flight_order_detail_seat_class)
        TextView itemFlightOrderDetailSeatClass;
        @Bind(R.id.item_flight_order_detail_passenger_name)
        TextView itemFlightOrderDetailPassengerName;
        @Bind(R.id.item_flight_order_detail_passenger_id_type_name)
        TextView itemFlightOrderDetailPassengerIdTypeName;
        @Bind(R.id.item_flight_order_detail_ticket_type_name)
        TextView itemFlightOrderDetailTicketTypeName;
        @Bind(R.id.item_flight_order_detail_price)
        TextView itemFlightOrderDetailPrice;
        @Bind(R.id.item_flight_order_detail_status)
        TextView itemFlightOrderDetailStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView getStartTimeView() {
            return itemFlightOrderDetailStartTime;
        }

        public TextView getStationsView() {
            return itemFlightOrderDetailStations;
        }

        public TextView getFlightNoView() {
            return itemFlightOrderDetailFlightNo;
        }

        public TextView getSeatClassView() {
            return itemFlightOrderDetailSeatClass;
        }

        public TextView getPassengerNameView() {
            return itemFlightOrderDetailPassengerName;
        }

        public TextView getPassengerIdTypeNameView() {
            return itemFlightOrderDetailPassengerIdTypeName;
        }

        public TextView getTicketTypeNameView() {
            return itemFlightOrderDetailTicketTypeName;
        }

        public TextView getPriceView() {
            return itemFlightOrderDetailPrice;
        }

        public TextView getStatusView() {
            return itemFlightOrderDetailStatus;
        }
    }

    /**
     * Receives the clicked row view and its layout position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    // 绑定相应类型的数据到Item控件上
    public void bindChildInfo(final ViewHolder holder, int position) {
        if (order == null) {
            return;
        }

        // The position indexes childInfos directly, one row per passenger ticket.
        FlightOrderChildInfo childInfo = childInfos.get(position);

        String extension = childInfo.getOrderChildExtension();
        if (TextUtils.isEmpty(extension)) {
            return;
        }

        FlightOrderExtension flightOrderExtension = null;
        try {
            // Parse errors are caught and printed; a null result then ends binding before any view
            // is written.
            flightOrderExtension = JSONObject.parseObject(extension, FlightOrderExtension.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (flightOrderExtension == null) {
            return;
        }

        String certificatesTypeName = CommonUtils.getCertificateTypeName(childInfo.getCertificatesType());

        // Passenger type 1 maps to "儿童票"; every other value, including 0, maps to "成人票".
        String ticketTypeName = childInfo.getPassengerType() == 1 ? "儿童票" : "成人票";

        holder.getPassengerIdTypeNameView().setText(certificatesTypeName);
        holder.getTicketTypeNameView().setText(ticketTypeName);

        // 航空公司名称和航班号
        holder.getFlightNoView().setText(flightOrderExtension.getAirlineName() + flightOrderExtension.getFlightNumber());

        holder.getPassengerNameView().setText(childInfo.getPassenger());

        holder.getSeatClassView().setText(childInfo.getSeatClass());

        // The raw start time is shown with the literal "起飞" appended after it.
        holder.getStartTimeView().setText(childInfo.getStartTime() + "起飞");

        holder.getStationsView().setText(childInfo.getStartStation() + " - " + childInfo.getArriveStation());

        // The ticket price is concatenated after "￥" unformatted, so its text depends on the
        // getter's numeric type.
        holder.getPriceView().setText("￥" + childInfo.getOrderTicketPrice());

        // The status is shown exactly as stored, with no color mapping or renaming.
        holder.getStatusView().setText(childInfo.getOrderStatus());

        // The listener is attached only if it was registered before this bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The position is read when clicked, so a row that moved since binding reports
                    // its current place.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list; rows get content once setOrder has given an order.
        return childInfos == null ? 0 : childInfos.size();
    }

    // 将数据绑定到控件上,我们定义的ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindChildInfo((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
