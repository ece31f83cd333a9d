/*
 * Shows the order form for the selected train and seat and builds the order request from shared
 * state. onCreate fills the train, date, seat, contact, passenger and insurance views from
 * AppState and the "user" preferences. refreshPassengerList redraws the chosen passengers each
 * time it is called. buildOrderJson turns the same AppState fields into the JSON that requestPrice
 * sends with a GET_PRICE request. The contact fields are written back to preferences in onPause so
 * the next visit starts with them, and back goes to the surplus-ticket screen.
 */
package com.syrotra.huochepiaotong;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrotra.huochepiaotong.data.ApiTask;
import com.syrotra.huochepiaotong.data.Insurance;
import com.syrotra.huochepiaotong.data.Passenger;
import com.syrotra.huochepiaotong.data.TrainInfo;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;
import com.syrotra.huochepiaotong.lib.ClickListeners;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FillOrderActivity extends BaseActivity {
	/**
	 * These fields are bound in onCreate only when a train is selected, and they stay null
	 * otherwise.
	 */
	EditText phoneEdit, nameEdit;
	private LinearLayout passengerListLayout;
	
	/**
	 * Rebuilds the passenger rows from scratch on every call, so it can run again after the
	 * passengers change. The count starts at "0" and is overwritten only when passengers exist.
	 */
	final void refreshPassengerList() {
		passengerListLayout.removeAllViews();
		List passengers = AppState.getInstance().selectedPassengers;
		TextView countTextView = (TextView)findViewById(R.id.fill_order_passenger_count);
		countTextView.setText("0");
		if(passengers != null && passengers.size() > 0) {
			// The contact name takes the first passenger's name only when the field is still
			// empty, so a typed or saved name is kept.
			if(nameEdit.getText().toString() == null || "".equals(nameEdit.getText().toString())) {
				nameEdit.setText(((Passenger)passengers.get(0)).name);
			}
			findViewById(R.id.fill_order_passenger_layout).setVisibility(View.VISIBLE);
			countTextView.setText(passengers.size() + "");
			LayoutInflater inflater = getLayoutInflater();
			for(int i = 0; i < passengers.size(); i++) {
				// Each row is preceded by a divider, so n passengers add 2n child views.
				passengerListLayout.addView(inflater.inflate(R.layout.divider_line, null));
				final Passenger passenger = (Passenger)passengers.get(i);
				LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.fill_order_passenger_item, null);
				TextView nameView = (TextView)itemLayout.findViewById(R.id.fill_order_passenger_item_name);
				TextView idCardView = (TextView)itemLayout.findViewById(R.id.fill_order_passenger_item_id_card);
				nameView.setText(passenger.name);
				idCardView.setText(passenger.idCard);
				// The delete listener holds this row's passenger, captured on each pass of the
				// loop.
				itemLayout.findViewById(R.id.fill_order_passenger_item_delete).setOnClickListener(new FillOrderDeletePassengerClickListener(this, passenger)); 
				passengerListLayout.addView(itemLayout);
			}
		}else{
			findViewById(R.id.fill_order_passenger_layout).setVisibility(View.GONE);
		}
	}

	// Asks the server for the price of the order built from the current state.
	static void requestPrice(FillOrderActivity activity) {
		// The JSON is built at call time, so it reflects AppState as it stands when the price is
		// requested. It is the task's only parameter.
		new ApiTask(activity, RequestType.GET_PRICE, new FillOrderPriceCallback(activity))
				.execute(new String[]{buildOrderJson()});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_order);
		
		TrainInfo trainInfo = AppState.getInstance().selectedTrain;
		// Without a train there is nothing to fill in. The user sees a message, the screen leaves,
		// and the remaining views stay unbound.
		if(trainInfo == null) {
			ActivityNavigator.showMessage(this, "当前日期没有此车次!");
			navigateBack();
		}else{
			findViewById(R.id.back).setOnClickListener(new FillOrderBackClickListener(this));
			
			TextView trainNumberTextView = (TextView)findViewById(R.id.fill_order_train_number);
			trainNumberTextView.setText(trainInfo.getTrainCode());
			
			TextView startStationView = (TextView)findViewById(R.id.fill_order_start_station);
			startStationView.setText(trainInfo.getStartStation());
			
			TextView endStationView = (TextView)findViewById(R.id.fill_order_end_station);
			endStationView.setText(trainInfo.getEndStation());
			
			TextView startTimeView = (TextView)findViewById(R.id.fill_order_start_time);
			startTimeView.setText(trainInfo.getStartTime());
			
			// plusDays is the number of days the ride crosses. For example, a start day index of 0
			// and an end index of 1 give 1, so the arrival date shown is one day after the travel
			// date.
			int plusDays = trainInfo.getEndDayIndex() - trainInfo.getStartDayIndex();
			
			TextView endTimeView = (TextView) findViewById(R.id.fill_order_end_time);
			endTimeView.setText(trainInfo.getEndTime());
			
			TextView startDateView =(TextView)findViewById(R.id.fill_order_start_date);
			startDateView.setText(AppState.getInstance().getTravelDateText());
			
			TextView endDateView =(TextView) findViewById(R.id.fill_order_end_date);
			endDateView.setText(AppState.getInstance().getDateAfterDays(plusDays));
			
			TextView seatTypeView = (TextView) findViewById(R.id.fill_order_seat_type);
			TextView seatPriceView = (TextView) findViewById(R.id.fill_order_seat_price);
			seatTypeView.setText(AppState.getInstance().seatInfo.seatTypeName);
			seatPriceView.setText(AppState.getInstance().seatInfo.price);
			
			
			SharedPreferences userPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
			String loginPhone = userPreferences.getString("last_phone", null);
			
			phoneEdit = (EditText)findViewById(R.id.fill_order_contact_number);
			nameEdit = (EditText)findViewById(R.id.fill_order_contact_name);
			
			// A previously saved contact phone comes first. The account phone from AppState is
			// used only when no saved phone exists or the saved one is empty.
			if(loginPhone != null && !"".equals(loginPhone)){
				phoneEdit.setText(loginPhone);
			}else{
				String phone = AppState.getInstance().getPhone();
				if(phone != null) {
					phoneEdit.setText(phone);
				}
			}
			
			String loginName = userPreferences.getString("last_name", null);
			if(loginName != null && !"".equals(loginName)){
				nameEdit.setText(loginName);
			}
			
			
			findViewById(R.id.fill_order_add_passenger).setOnClickListener(new FillOrderAddPassengerClickListener(this));
			
			passengerListLayout = (LinearLayout)findViewById(R.id.fill_order_passenger_list);
			refreshPassengerList();

			
			// The insurance description link starts hidden and is shown only when an insurance has
			// a non-empty description. The price is shown only when insurance is selected and is
			// blank otherwise.
			findViewById(R.id.fill_order_insurance_desc).setVisibility(View.GONE);
			Insurance insurance = AppState.getInstance().insurance;
			if(insurance != null) {
				TextView insuranceTextView = (TextView)findViewById(R.id.fill_order_insurance_text);
				TextView insurancePriceView = (TextView)findViewById(R.id.fill_order_insurance_price);
				insuranceTextView.setText(insurance.name);
				if(insurance.desc != null && !insurance.desc.equals("")) {
					findViewById(R.id.fill_order_insurance_desc).setVisibility(View.VISIBLE);
				}
				if(AppState.getInstance().insuranceSelected) {
					insurancePriceView.setText(insurance.priceText);
				}else{
					insurancePriceView.setText("");
				}
			}
			// The insurance row listener is attached even when no insurance exists.
			findViewById(R.id.fill_order_insurance_layout).setOnClickListener(new FillOrderInsuranceClickListener(this));
	
			findViewById(R.id.fill_order_commit).setOnTouchListener(ClickListeners.alphaListener);
			findViewById(R.id.fill_order_commit).setOnClickListener(new FillOrderCommitClickListener(this));
			
			findViewById(R.id.fill_order_insurance_desc).setOnClickListener(new FillOrderInsuranceDescClickListener(this));
		}
		
	}

	@Override
	protected final void navigateBack() {
		super.navigateBack();
		ActivityNavigator.navigateTo(this, SurplusTicketActivity.class);
	}
	// Builds the order request JSON from the selected train, seat and passengers.
	static String buildOrderJson(){
		List passengers = AppState.getInstance().selectedPassengers;
		TrainInfo train = AppState.getInstance().selectedTrain;
		String travelDate = AppState.getInstance().getTravelDate();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String endDate = "";
		try {
			Date date = dateFormat.parse(travelDate);
			// The end date is the travel date plus the day-index difference in whole days; for
			// example, a difference of 2 adds 2 × 86,400,000 ms. If parsing fails, endDate stays
			// "".
			date.setTime(date.getTime() + (train.getEndDayIndex() - train.getStartDayIndex()) * 24 * 60 * 60 * 1000);
			endDate = dateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		JSONObject json = new JSONObject();
		JSONArray passengerArray = new JSONArray();
		try {
			for(int i = 0; i < passengers.size(); i++) {
				Passenger passenger = (Passenger)passengers.get(i);
				JSONObject passengerJson = new JSONObject();
				passengerJson.put("userName", passenger.name);
				passengerJson.put("idCard", passenger.idCard);
				// Every passenger gets the same insurance type and one insurance unit whenever an
				// insurance exists and is selected.
				Insurance insurance = AppState.getInstance().insurance;
				if(insurance != null && AppState.getInstance().insuranceSelected) {
					passengerJson.put("insurance_type_id", insurance.id);
					passengerJson.put("insuranceNumber", "1");
				}
				// Seat type and price come from the single seatInfo, so every passenger gets the
				// same seat class and ticket price.
				passengerJson.put("seatType", AppState.getInstance().seatInfo.seatTypeCode);
				passengerJson.put("ticketPrice", AppState.getInstance().seatInfo.price);
				passengerArray.put(passengerJson);
			}
			
			// totalTickets is the passenger count, one ticket per passenger.
			json.put("totalTickets", passengers.size());
			json.put("trainCode", train.getTrainCode());
			// Times gain seconds, so a start time of "08:30" becomes the travel date followed by
			// "08:30:00".
			json.put("trainStartTime", travelDate + " " + train.getStartTime() + ":00");
			json.put("trainEndTime", endDate + " " + train.getEndTime() + ":00");
			json.put("startStation", train.getStartStation());
			json.put("endStation", train.getEndStation());
			json.put("passengers", passengerArray);
			json.put("seatType", AppState.getInstance().seatInfo.seatTypeCode);
			json.put("userMobile", AppState.getInstance().userMobile);
			json.put("post_name", AppState.getInstance().postName);
			json.put("post_phone",  AppState.getInstance().postPhone);
			json.put("post_code", AppState.getInstance().postCode);
			json.put("post_address", AppState.getInstance().postAddress);
			json.put("paytype", AppState.getInstance().payType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json.toString();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences userPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
		// Saves the typed contact so the next visit can fill it in. Nothing is saved if the screen
		// went back before the fields were bound.
		if(phoneEdit == null || nameEdit == null) {
			return;
		}
		// Each value is committed separately and synchronously.
		userPreferences.edit().putString("last_phone", phoneEdit.getText().toString()).commit();
		userPreferences.edit().putString("last_name", nameEdit.getText().toString()).commit();
	}
}
