/*
 * Feeds a RecyclerView with one card per flight order. onCreateViewHolder inflates a row with 5dp
 * margins, and onBindViewHolder passes each position to bindOrder. bindOrder clears the row, takes
 * only the order's first child ticket, parses that ticket's JSON extension with fastjson and fills
 * flight number, route, departure time, price and a color-coded status. The orders list is the
 * shared state: setOrders replaces it and appendOrders extends it. Neither of them notifies the
 * RecyclerView, so the caller has to.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.content.Context;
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

public class FlightOrderCenterAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list. setOrders swaps in the caller's list, and appendOrders then calls
     * addAll on whichever list is current, so that list must accept additions.
     */
    private List<FlightOrder> orders;
    private Activity activity;
    private OnItemClickListener onItemClickListener;

    public FlightOrderCenterAdapter(Activity context) {
        this.activity = context;

        // The field has no initializer, so this branch always runs and the adapter starts with an
        // empty list.
        if (orders == null) {
            orders = new ArrayList<>();
        }
    }

    // 创建一个View
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout's own root parameters, so width, height and
        // margins are set explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_order, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 5dp is converted to pixels for this screen and applied equally to all four sides of the
        // card.
        int margin = CommonUtils.dpToPx(parent.getContext(),5.0F);
        lp.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    /**
     * Holds the five text views, which ButterKnife fills in the constructor; bindOrder reaches
     * them only through the getters.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_flight_order_no)
        TextView itemFlightOrderNo;
        @Bind(R.id.item_flight_order_airport)
        TextView itemFlightOrderAirport;
        @Bind(R.id.item_flight_order_price)
        TextView itemFlightOrderPrice;
        @Bind(R.id.item_flight_order_start_time)
        TextView itemFlightOrderStartTime;
        @Bind(R.id.item_flight_order_status)
        TextView itemFlightOrderStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView getNoView() {
            return itemFlightOrderNo;
        }

        public TextView getAirportView() {
            return itemFlightOrderAirport;
        }

        public TextView getPriceView() {
            return itemFlightOrderPrice;
        }

        public TextView getStartTimeView() {
            return itemFlightOrderStartTime;
        }

        public TextView getStatusView() {
            return itemFlightOrderStatus;
        }
    }

    // 得到数据
    public Object getItem(int postion) {
        // The null check covers only a null list; a position outside the list still makes List.get
        // throw IndexOutOfBoundsException.
        return orders == null ? null : orders.get(postion);
    }

    /**
     * Receives the clicked row view and that row's layout position as read at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 绑定相应类型的数据到Item控件上
    public void bindOrder(final ViewHolder holder, int position) {
        // Empty child lists, empty extensions and failed JSON parses return early after the row's
        // text is cleared, so a recycled holder keeps only its click listener.
        holder.getNoView().setText("");
        holder.getAirportView().setText("");
        holder.getStartTimeView().setText("");
        holder.getPriceView().setText("");
        holder.getStatusView().setText("");
        // Assumes position is within orders, which getItemCount guarantees for positions the
        // RecyclerView binds.
        FlightOrder order = orders.get(position);
        List<FlightOrderChildInfo> orderChildInfo = order.getOrderChildInfo();
        if (orderChildInfo == null || orderChildInfo.size() == 0) {
            return;
        }
        // Only the first child ticket is shown, even when the order holds several.
        FlightOrderChildInfo childInfo = orderChildInfo.get(0);
        String extension = childInfo.getOrderChildExtension();
        if (TextUtils.isEmpty(extension)) {
            return;
        }

        FlightOrderExtension flightOrderExtension = null;
        // A malformed extension is caught and printed, so the null check below ends binding with
        // the row left blank.
        try {
            flightOrderExtension = JSONObject.parseObject(extension, FlightOrderExtension.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (flightOrderExtension == null) {
            return;
        }

        // 航空公司名称和航班号
        holder.getNoView().setText(flightOrderExtension.getAirlineName() + flightOrderExtension.getFlightNumber());

        // Route is rendered as start station, a spaced dash, then arrival station.
        holder.getAirportView().setText(childInfo.getStartStation() + " - " + childInfo.getArriveStation());

        holder.getStartTimeView().setText(childInfo.getStartTime());

        // A real price of exactly 0 falls back to the total amount; for example a real price of 0
        // and a total of 1280 give 1280, printed as "￥1280.0" because the float is concatenated
        // as-is.
        float price = order.getOrderRealPrice() == 0 ? order.getOrderTotalAmount() : order.getOrderRealPrice();
        holder.getPriceView().setText("￥" + price);

        String statusText = order.getOrderStatus();
        Context context = holder.getStatusView().getContext();
        // Statuses are matched as exact literals. The color is set on every full bind, so a
        // recycled row does not keep its old color; "有退票记录" is also shortened before display.
        if ("待补款".equals(statusText) || "未支付".equals(statusText)) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.color_accent));
        } else if ("等待出票".equals(statusText) || "出票成功".equals(statusText)) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.color_primary));
        } else if ("出票失败".equals(statusText)) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.text_color_red));
        } else if ("有退票记录".equals(statusText)) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.color_primary));
            statusText = "有退票";
        } else {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.text_color_secondary));
        }
        holder.getStatusView().setText(statusText);

        // A listener registered after rows are bound only reaches them when they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // rows that moved since binding still report where they are now.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    public void setOrders(List<FlightOrder> orders) {
        this.orders = orders;
    }

    // 将数据加入缓存中
    public void appendOrders(List<FlightOrder> ticketInfos) {
        // Appends to the current list in place; for the new rows to appear, the caller must notify
        // the RecyclerView.
        this.orders.addAll(ticketInfos);
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    // 将数据绑定到控件上,我们定义的ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindOrder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
