/*
 * Shows a RecyclerView list of train orders, one card per OrderDetail, with status, route,
 * departure time, train code and total amount. setOrders replaces the backing list and refreshes
 * the view. onCreateViewHolder and onBindViewHolder delegate to createItemViewHolder and
 * bindViewHolder, which inflate the card with its margins and fill it from the order at that
 * position. A tap on a card goes to OnItemClickListener with the card's current layout position.
 */
package com.melverex.professional.presenter.adapter;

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

import com.melverex.professional.model.entities.OrderDetail;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderCenterAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, and setOrders only assigns non-null lists, so getItemCount and
     * bindViewHolder can read it directly.
     */
    private List<OrderDetail> orders;
    private OnItemClickListener listener;

    public TrainOrderCenterAdapter() {
        if (orders == null) {
            orders = new ArrayList<>();
        }
    }

    /**
     * Layout params are MATCH_PARENT/WRAP_CONTENT, with a 5dp margin on all sides, because
     * inflation happens without a parent.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_order_center, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // dpToPx converts 5 dp to pixels for the current screen density.
        int margin = CommonUtils.dpToPx(parent.getContext(), 5.0F);
        layoutParams.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(layoutParams);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Returns the order at an adapter position, such as the one passed to onItemClick.
     */
    public Object getItem(int position) {
        return orders == null ? null : orders.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        OrderDetail order = orders.get(position);
        String status = order.getOrderStatus();
        final Context context = holder.getStatusView().getContext();
        // The status text picks the color: "未支付" uses the accent color, "等待出票" and "出票成功" the
        // primary color, "出票失败" red, and any other status the secondary text color.
        if ("未支付".equals(status)) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.color_accent));
        } else if ("等待出票".equals(status) || "出票成功".equals(status)) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.color_primary));
        } else if ("出票失败".equals(status)) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.text_color_red));
        } else if ("有退改记录".equals(status)) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.color_primary));
            // This status keeps the primary color but is shown with the shorter label "有退票".
            status = "有退票";
        } else {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.text_color_secondary));
        }
        holder.getStatusView().setText(status);
        holder.getStationsView().setText(order.getStartStation() + " - " + order.getEndStation());
        // Drops the last three characters of the start time, e.g. "08:30:00" (length 8) becomes
        // "08:30"; an empty or null time shows as an empty string.
        String time = (!TextUtils.isEmpty(order.getTrainStartTime()))
                ? order.getTrainStartTime().substring(0, order.getTrainStartTime().length() - 3) : "";
        holder.getTimeView().setText(time);
        holder.getTrainCodeView().setText(order.getTrainCode());
        holder.getPriceView().setText("¥" + order.getTotalAmount());
        // The click handler is set only when a listener exists at bind time. It reads the layout
        // position at tap time, so it matches the card's current place even after the list
        // changes.
        if (listener != null) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public void setOrders(List<OrderDetail> orders) {
        if (orders != null) {
            this.orders = orders;
        }
        // Refreshes even when orders is null, which redraws the existing list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (orders == null) ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the card view; the status background layout
     * is bound but has no getter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_train_order_center_status)
        TextView itemTrainOrderCenterStatus;
        @Bind(R.id.item_train_order_center_stations)
        TextView itemTrainOrderCenterStations;
        @Bind(R.id.item_train_order_center_time)
        TextView itemTrainOrderCenterTime;
        @Bind(R.id.item_train_order_center_price)
        TextView itemTrainOrderCenterPrice;
        @Bind(R.id.item_train_order_center_train_code)
        TextView itemTrainOrderCenterTrainCode;
        @Bind(R.id.item_train_order_center_status_background)
        LinearLayout itemTrainOrderCenterStatusBackground;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getStatusView() {
            return itemTrainOrderCenterStatus;
        }

        public TextView getStationsView() {
            return itemTrainOrderCenterStations;
        }

        public TextView getTimeView() {
            return itemTrainOrderCenterTime;
        }

        public TextView getPriceView() {
            return itemTrainOrderCenterPrice;
        }

        public TextView getTrainCodeView() {
            return itemTrainOrderCenterTrainCode;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
