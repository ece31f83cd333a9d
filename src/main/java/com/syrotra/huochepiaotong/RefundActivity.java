/*
 * Lets the user pick which passengers of AppState's current order to refund. onCreate keeps only
 * refundable passengers and lists each one as a row whose click listener gets the activity, the
 * row index and the row's CheckBox; it also shows a default refund reason. The selected and
 * passengerNames arrays are indexed by position in refundPassengers, the same index each listener
 * receives. Going back, including the early exits, opens OrderDetailActivity.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.model.Order;
import com.syrotra.huochepiaotong.model.Passenger2;
import com.syrotra.huochepiaotong.state.AppState;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity {
	// Passengers
	boolean[] selected = new boolean[5];

	/**
	 * Filled by onCreate with each refundable passenger's ticketName, at the same index used in
	 * selected.
	 */
	String[] passengerNames = new String[5];
	List refundPassengers = new ArrayList();

	@Override
	protected final void goBack() {
		super.goBack();

		ActivityNavigator.open(this, OrderDetailActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_refund);

		Order order = AppState.getInstance().currentOrder;

		// With no order the screen leaves at once through goBack, which opens OrderDetailActivity.
		if (order == null) {
			goBack();
			return;
		}

		List tempPassengers = order.passengers;
		// An empty passenger list also leaves. An order whose passengers are all non-refundable
		// still opens, but shows no rows.
		if (tempPassengers == null || tempPassengers.size() == 0) {
			goBack();
			return;
		}
		for (int i = 0; i < tempPassengers.size(); i++) {
			Passenger2 tempPassenger = (Passenger2) tempPassengers
					.get(i);
			if (tempPassenger.refundable) {
				refundPassengers.add(tempPassenger);
			}
		}

		findViewById(R.id.back).setOnClickListener(
				new RefundBackClickListener(RefundActivity.this));
		findViewById(R.id.refund_reason_layout).setOnClickListener(
				new RefundReasonClickListener(this));

		List refundList = AppState.getInstance().refundReasons;
		// The reason text defaults to the first entry of AppState's refund reasons, or to "改变行程"
		// when that list is null or empty.
		if (refundList == null || refundList.size() == 0) {
			((TextView) findViewById(R.id.refund_reason_text)).setText("改变行程");
		} else {
			((TextView) findViewById(R.id.refund_reason_text))
					.setText((CharSequence) refundList.get(0));
		}

		LinearLayout layout = (LinearLayout) findViewById(R.id.refund_passenger_list);
		layout.removeAllViews();
		LayoutInflater mLayoutInflater = getLayoutInflater();

		if (refundPassengers != null) {
			for (int i = 0; i < refundPassengers.size(); ++i) {
				Passenger2 passenger = (Passenger2) refundPassengers
						.get(i);

				// Each row starts unselected, and its ticketName is stored at the row's index.
				passengerNames[i] = passenger.ticketName;
				selected[i] = false;

				View itemView = mLayoutInflater
						.inflate(R.layout.common_passenger_item, null);
				((TextView) itemView
						.findViewById(R.id.common_passenger_item_real_name))
						.setText(passenger.name);
				((TextView) itemView
						.findViewById(R.id.common_passenger_item_id_card))
						.setText(passenger.idNumber);
				((TextView) itemView
						.findViewById(R.id.common_passenger_item_status))
						.setText(passenger.status);

				itemView.setOnTouchListener(ClickListeners.touchListener);
				// The index i is the position in refundPassengers, not in the order's full
				// passenger list.
				itemView.setOnClickListener(new PassengerCheckListener(this, i,
						(CheckBox) itemView
								.findViewById(R.id.common_passenger_item_selecter)));

				layout.addView(itemView); // 将itemView加入到layout中
			}
		}

		// 提交申请
		findViewById(R.id.refund_commit).setOnTouchListener(
				ClickListeners.touchListener);
		findViewById(R.id.refund_commit).setOnClickListener(new RefundCommitClickListener(this));

		// 联系客服
		findViewById(R.id.refund_tel).setOnTouchListener(
				ClickListeners.touchListener);
		findViewById(R.id.refund_tel).setOnClickListener(new RefundTelClickListener(this));
		
	}
}
