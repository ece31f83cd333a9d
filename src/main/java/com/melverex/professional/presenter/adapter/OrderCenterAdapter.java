/*
 * Lists the user's orders in a RecyclerView, one row per OrderDTOData. updateList swaps in the
 * list to show, and bindOrderView fills each row from the order's first ticket and first station
 * names. An optional OnItemClickListener, set through setOnItemClickListener,
 * is attached to each row while it is bound.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.Ticket;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterAdapter extends RecyclerView.Adapter {

    private List<OrderDTOData> orders;

    /**
     * May be null; rows bound while it is null get no click listener from bindOrderView.
     */
    OnItemClickListener itemClickListener;

    public OrderCenterAdapter() {
        if (orders == null)
            orders = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindOrderView((OrderCenterAdapter$ViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public OrderCenterAdapter$ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_center, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = CommonUtils.dpToPx(viewGroup.getContext(), 5.0F);
        params.setMargins(margin, margin, margin, margin);

        view.setLayoutParams(params);
        OrderCenterAdapter$ViewHolder holder = new OrderCenterAdapter$ViewHolder(view);
        return holder;
    }

    public Object getItem(int position) {
        // Returns null only when the list is null; an out-of-range position throws from List.get.
        return orders == null ? null : orders.get(position);
    }

    public void bindOrderView(OrderCenterAdapter$ViewHolder holder, int position) {
        OrderDTOData order = orders.get(position);
        holder.getItemOrderCenterSequenceNo().setText(order.getSequence_no());
        // Assumes every order has at least one ticket and one from and one to station name; the
        // status shown is the first ticket's.
        Ticket ticket = order.getTickets().get(0);
        holder.getItemOrderCenterStatus().setText(ticket.getTicket_status_name());
        holder.getItemOrderCenterStations().setText(order.getFrom_station_name_page().get(0) + " - " + order.getTo_station_name_page().get(0));
        // The date and train code are joined with two spaces, and the price gets the currency unit
        // 元 appended.
        holder.getItemOrderCenterTime().setText(order.getStart_train_date_page() + "  " + order.getTrain_code_page());
        holder.getItemOrderCenterPrice().setText(order.getTicket_total_price_page() + "元");
        //设置Item的click事件
        if (itemClickListener != null) {
            // Set only when a listener exists at bind time, so setOnItemClickListener should be
            // called before rows are bound.
            holder.itemView.setOnClickListener(new RowClickListener(this, holder));
        }
    }

    /**
     * @param listen //设置click监听
     */
    public void setOnItemClickListener(OnItemClickListener listen) {
        this.itemClickListener = listen;
    }

    public void updateList(List<OrderDTOData> orders) {
        // A null argument keeps the current rows but still refreshes. A non-null list is held by
        // reference, not copied, so later changes to it appear after the next notify.
        if (orders != null)
            this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * 列表项的点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /*
     * Click on one order row: hands the row's current position to the adapter's listener.
     */
    static class RowClickListener implements View.OnClickListener {
        final OrderCenterAdapter adapter;
        final OrderCenterAdapter$ViewHolder holder;

        RowClickListener(OrderCenterAdapter adapter, OrderCenterAdapter$ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // 点击时再取位置，行被移动过也能对上
            adapter.itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        }
    }
}
