/*
 * Shows the order held in AppState as currentOrder. showOrderDetail reads that one shared order
 * and fills in the train times, passengers, contact, change log, price items and a three-step
 * status strip, and it shows or hides each action button from the order's fields. onCreate sets
 * the layout and the back listener before calling showOrderDetail, because every findViewById call
 * needs the content view. togglePriceDetail flips the expanded flag and animates the arrow and the
 * price panel, while refreshOrderDetail asks the server for the same order again by its id. Both
 * static helpers take the activity as a parameter, so listener classes can call them.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.model.ApiRequestTask;
import com.syrotra.huochepiaotong.model.Order;
import com.syrotra.huochepiaotong.model.Passenger2;
import com.syrotra.huochepiaotong.model.OrderLog;
import com.syrotra.huochepiaotong.model.PriceItem;
import com.syrotra.huochepiaotong.state.ApiMethod;
import com.syrotra.huochepiaotong.state.AppState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
	/**
	 * True while the price panel counts as expanded. It starts false, is flipped only by
	 * togglePriceDetail, and is read after the flip to choose the animation direction.
	 */
	boolean expanded;

	@Override
	protected final void goBack() {
		// Runs the base class behaviour first, then opens MainActivity instead of simply returning
		// to the previous screen.
		super.goBack();
		ActivityNavigator.open(this, MainActivity.class);
	}

	final void showOrderDetail() {
		Order order = AppState.getInstance().currentOrder;
		// With no current order the screen navigates back at once and touches no views.
		if (order == null) {
			goBack();
			return;
		}

		// button
		findViewById(R.id.order_detail_price_detail).setOnTouchListener(
				ClickListeners.touchListener);
		// Each action button gets the shared touch listener plus its own click listener built
		// around this activity; their visibility is decided further down.
		findViewById(R.id.order_detail_price_detail).setOnClickListener(
				new PriceDetailClickListener(this));
		findViewById(R.id.order_detail_pay).setOnTouchListener(
				ClickListeners.touchListener);
		findViewById(R.id.order_detail_pay).setOnClickListener(
				new PayClickListener(this));
		findViewById(R.id.order_detail_fill).setOnTouchListener(
				ClickListeners.touchListener);
		findViewById(R.id.order_detail_fill).setOnClickListener(
				new FillClickListener(this));
		findViewById(R.id.order_detail_cancel).setOnTouchListener(
				ClickListeners.touchListener);
		findViewById(R.id.order_detail_cancel).setOnClickListener(
				new CancelClickListener(this));
		findViewById(R.id.order_detail_refund).setOnTouchListener(
				ClickListeners.touchListener);
		findViewById(R.id.order_detail_refund).setOnClickListener(
				new RefundClickListener(this));

		((TextView) findViewById(R.id.order_detail_call)).setText("畅行专线 " + AppState.getInstance().hotline);
		// The call button's label joins a fixed prefix with the hotline held in AppState.
		findViewById(R.id.order_detail_call).setOnTouchListener(
				ClickListeners.touchListener);
		findViewById(R.id.order_detail_call).setOnClickListener(
				new CallClickListener(this));

		// detail
		SimpleDateFormat dformat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// These defaults stay empty, so any time that cannot be parsed shows as blank text. A
		// value in yyyy-MM-dd HH:mm:ss form yields HH:mm for the time views and month, day and
		// weekday for the date views.
		String showDateStart = "";
		String showTimeEnd = "";
		String showDateEnd = "";
		String showDateAlwayStart = "";

		try {
			Date rtnDate = dformat2.parse(order.startTime);
			SimpleDateFormat dformat = new SimpleDateFormat("HH:mm");
			SimpleDateFormat dformat3 = new SimpleDateFormat("MM月dd日 E");

			showDateStart = dformat.format(rtnDate);
			showDateAlwayStart = dformat3.format(rtnDate);
			// A null or empty endTime leaves both end fields empty and fills only the start
			// fields.
			if (order.endTime == null || order.endTime.equals(""))
				;
			else {
				rtnDate = dformat2.parse(order.endTime);
				showTimeEnd = dformat.format(rtnDate);
				showDateEnd = dformat3.format(rtnDate);
			}

		} catch (ParseException e1) {
			// If startTime fails to parse, nothing has been set yet and all four fields stay
			// empty. If only endTime fails, the start fields keep their values and the end fields
			// stay empty.
			e1.printStackTrace();
			showDateEnd = "";
		}

		((TextView) findViewById(R.id.order_detail_train_start_date))
				.setText(showDateAlwayStart);
		((TextView) findViewById(R.id.order_detail_train_end_date))
				.setText(showDateEnd);
		((TextView) findViewById(R.id.order_detail_agent_order_id))
				.setText(order.agentOrderId);
		((TextView) findViewById(R.id.order_detail_start_station))
				.setText(order.startStation);
		((TextView) findViewById(R.id.order_detail_train_number))
				.setText(order.trainNumber);
		((TextView) findViewById(R.id.order_detail_end_station))
				.setText(order.endStation);
		((TextView) findViewById(R.id.order_detail_train_start_time))
				.setText(showDateStart);
		((TextView) findViewById(R.id.order_detail_train_end_time))
				.setText(showTimeEnd);
		((TextView) findViewById(R.id.order_detail_total_amount))
				.setText(order.totalAmount);

		((TextView) findViewById(R.id.title_text))
				.setText("订单： " + order.status);
		((TextView) findViewById(R.id.order_detail_seat_type))
				.setText(order.seatType);
		// The ticket code row is hidden for a null or empty code, though its text is still set
		// below.
		if (order.ticketCode == null || order.ticketCode.equals("")) {
			findViewById(R.id.order_detail_ticket_code_layout).setVisibility(
					View.GONE);
		} else {
			findViewById(R.id.order_detail_ticket_code_layout).setVisibility(
					View.VISIBLE);
		}
		((TextView) findViewById(R.id.order_detail_ticket_code))
				.setText(order.ticketCode);

		// buttons
		findViewById(R.id.order_detail_pay).setVisibility(View.GONE);
		findViewById(R.id.order_detail_cancel).setVisibility(View.GONE);
		// Both buttons are hidden first, and only an exact token match in the comma-separated
		// actions string reveals one. For example "pay,cancel" shows both, while an unknown token
		// or an empty string shows neither.
		String actionsString = order.actions;
		if (actionsString != null && !actionsString.equals("")) {
			String[] temp = actionsString.split(",");
			for (int i = 0; i < temp.length; i++) {
				if (temp[i].equals("pay")) {
					findViewById(R.id.order_detail_pay).setVisibility(
							View.VISIBLE);
				} else if (temp[i].equals("cancel")) {
					findViewById(R.id.order_detail_cancel).setVisibility(
							View.VISIBLE);
				}
			}
		}

		// passenger
		int refundPassengerCount = 0;

		LinearLayout layout = (LinearLayout) findViewById(R.id.order_detail_passenger_list);
		// Clearing the list before inflating keeps a repeated call from appending duplicate rows.
		layout.removeAllViews();
		LayoutInflater mLayoutInflater = getLayoutInflater();

		List passengerList = order.passengers;
		if (passengerList != null) {
			for (int i = 0; i < passengerList.size(); ++i) {
				LinearLayout itemView = (LinearLayout) mLayoutInflater
						.inflate(R.layout.passenger_list_item, null);

				Passenger2 passenger = (Passenger2) passengerList.get(i);
				((TextView) itemView.findViewById(R.id.passenger_list_item_label))
						.setText("乘客" + (i + 1));
				((TextView) itemView.findViewById(R.id.passenger_list_item_name))
						.setText(passenger.name);
				((TextView) itemView
						.findViewById(R.id.passenger_list_item_number))
						.setText(passenger.idNumber);
				((TextView) itemView
						.findViewById(R.id.passenger_list_item_seat_code))
						.setText(passenger.seatCode);
				// The seat code is only ever made visible here, for a non-empty code; otherwise
				// its visibility stays as the inflated layout sets it.
				if (passenger.seatCode != null && !"".equals(passenger.seatCode)) {
					itemView.findViewById(R.id.passenger_list_item_seat_code).setVisibility(View.VISIBLE);
				}
				((TextView) itemView
						.findViewById(R.id.passenger_list_item_status))
						.setText(passenger.status);
				// A passenger's status is shown only when it differs from the order's status, so a
				// row in the same state as the order shows no status.
				if (!order.status.equals(passenger.status)) {
					itemView.findViewById(R.id.passenger_list_item_status)
							.setVisibility(View.VISIBLE);
				}

				layout.addView(itemView); // 将itemView加入到layout中

				// Each passenger row is followed by a divider line.
				layout.addView(mLayoutInflater.inflate(R.layout.divider_line,
						null));

				// Counts refundable passengers; one is enough to show the refund button below.
				if (passenger.refundable) {
					refundPassengerCount++;
				}
			}
		}
		if (refundPassengerCount > 0) {
			findViewById(R.id.order_detail_refund).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.order_detail_refund).setVisibility(View.GONE);
		}

		// The contact is appended as one more row using the passenger item layout. It comes after
		// the last divider and gets no divider of its own.
		LinearLayout contactView = (LinearLayout) mLayoutInflater.inflate(
				R.layout.passenger_list_item, null);
		((TextView) contactView.findViewById(R.id.passenger_list_item_label))
				.setText("联系人");
		((TextView) contactView.findViewById(R.id.passenger_list_item_name))
				.setText(order.contactName);
		((TextView) contactView.findViewById(R.id.passenger_list_item_number))
				.setText(order.contactNumber);
		layout.addView(contactView);

		// refund change log
		LinearLayout logLayout = (LinearLayout) findViewById(R.id.order_detail_log_list);
		// Logs are cleared and added again, each as one line of time and content separated by two
		// tabs. The whole section is hidden when there are none.
		logLayout.removeAllViews();

		List logList = order.logs;
		if (logList != null && logList.size() > 0) {
			findViewById(R.id.order_detail_log_list_layout).setVisibility(View.VISIBLE);
			for (int i = 0; i < logList.size(); ++i) {
				OrderLog orderLog = (OrderLog) logList.get(i);

				TextView orderLogTextView = (TextView) mLayoutInflater
						.inflate(R.layout.fill_refund_list_item, null);
				orderLogTextView.setText(orderLog.time + "\t\t" + orderLog.content);
				logLayout.addView(orderLogTextView);
			}
		} else {
			findViewById(R.id.order_detail_log_list_layout).setVisibility(View.GONE);
		}

		// fill info
		if (order.fillInfo != null) {
			// The fill button shows whenever fillInfo is non-null, whatever it holds.
			findViewById(R.id.order_detail_fill).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.order_detail_fill).setVisibility(View.GONE);
		}

		// for price detail layout
		((TextView) findViewById(R.id.price_detail_train_number))
				.setText(order.trainNumber);
		((TextView) findViewById(R.id.price_detail_seat_type))
				.setText(order.seatType);
		LinearLayout listView = (LinearLayout) findViewById(R.id.price_detail_list);
		// Price items are listed in order as one inflated row per item, showing its name and
		// price; the train number and seat type are repeated above them in the price panel.
		listView.removeAllViews();
		List root = order.priceDetail.items;
		if (root != null) {
			int len = root.size();

			for (int i = 0; i < len; i++) {
				PriceItem item = (PriceItem) root.get(i);

				View priceItemLayout = mLayoutInflater
						.inflate(R.layout.price_item, null);

				TextView labelTextView = (TextView) priceItemLayout
						.findViewById(R.id.price_item_name);
				labelTextView.setText(item.name);
				TextView valueTextView = (TextView) priceItemLayout
						.findViewById(R.id.price_item_price);
				valueTextView.setText(item.price);
				listView.addView(priceItemLayout);

			}
		}

		// tips
		LinearLayout tipsLayout = (LinearLayout) findViewById(R.id.order_detail_tips_layout);
		TextView tipsTextView = (TextView) findViewById(R.id.order_detail_tips_text);

		LinearLayout statusLayout = (LinearLayout) findViewById(R.id.order_detail_status_layout);
		ImageView payIcon = (ImageView) findViewById(R.id.order_detail_status_pay_icon);
		TextView payText = (TextView) findViewById(R.id.order_detail_status_pay_text);
		ImageView waitIcon = (ImageView) findViewById(R.id.order_detail_status_wait_icon);
		TextView waitText = (TextView) findViewById(R.id.order_detail_status_wait_text);
		ImageView finalIcon = (ImageView) findViewById(R.id.order_detail_status_final_icon);
		TextView finalText = (TextView) findViewById(R.id.order_detail_status_final_text);

		// All three steps are first reset to the normal icon, default label and white text, so
		// each status branch below only has to mark its own step.
		payIcon.setImageResource(R.drawable.xiaosanjiao_normal);
		waitIcon.setImageResource(R.drawable.xiaosanjiao_normal);
		finalIcon.setImageResource(R.drawable.xiaosanjiao_normal);

		payText.setText("未支付");
		waitText.setText("等待出票");
		finalText.setText("出票成功");

		payText.setTextColor(getResources().getColor(R.color.white));
		waitText.setTextColor(getResources().getColor(R.color.white));
		finalText.setTextColor(getResources().getColor(R.color.white));

		String status = order.status;
		statusLayout.setVisibility(View.VISIBLE);
		tipsLayout.setVisibility(View.VISIBLE);
		// Only four status strings drive the strip. For example, "等待出票" marks the middle step and
		// relabels the first step "已支付", and "出票失败" marks the last step with a warning icon and
		// the fail colour. Any other status hides both the strip and the tips.
		if ("未支付".equals(status)) {
			payIcon.setImageResource(R.drawable.xiaosanjiao_press);
			payText.setText("未支付");
			payText.setTextColor(getResources().getColor(
					R.color.order_current_status_color));

			// Unpaid and failed orders show their tips in the fail colour; waiting and issued
			// orders use another colour.
			tipsTextView.setText(order.tips);
			tipsTextView.setTextColor(getResources().getColor(
					R.color.order_fail_color));
		} else if ("等待出票".equals(status)) {
			waitIcon.setImageResource(R.drawable.xiaosanjiao_press);
			waitText.setTextColor(getResources().getColor(
					R.color.order_current_status_color));
			payText.setText("已支付");

			tipsTextView.setText(order.tips);
			tipsTextView.setTextColor(getResources().getColor(
					R.color.surplus_ticket_item_open));
		} else if ("出票成功".equals(status)) {
			finalIcon.setImageResource(R.drawable.xiaosanjiao_press);
			finalText.setTextColor(getResources().getColor(
					R.color.order_current_status_color));
			payText.setText("已支付");
			finalText.setText("出票成功");
			tipsTextView.setText(order.tips);
			tipsTextView.setTextColor(getResources().getColor(
					R.color.surplus_ticket_item_open));

		} else if ("出票失败".equals(status)) {
			finalIcon.setImageResource(R.drawable.xiaosanjiao_warning);
			finalText.setTextColor(getResources().getColor(
					R.color.order_fail_color));
			payText.setText("已支付");
			finalText.setText("出票失败");

			tipsTextView.setText(order.tips);
			tipsTextView.setTextColor(getResources().getColor(
					R.color.order_fail_color));
		} else {
			statusLayout.setVisibility(View.GONE);
			tipsLayout.setVisibility(View.GONE);
		}

		String subTitle = order.subtitle;
		// A null subtitle hides the small title, but an empty string still leaves it visible.
		if (subTitle != null) {
			findViewById(R.id.title_text_small).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.title_text_small)).setText(subTitle);
		} else {
			findViewById(R.id.title_text_small).setVisibility(View.GONE);
		}
		
		// 退改签
		findViewById(R.id.order_detail_take_refund_change).setOnClickListener(new TakeRefundChangeClickListener(this));
	}

	// Expands or collapses the price detail panel, rotating the arrow and fading the panel
	static void togglePriceDetail(OrderDetailActivity activity) {
		// The flag is flipped before the check, so the first branch runs when the panel is being
		// opened.
		activity.expanded = !activity.expanded;
		View priceDetailView = activity
				.findViewById(R.id.order_detail_price_detail_layout);
		if (activity.expanded) {
			// The arrow turns 180 degrees about its own centre in 200 ms, and fill-after holds it
			// at the end angle until the reverse animation starts from there.
			RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 180.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			rotateAnimation.setDuration(200);
			rotateAnimation.setRepeatCount(0);
			rotateAnimation.setFillAfter(true);
			activity.findViewById(R.id.order_detail_triangle).startAnimation(
					rotateAnimation);
			Animation fadeAnimation = AnimationUtils.loadAnimation(activity,
					R.anim.alpha_in);
			// The show listener receives the panel view, and the fade-in then runs on that same
			// panel.
			fadeAnimation.setAnimationListener(new PriceDetailShowListener(
					activity, priceDetailView));
			priceDetailView.startAnimation(fadeAnimation);
		} else {
			// Closing mirrors the opening: the arrow turns from 180 back to 0 and the panel fades
			// out with the hide listener attached.
			RotateAnimation rotateAnimation = new RotateAnimation(180.0f, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			rotateAnimation.setDuration(200);
			rotateAnimation.setRepeatCount(0);
			rotateAnimation.setFillAfter(true);
			activity.findViewById(R.id.order_detail_triangle).startAnimation(
					rotateAnimation);
			Animation fadeAnimation = AnimationUtils.loadAnimation(activity,
					R.anim.alpha_out);
			fadeAnimation.setAnimationListener(new PriceDetailHideListener(
					activity, priceDetailView));
			priceDetailView.startAnimation(fadeAnimation);
		}
	}

	// Requests the current order's detail again from the server
	static void refreshOrderDetail(OrderDetailActivity activity) {
		// Without a current order no request is made.
		if (AppState.getInstance().currentOrder != null) {
			ApiRequestTask task = new ApiRequestTask(activity,
					ApiMethod.GET_ORDER_DETAIL,
					new OrderDetailLoadedCallback(activity));
			// The request body is a JSON object holding only the order id. It is passed as the
			// single string argument to a task whose result goes to an OrderDetailLoadedCallback
			// built on this activity.
			JSONObject params = new JSONObject();
			try {
				params.put("orderId", AppState.getInstance().currentOrder.id);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			task.execute(new String[] { params.toString() });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content view must be set before showOrderDetail runs, since that method looks up
		// every view by id.
		setContentView(R.layout.activity_order_detail);

		// 返回
		findViewById(R.id.back).setOnClickListener(
				new BackClickListener(OrderDetailActivity.this));

		showOrderDetail();
	}
}
