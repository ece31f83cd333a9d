/*
 * Plain holder, not a RecyclerView one, kept in a ListView row's tag. The constructor binds the
 * card and its label from the row view, and the getters pass them to the adapter.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

class FlightOrderDetailButtonAdapter$ViewHolder {
    @Bind(R.id.flight_order_detail_btn)
    CardView flightOrderDetailBtn;

    @Bind(R.id.flight_order_detail_text)
    TextView flightOrderDetailText;

    FlightOrderDetailButtonAdapter$ViewHolder(View v) {
        ButterKnife.bind(this, v);
    }

    public CardView getCardView() {
        return flightOrderDetailBtn;
    }

    public TextView getTextView() {
        return flightOrderDetailText;
    }
}
