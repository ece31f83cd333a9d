/*
 * Click on one order row: hands the row's current position to the adapter's listener.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

class OrderCenterAdapter$1 implements View.OnClickListener {
    final OrderCenterAdapter adapter;
    final OrderCenterAdapter$ViewHolder holder;

    OrderCenterAdapter$1(OrderCenterAdapter adapter, OrderCenterAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // 点击时再取位置，行被移动过也能对上
        adapter.itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
    }
}
