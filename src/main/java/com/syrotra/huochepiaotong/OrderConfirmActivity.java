/*
 * Builds the booking confirmation screen from the shared AppState singleton: train, date,
 * passengers, contact, price breakdown and discount notes. It also lets the user pick one of the
 * enabled payment methods. The chosen payment string ("alipay", "weixin" or "unionpay") is stored
 * in AppState. It decides which checkbox is ticked, and which PriceSummary supplies the shown
 * total and the JSON totalAmount. onCreate picks a default method and then calls
 * refreshPaymentChecks, which also redraws the price detail. The pay button serializes the order
 * with buildOrderJson into AppState before starting PaymentActivity.
 */
package com.syrotra.huochepiaotong;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.model.Insurance;
import com.syrotra.huochepiaotong.model.Passenger;
import com.syrotra.huochepiaotong.model.PriceItem;
import com.syrotra.huochepiaotong.model.PriceSummary;
import com.syrotra.huochepiaotong.model.TrainInfo;
import com.syrotra.huochepiaotong.state.AppState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmActivity extends BaseActivity {

	/**
	 * Row layouts and checkboxes for the three payment methods. They are assigned in onCreate, so
	 * refreshPaymentChecks must not run before that point.
	 */
	private LinearLayout alipayLayout;
	private CheckBox alipayCheckBox;
	private LinearLayout wechatLayout;
	private CheckBox wechatCheckBox;
	private LinearLayout unionPayLayout;
	private CheckBox unionPayCheckBox;

	/**
	 * Starts false, so the first toggle expands the panel. It tracks whether the detail panel is
	 * currently meant to be shown.
	 */
	boolean priceDetailExpanded;

	/**
	 * Toggles the price detail panel, rotating the triangle and fading the panel in or out.
	 */
	private void togglePriceDetail() {
		// The flag is flipped before branching, so the branch acts on the new state.
		priceDetailExpanded = !priceDetailExpanded;
		final View detailLayout = findViewById(R.id.order_confirm_price_detail_layout);
		if (priceDetailExpanded) {
			// Rotates the triangle about its own centre from 0 to 180 degrees over 200 ms.
			// setFillAfter keeps it at the final angle instead of snapping back when the view
			// animation ends.
			RotateAnimation rotate = new RotateAnimation(0.0F, 180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			rotate.setDuration(200L);
			rotate.setRepeatCount(0);
			rotate.setFillAfter(true);
			findViewById(R.id.order_confirm_triangle).startAnimation(rotate);
			Animation fade = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
			fade.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					// The panel becomes visible when the fade-in starts, so the fade itself can be
					// seen.
					detailLayout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			detailLayout.startAnimation(fade);
		} else {
			RotateAnimation rotate = new RotateAnimation(180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			rotate.setDuration(200L);
			rotate.setRepeatCount(0);
			rotate.setFillAfter(true);
			findViewById(R.id.order_confirm_triangle).startAnimation(rotate);
			Animation fade = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
			fade.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The panel is hidden only once the fade-out ends, so the fade-out plays
					// before the panel disappears.
					detailLayout.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			detailLayout.startAnimation(fade);
		}
	}

	/**
	 * Clear check boxes and set it from the order's paymentType.
	 */
	final void refreshPaymentChecks() {
		// Clears all three boxes first, so at most one ends up checked. A null or unrecognised
		// paymentType leaves none checked.
		alipayCheckBox.setChecked(false);
		wechatCheckBox.setChecked(false);
		unionPayCheckBox.setChecked(false);
		String paymentType = AppState.getInstance().paymentType;
		if ("alipay".equals(paymentType)) {
			alipayCheckBox.setChecked(true);
		} else if ("weixin".equals(paymentType)) {
			wechatCheckBox.setChecked(true);
		} else if ("unionpay".equals(paymentType)) {
			unionPayCheckBox.setChecked(true);
		}

		// The total and breakdown depend on the payment method, so they are redrawn after every
		// change of method.
		refreshPriceDetail();
	}

	/**
	 * Serializes the order to a JSON string, reading only AppState. Every passenger entry carries
	 * the same seat type, seat price and insurance.
	 */
	static String buildOrderJson() {

		List<Passenger> passengers = AppState.getInstance().passengers;
		TrainInfo trainInfo = AppState.getInstance().trainInfo;

		String departDate = AppState.getInstance().getDepartureDate();
		String arriveDate = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date d = dateFormat.parse(departDate);
			// The arrival date is the departure date plus the day-offset difference. For example,
			// offsets 0 and 1 give 1 day, which adds 86,400,000 ms and moves to the next date. If
			// parsing fails, arriveDate stays empty.
			long deltaDays = trainInfo.getEndDayOffset() - trainInfo.getStartDayOffset();
			// deltaDays is a long, so the product is computed in long arithmetic.
			long deltaTime = deltaDays * 24 * 60 * 60 * 1000;
			d.setTime(d.getTime() + deltaTime);
			arriveDate = dateFormat.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Chosen by the same rule as refreshPriceDetail. The pay handler rejects a null
		// paymentType before this method is called.
		PriceSummary priceSummary = null;
		if ("alipay".equals(AppState.getInstance().paymentType)) {
			priceSummary = AppState.getInstance().alipaySummary;
		} else if ("weixin".equals(AppState.getInstance().paymentType)) {
			priceSummary = AppState.getInstance().weixinSummary;
		} else if ("unionpay".equals(AppState.getInstance().paymentType)) {
			priceSummary = AppState.getInstance().unionPaySummary;
		}

		JSONObject root = new JSONObject();
		JSONArray passengerArray = new JSONArray();
		try {
			for (int i = 0; i < passengers.size(); i++) {
				Passenger p = passengers.get(i);
				JSONObject po = new JSONObject();
				po.put("userName", p.name);
				po.put("idCard", p.idCard);

				// id of the selected insurance type, one insurance per passenger
				Insurance in = AppState.getInstance().insurance;
				// Insurance fields are added only when an insurance is selected. Each passenger
				// then gets the count "1" as a string.
				if (in != null) {
					po.put("insurance_type_id", in.typeId);
					po.put("insuranceNumber", "1");
				}

				// All passengers share the single selected seat's type code and ticket price.
				po.put("seatType", AppState.getInstance().selectedSeat.seatTypeCode);
				po.put("ticketPrice", AppState.getInstance().selectedSeat.ticketPrice);
				passengerArray.put(po);
			}

			// The ticket count equals the number of passengers.
			root.put("totalTickets", passengers.size());
			root.put("totalAmount", priceSummary.totalAmount);
			root.put("trainCode", trainInfo.getTrainCode());
			// Each timestamp is the date, a space, the time string from TrainInfo, and a ":00"
			// suffix.
			root.put("trainStartTime", departDate + " " + trainInfo.getStartTime() + ":00");
			root.put("trainEndTime", arriveDate + " " + trainInfo.getEndTime() + ":00");
			root.put("startStation", trainInfo.getStartStation());
			root.put("endStation", trainInfo.getEndStation());
			root.put("passengers", passengerArray);
			root.put("seatType", AppState.getInstance().selectedSeat.seatTypeCode);

			root.put("userMobile", AppState.getInstance().userMobile);
			root.put("toUserName", AppState.getInstance().toUserName);
			root.put("post_name", AppState.getInstance().postName);
			root.put("post_phone", AppState.getInstance().postPhone);
			root.put("post_code", AppState.getInstance().postCode);
			root.put("post_address", AppState.getInstance().postAddress);

			// payment platform: alipay, weixin or unionpay
			root.put("paytype", AppState.getInstance().paymentType);
			
		} catch (JSONException e) {
			// After the printed exception, whatever fields were already put into root are still
			// returned.
			e.printStackTrace();
		}

		return root.toString();
	}

	/**
	 * Redraws the total and the price breakdown for the current payment type. It stops without
	 * changes if no summary matches, and stops after setting only the total if there is no train.
	 */
	private void refreshPriceDetail() {
		PriceSummary pi = null;
		if ("alipay".equals(AppState.getInstance().paymentType)) {
			pi = AppState.getInstance().alipaySummary;
		} else if ("weixin".equals(AppState.getInstance().paymentType)) {
			pi = AppState.getInstance().weixinSummary;
		} else if ("unionpay".equals(AppState.getInstance().paymentType)) {
			pi = AppState.getInstance().unionPaySummary;
		}

		if (pi == null) {
			return;
		}

		((TextView) findViewById(R.id.order_confirm_total_amount)).setText("" + pi.totalAmount);

		TrainInfo train = AppState.getInstance().trainInfo;
		if (train == null) {
			return;
		}

		((TextView) findViewById(R.id.price_detail_train_number)).setText(train.getTrainCode());
		((TextView) findViewById(R.id.price_detail_seat_type)).setText(AppState.getInstance().selectedSeat.seatTypeName);

		LayoutInflater inflater = getLayoutInflater();
		LinearLayout itemLayout = (LinearLayout) findViewById(R.id.price_detail_list);
		// Old rows are cleared first, so repeated calls on each payment switch do not stack
		// duplicates.
		itemLayout.removeAllViews();
		List<PriceItem> items = pi.items;
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				PriceItem pitem = items.get(i);
				// Each PriceItem gets one inflated row showing its name and price text.
				View itemView = inflater.inflate(R.layout.price_item, null);
				((TextView) itemView.findViewById(R.id.price_item_name)).setText(pitem.name);
				((TextView) itemView.findViewById(R.id.price_item_price)).setText(pitem.price);
				itemLayout.addView(itemView);
			}
		}
	}

	/**
	 * Calls the base hook first, then opens FillOrderActivity.
	 */
	@Override
	protected final void goToFillOrder() {
		super.goToFillOrder();
		ActivityNavigator.navigate(this, FillOrderActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fills the screen from AppState. The order of steps matters: the payment row fields are
		// assigned before refreshPaymentChecks runs.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_confirm);

		findViewById(R.id.back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityNavigator.finish(OrderConfirmActivity.this);
			}
		});

		TrainInfo trainInfo = AppState.getInstance().trainInfo;

		TextView dateView = (TextView) findViewById(R.id.order_confirm_date);
		AppState appState = AppState.getInstance();
		// The departure calendar is refreshed before its fields are read below.
		appState.updateDepartureCalendar();
		// Calendar.MONTH is zero-based, hence the +1. There is no zero padding, so month index 2
		// and day 5 display as "-3-5".
		dateView.setText(appState.departureCalendar.get(Calendar.YEAR) + "-"
				+ (appState.departureCalendar.get(Calendar.MONTH) + 1) + "-"
				+ appState.departureCalendar.get(Calendar.DAY_OF_MONTH) + " "
				+ ClickListeners.getWeekdayName(appState.departureCalendar.get(Calendar.DAY_OF_WEEK)));
		((TextView) findViewById(R.id.order_confirm_train_number)).setText(trainInfo.getTrainCode());
		((TextView) findViewById(R.id.order_confirm_start_station)).setText(trainInfo.getStartStation());
		((TextView) findViewById(R.id.order_confirm_start_time)).setText(trainInfo.getStartTime());
		((TextView) findViewById(R.id.order_confirm_end_station)).setText(trainInfo.getEndStation());
		((TextView) findViewById(R.id.order_confirm_end_time)).setText(trainInfo.getEndTime());

		// At this point paymentType may still be unset, so this call can return early.
		// refreshPaymentChecks redraws the detail again further down.
		refreshPriceDetail();

		// passenger list
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout itemLayout = (LinearLayout) findViewById(R.id.order_confirm_passenger_list);
		// Each passenger row is preceded by a divider and labelled "乘客" plus a 1-based index. The
		// seat type and count labels are set only when a passenger list exists.
		itemLayout.removeAllViews();
		List<Passenger> passengers = AppState.getInstance().passengers;
		if (passengers != null) {
			((TextView) findViewById(R.id.order_confirm_seat_type)).setText(AppState.getInstance().selectedSeat.seatTypeName);
			((TextView) findViewById(R.id.order_confirm_seat_count)).setText("" + passengers.size());
			for (int i = 0; i < passengers.size(); i++) {
				itemLayout.addView(inflater.inflate(R.layout.divider_line, null));
				View itemView = inflater.inflate(R.layout.passenger_list_item, null);
				Passenger passenger = passengers.get(i);
				((TextView) itemView.findViewById(R.id.passenger_list_item_label)).setText("乘客" + (i + 1));
				((TextView) itemView.findViewById(R.id.passenger_list_item_name)).setText(passenger.name);
				((TextView) itemView.findViewById(R.id.passenger_list_item_number)).setText(passenger.idCard);
				itemLayout.addView(itemView);
			}
		}

		// The contact row reuses the passenger row layout and is always appended last, after a
		// divider.
		itemLayout.addView(inflater.inflate(R.layout.divider_line, null));
		View itemView = inflater.inflate(R.layout.passenger_list_item, null);
		((TextView) itemView.findViewById(R.id.passenger_list_item_label)).setText("联系人");
		((TextView) itemView.findViewById(R.id.passenger_list_item_name)).setText(AppState.getInstance().toUserName);
		((TextView) itemView.findViewById(R.id.passenger_list_item_number)).setText(AppState.getInstance().userMobile);
		itemLayout.addView(itemView);

		findViewById(R.id.order_confirm_pay).setOnTouchListener(ClickListeners.touchListener);
		findViewById(R.id.order_confirm_pay).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityNavigator.hideSoftIme(OrderConfirmActivity.this);

				// Paying without a chosen method shows an alert and stops before any JSON is
				// built.
				if (AppState.getInstance().paymentType == null) {
					alert(null, "未选择支付方式", null);
					return;
				}

				// The JSON is stored in AppState before PaymentActivity starts.
				AppState.getInstance().orderJson = buildOrderJson();
				startActivity(new Intent(OrderConfirmActivity.this, PaymentActivity.class));
			}
		});

		alipayLayout = (LinearLayout) findViewById(R.id.order_confirm_alipay_layout);
		alipayCheckBox = (CheckBox) findViewById(R.id.order_confirm_alipay_cb);

		wechatLayout = (LinearLayout) findViewById(R.id.order_confirm_wechat_layout);
		wechatCheckBox = (CheckBox) findViewById(R.id.order_confirm_wechat_cb);

		unionPayLayout = (LinearLayout) findViewById(R.id.order_confirm_union_pay_layout);
		unionPayCheckBox = (CheckBox) findViewById(R.id.order_confirm_union_pay_cb);

		alipayLayout.setOnTouchListener(ClickListeners.touchListener);
		wechatLayout.setOnTouchListener(ClickListeners.touchListener);
		unionPayLayout.setOnTouchListener(ClickListeners.touchListener);

		// Each row click records its method string and then refreshes the checkboxes and prices.
		alipayLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppState.getInstance().paymentType = "alipay";
				refreshPaymentChecks();
			}
		});
		wechatLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppState.getInstance().paymentType = "weixin";
				refreshPaymentChecks();
			}
		});
		unionPayLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppState.getInstance().paymentType = "unionpay";
				refreshPaymentChecks();
			}
		});

		// The default is the first enabled method, in the order alipay, weixin, unionpay. If none
		// has the value 1, any earlier paymentType, possibly null, is kept.
		if (AppState.getInstance().alipayEnabled == 1) {
			AppState.getInstance().paymentType = "alipay";
		} else if (AppState.getInstance().weixinEnabled == 1) {
			AppState.getInstance().paymentType = "weixin";
		} else if (AppState.getInstance().unionPayEnabled == 1) {
			AppState.getInstance().paymentType = "unionpay";
		}
		refreshPaymentChecks();

		// Discount lines are joined with newlines, with no newline before the first. The view is
		// hidden when the list is null or empty.
		String discounts = "";
		List<String> ds = AppState.getInstance().discounts;
		if (ds != null && ds.size() > 0) {
			// add discount notice here.
			for (int i = 0; i < ds.size(); i++) {
				String di = ds.get(i);
				if (i > 0) {
					discounts += "\n";
				}
				discounts += di;
			}

			((TextView) findViewById(R.id.order_confirm_discount)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.order_confirm_discount)).setText(discounts);
		} else {
			((TextView) findViewById(R.id.order_confirm_discount)).setVisibility(View.GONE);
		}

		// remember the last visible payment option to hide its divider line
		int lastAvailablePayment = 0;
		// Rows are hidden only for the value 0. A later visible row overwrites the marker, so it
		// ends as the last visible one in order 1 to 3.
		if (AppState.getInstance().alipayEnabled == 0) {
			alipayLayout.setVisibility(View.GONE);
		} else {
			lastAvailablePayment = 1;
		}
		if (AppState.getInstance().weixinEnabled == 0) {
			wechatLayout.setVisibility(View.GONE);
		} else {
			lastAvailablePayment = 2;
		}

		if (AppState.getInstance().unionPayEnabled == 0) {
			unionPayLayout.setVisibility(View.GONE);
		} else {
			lastAvailablePayment = 3;
		}

		// For example, if alipay and weixin are enabled but unionpay is not, the marker is 2 and
		// only the wechat divider is hidden. With the marker at 0, no divider is touched.
		switch (lastAvailablePayment) {
		case 1:
			findViewById(R.id.order_confirm_alipay_line).setVisibility(View.GONE);
			break;
		case 2:
			findViewById(R.id.order_confirm_wechat_line).setVisibility(View.GONE);
			break;
		case 3:
			findViewById(R.id.order_confirm_union_pay_line).setVisibility(View.GONE);
			break;
		default:
			break;
		}

		// Tapping the price detail header expands or collapses the breakdown panel.
		findViewById(R.id.order_confirm_price_detail).setOnTouchListener(ClickListeners.touchListener);
		findViewById(R.id.order_confirm_price_detail).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				togglePriceDetail();
			}
		});
	}

}
