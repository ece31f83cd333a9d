/*
 * Hotel order form. It shows the chosen hotel, stay dates and room type from the shared PublicData
 * singleton, and lets the user set 1 to 8 rooms with one guest name field per room. The user also
 * picks a latest arrival slot and can add a mailed invoice, then submits through
 * FillHotelOrderPresenter. initViews builds the state and listeners, loadData requests nightly
 * prices, and showPrices sums them into singlePrice and feeds updateTotalPrice. The total is
 * written to PublicData, where the price detail sheet and the submit handler read it.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.model.entities.HotelDetail;
import com.melverex.professional.model.entities.HotelPrice;
import com.melverex.professional.model.entities.RoomInfo;
import com.melverex.professional.presenter.FillHotelOrderPresenter;
import com.melverex.professional.presenter.adapter.HotelLatestTimeAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IFillHotelOrderView;
import com.melverex.professional.widget.ScrollGridView;
import com.syrotra.huochepiaotong.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FillHotelOrderActivity extends BaseActivity implements IFillHotelOrderView {
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.fill_hotel_order_hotel_name)
	TextView fillHotelOrderHotelName;
	@Bind(R.id.fill_hotel_order_start_date)
	TextView fillHotelOrderStartDate;
	@Bind(R.id.fill_hotel_order_end_date)
	TextView fillHotelOrderEndDate;
	@Bind(R.id.fill_hotel_order_bed_type_desc)
	TextView fillHotelOrderBedTypeDesc;
	@Bind(R.id.fill_hotel_order_other_fixture)
	TextView fillHotelOrderOtherFixture;
	@Bind(R.id.fill_hotel_order_choice_room_text)
	TextView fillHotelOrderChoiceRoomText;
	@Bind(R.id.fill_hotel_order_person_layout)
	LinearLayout fillHotelOrderPersonLayout;
	@Bind(R.id.fill_hotel_order_add_person)
	ImageView fillHotelOrderAddPerson;
	@Bind(R.id.fill_hotel_order_contact_telephone)
	EditText fillHotelOrderContactTelephone;
	@Bind(R.id.fill_hotel_order_latest_date_gridview)
	ScrollGridView fillHotelOrderLatestDateGridview;
	@Bind(R.id.fill_hotel_order_mail_toggle)
	ImageView fillHotelOrderMailToggle;
	@Bind(R.id.fill_hotel_order_mail_header_edit)
	EditText fillHotelOrderMailHeaderEdit;
	@Bind(R.id.fill_hotel_order_mail_receive_person_name_edit)
	EditText fillHotelOrderMailReceivePersonNameEdit;
	@Bind(R.id.fill_hotel_order_mail_receive_address_edit)
	EditText fillHotelOrderMailReceiveAddressEdit;
	@Bind(R.id.fill_hotel_order_mail_receive_contact_edit)
	EditText fillHotelOrderMailReceiveContactEdit;
	@Bind(R.id.fill_hotel_order_mail_layout)
	LinearLayout fillHotelOrderMailLayout;
	@Bind(R.id.fill_hotel_order_total_price)
	TextView fillHotelOrderTotalPrice;
	@Bind(R.id.fill_hotel_order_price_detail_layout)
	LinearLayout fillHotelOrderPriceDetailLayout;
	@Bind(R.id.fill_hotel_order_submit_layout)
	LinearLayout fillHotelOrderSubmitLayout;
	@Bind(R.id.fill_hotel_order_choice_room_delete)
	ImageView fillHotelOrderChoiceRoomDelete;
	@Bind(R.id.fill_hotel_order_choice_room_add)
	ImageView fillHotelOrderChoiceRoomAdd;
	@Bind(R.id.fill_hotel_order_single_price)
	TextView fillHotelOrderSinglePrice;
	@Bind(R.id.fill_hotel_order_other_fixture_layout)
	LinearLayout fillHotelOrderOtherFixtureLayout;
	private FillHotelOrderPresenter presenter;
	/**
	 * One name field per room, in on-screen order. The add and delete handlers keep its size equal
	 * to roomCount, and on submit index 0 is sent as the buyer name.
	 */
	private List<EditText> passengerNameEdits;
	private LayoutInflater inflater;
	/**
	 * Captured once in initData and carries the current time of day. Compared with the parsed
	 * check-in date, which sits at midnight, it is therefore later than that day's midnight.
	 */
	private Calendar today;
	private HotelLatestTimeAdapter latestTimeAdapter;
	/**
	 * Starts at 0 and becomes 1 in addInitialRoom. The add and delete listeners then keep it
	 * between 1 and 8.
	 */
	private int roomCount = 0;
	/**
	 * Grid position of the chosen arrival slot. It stays -1 until the user taps an enabled cell
	 * and is passed unchanged to getTimeLabel on submit.
	 */
	private int selectedTimeIndex = -1;
	/**
	 * Sum of the nightly sale prices for one room across the stay, rebuilt in showPrices; it
	 * stays 0 until prices are loaded.
	 */
	private int singlePrice = 0;
	/**
	 * Mirrors whether the mail layout is visible. When true it adds mailFee to the total and makes
	 * submit validate and send the four mail fields.
	 */
	private boolean mailInvoice = false;
	/**
	 * Charged once per order, not per room, and also sent as mail_price.
	 */
	private static int mailFee = 10;
	private Handler handler = new Handler();
	/**
	 * Set when the user leaves for the passenger manager. loadData clears it only after copying in
	 * a non-empty selection, so coming back with nothing picked leaves it set for the next load.
	 */
	private boolean pendingPassengerFill = false;
	private BottomSheetBehavior bottomSheetBehavior;
	private BottomSheetDialog priceDetailDialog;
	private LinearLayout costDetailList;
	/**
	 * Labels indexed by grid position; here they are used only for the tracking event on a slot
	 * tap.
	 */
	private String[] latestTimes = new String[]{"18:00", "20:00", "21:00", "22:00", "23:59"};

	/**
	 * Computes rooms times per-room price, plus mailFee when mail is on. When the result is
	 * positive it shows it and stores total, mail flag and room count in PublicData. With a zero
	 * count or price, as before prices load, nothing changes. Example: 2 rooms at 580 with mail
	 * gives 2*580+10 = 1170.
	 */
	private void updateTotalPrice(int roomCount, int price, boolean mail) {
		if (roomCount > 0 && price > 0) {
			int total_price;
			if (mail) {
				total_price = roomCount * price + mailFee;
			} else {
				total_price = roomCount * price;
			}
			// With both inputs positive, this branch is reached only if the product wraps past
			// Integer.MAX_VALUE; in that case nothing is stored.
			if (total_price <= 0) {
				showToast("请返回重新预定");
			} else {
				fillHotelOrderTotalPrice.setText("¥" + total_price);
				PublicData.getInstance().setTotalPrice(total_price + "");
				PublicData.getInstance().setMailInvoice(mail);
				PublicData.getInstance().setRoomCount(roomCount + "");
			}
		}
	}
	/**
	 * Collects passenger names in the map's insertion order and passes them to fillPassengerNames.
	 */
	private void fillPassengers(LinkedHashMap<String, Passenger> checkPassengers) {
		List<String> names = new ArrayList<>();
		for (Map.Entry<String, Passenger> entry : checkPassengers.entrySet()) {
			names.add(entry.getValue().getPassenger_name());
		}
		if (names!=null&&names.size()>0){
			fillPassengerNames(names);
		}
	}

	// Puts the given names, in order, into the name fields that are still empty
	private void fillPassengerNames(List<String> data) {
		if (data == null && data.size() == 0) return;
		int nameSize = passengerNameEdits.size();
		int dataSize = data.size();
		int j = 0;
		// Walks the fields from top to bottom. j advances only when an empty field takes a name,
		// so typed fields are kept. Example: fields [typed, empty, empty] with names [A, B, C] put
		// A in the second and B in the third; C is dropped.
		for (int i = 0; i < nameSize; i++) {
			// Spaces are stripped before the empty test, so a field holding only spaces counts as
			// empty and is overwritten.
			String name = passengerNameEdits.get(i).getText().toString().replace(" ", "");
			if (TextUtils.isEmpty(name)) {
				passengerNameEdits.get(i).setText(data.get(j));
				j++;
				if (j == dataSize) {
					return;
				}
			}
		}
	}

	/**
	 * True only when year, month and day of month all match; the time of day plays no part.
	 */
	private boolean isSameDay(Calendar c1, Calendar c2) {
		boolean isSameYear = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
		boolean isSameMonth = isSameYear && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
		return isSameMonth && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Appends count rows, numbering each hint after the rows already present. It adds nothing at
	 * all, rather than part, if count is outside 1..7 or the result would pass 8. Example: with 7
	 * rows, count 2 adds none and count 1 adds the eighth.
	 */
	private void addPersonEdits(int count) {
		int currentRoomCount = passengerNameEdits.size();
		if (count <= 0 || count > 7 || passengerNameEdits.size() == 8 || currentRoomCount + count > 8) {
			return;
		}
		for (int i = 0; i < count; i++) {
			currentRoomCount++;
			String tips = "请填写房客" + currentRoomCount + "的姓名";
			// Inflated without a parent, so only the addView below attaches it. The EditText goes
			// into the list so later code can read and fill its text.
			View v = inflater.inflate(R.layout.item_hotel_order_person_edit_layout, null);
			EditText et = (EditText) v.findViewById(R.id.item_hotel_order_person_edit);
			et.setHint(tips);
			passengerNameEdits.add(et);
			fillHotelOrderPersonLayout.addView(v);
		}
	}


	/**
	 * Removes the last count rows from the bottom up and never the only remaining one. It returns
	 * early if count is outside 1..7 or not smaller than the row count. Example: with 3 rows,
	 * count 1 removes index 2 only.
	 */
	private void removePersonEdits(int count) {
		int currentRoomCount = passengerNameEdits.size();
		if (count <= 0 || count > 7 || passengerNameEdits.size() == 1 || currentRoomCount <= count) {
			return;
		}
		for (int i = currentRoomCount - 1; i > currentRoomCount - 1 - count; i--) {
			// Uses the list index as the child index, so the person layout must hold only the rows
			// added by addPersonEdits, in the same order. Going downward keeps the lower indexes
			// valid while removing.
			View v = fillHotelOrderPersonLayout.getChildAt(i);
			EditText et = (EditText) v.findViewById(R.id.item_hotel_order_person_edit);
			passengerNameEdits.remove(et);
			fillHotelOrderPersonLayout.removeViewAt(i);
		}
	}

	/**
	 * initViews calls this first, and the order matters: the inflater must exist before
	 * addInitialRoom, and today must exist before initLatestTimeAdapter.
	 */
	private void initData() {
		passengerNameEdits = new ArrayList<>();
		today = Calendar.getInstance();
		inflater = LayoutInflater.from(this);
		latestTimeAdapter = new HotelLatestTimeAdapter(this);
		presenter = new FillHotelOrderPresenter(this);
		// Prefills the number that the previous submit saved.
		if (!TextUtils.isEmpty(PublicData.getInstance().getContactPhone())) {
			fillHotelOrderContactTelephone.setText(PublicData.getInstance().getContactPhone());
		}
		addInitialRoom();
		initLatestTimeAdapter();
		initPriceDialog();
	}
	/**
	 * Builds the price detail bottom sheet once. Each time the sheet opens, fillCostDetails and
	 * addInvoiceCostRow refill costDetailList.
	 */
	private void initPriceDialog() {
		priceDetailDialog = new BottomSheetDialog(this);
		View view = inflater.inflate(R.layout.bottomsheet_hotel_fillorder_detail_dialog_layout, null);
		costDetailList = (LinearLayout) view.findViewById(R.id.hotel_cost_detail_list);
		priceDetailDialog.setContentView(view);
		// The parent only exists once the dialog's setContentView has wrapped the view, so this
		// must follow that call. The behavior is kept so the sheet can be expanded on show.
		bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
		setupBottomSheetCallback();
		view.findViewById(R.id.bottomsheet_hotel_home_dialog_cancel).setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onSingleClick(View v) {
				priceDetailDialog.dismiss();
			}
		});
	}

	/**
	 * Starts the form with one name field and a roomCount of 1, which is the floor the delete
	 * listener enforces.
	 */
	private void addInitialRoom() {
		addPersonEdits(1);
		roomCount++;
	}

	/**
	 * Sets up the arrival grid from the check-in date. A later day preselects the first slot. The
	 * same day gets no default and passes computeLatestArrivalHour to the adapter. A past date
	 * leaves the adapter unchanged. Because the parsed date is midnight and today carries the
	 * current time, today is before it only when check-in is a later day.
	 */
	private void initLatestTimeAdapter(){
		String orderDate = PublicData.getInstance().getHotelCheckInDate();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date orderDateD = null;
		try {
			orderDateD = df.parse(orderDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar orderDayTime = Calendar.getInstance();
		orderDayTime.setTime(orderDateD);
		if (today.before(orderDayTime)){
			latestTimeAdapter.setDefaultFirstSelected(true);
		}else if (isSameDay(today,orderDayTime)){
			latestTimeAdapter.setDefaultFirstSelected(false);
			int nextTenCanChooseHour = computeLatestArrivalHour();
			latestTimeAdapter.setLatestHour(nextTenCanChooseHour);
		}
	}

	// Earliest arrival slot (18, 20, 21, 22 or 23 o'clock) still ahead of the current hour
	private int computeLatestArrivalHour(){
		int nextTenCanChooseHour = 18;
		Calendar calendar = Calendar.getInstance();
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		// Example: at 19:30 the hour is 19, giving 20; from 22:00 onward it is 23.
		if (hourOfDay<18){
			nextTenCanChooseHour = 18;
		}else if (hourOfDay<20){
			nextTenCanChooseHour = 20;
		}else if (hourOfDay<21){
			nextTenCanChooseHour = 21;
		}else if (hourOfDay<22){
			nextTenCanChooseHour = 22;
		}else {nextTenCanChooseHour = 23;}
		return nextTenCanChooseHour;
	}

	/**
	 * When the user swipes the sheet to hidden, this dismisses the dialog and sets the behavior
	 * back to collapsed, so it is not left hidden for the next show.
	 */
	private void setupBottomSheetCallback() {
		final BottomSheetBehavior bottomSheet = BottomSheetBehavior.from((View) priceDetailDialog.getDelegate()
				.findViewById(R.id.design_bottom_sheet));
		bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View view, int newState) {
				if (newState == BottomSheetBehavior.STATE_HIDDEN) {
					priceDetailDialog.dismiss();
					bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
				}
			}

			@Override
			public void onSlide(View view, float v) {
			}
		});
	}
	/**
	 * Clears the sheet, then adds one row per night with that night's sale price times the stored
	 * room count, for example "¥300x2". With no prices the list is left empty.
	 */
	private void fillCostDetails() {
		costDetailList.removeAllViews();
		if (PublicData.getInstance().getHotelPrices() == null || PublicData.getInstance().getHotelPrices().size() == 0) return;
		// Read from PublicData rather than from roomCount, so it shows the count stored by the
		// last successful total update.
		String subfix = PublicData.getInstance().getRoomCount();
		List<HotelPrice> prices = PublicData.getInstance().getHotelPrices();
		for (int i = 0; i < prices.size(); i++) {
			View v = inflater.inflate(R.layout.item_hotel_cost_detail, null);
			TextView d = (TextView) v.findViewById(R.id.item_hotel_cost_detail_date);
			TextView p = (TextView) v.findViewById(R.id.item_hotel_cost_detail_price);
			TextView roompay = (TextView)v.findViewById(R.id.item_hotel_cost_detail_room_pay);
			TextView breakfast = (TextView)v.findViewById(R.id.item_hotel_cost_detail_contain_breakfast);
			roompay.setVisibility(View.VISIBLE);
			breakfast.setVisibility(View.VISIBLE);
			d.setText(prices.get(i).getSaleDate());
			p.setText("¥" + prices.get(i).getSalePrice() + "x" + subfix);
			costDetailList.addView(v);
		}
	}

	/**
	 * Runs after fillCostDetails. It appends the mail fee row when mail is on, then a total row. A
	 * null stored total means no total has been computed yet, and then this method adds no rows.
	 */
	private void addInvoiceCostRow() {
		if (PublicData.getInstance().getTotalPrice() == null){
			showToast("账单出错，请返回重新预定");
			return;
		}
		if (PublicData.getInstance().isMailInvoice()) {
			View v = inflater.inflate(R.layout.item_hotel_cost_detail, null);
			TextView d = (TextView) v.findViewById(R.id.item_hotel_cost_detail_date);
			TextView p = (TextView) v.findViewById(R.id.item_hotel_cost_detail_price);
			// INVISIBLE keeps the space these parts take up, unlike GONE, while hiding the room
			// pay and breakfast labels on the fee row.
			v.findViewById(R.id.item_hotel_cost_detail_room_pay_layout).setVisibility(View.INVISIBLE);
			v.findViewById(R.id.item_hotel_cost_detail_contain_breakfast_layout).setVisibility(View.INVISIBLE);
			d.setText("发票邮寄费用");
			d.setSingleLine(true);
			p.setText("¥"+10);
			costDetailList.addView(v);
		}
		View v = inflater.inflate(R.layout.item_hotel_cost_detail_layout, null);
		TextView totalPrice = (TextView)v.findViewById(R.id.item_hotel_cost_detail_price);
		totalPrice.setText("¥"+ PublicData.getInstance().getTotalPrice());
		costDetailList.addView(v);
	}


	@Override
	protected void initViews() {
		initData();
		final HotelDetail detail = PublicData.getInstance().getHotelInfo().getHotelDetail();
		final RoomInfo roomInfo = PublicData.getInstance().getRoomInfo();
		fillHotelOrderHotelName.setText(detail.getHotelChnName());
		String startDate = PublicData.getInstance().getHotelCheckInDate();
		String endDate = PublicData.getInstance().getHotelCheckOutDate();
		Calendar start = CommonUtils.parseCalendar(startDate, "yyyy-MM-dd");
		Calendar end = CommonUtils.parseCalendar(endDate, "yyyy-MM-dd");
		// Month and day are shown as MM/dd, each padded to two digits. Calendar.MONTH counts from
		// 0, hence the +1.
		String hotelStartDate = ((start.get(Calendar.MONTH) + 1) < 10 ? "0" + (start.get(Calendar.MONTH) + 1) : "" + (start.get(Calendar.MONTH) + 1)) + "/" +
				((start.get(Calendar.DAY_OF_MONTH)) < 10 ? "0" + (start.get(Calendar.DAY_OF_MONTH)) : "" + (start.get(Calendar.DAY_OF_MONTH)));
		String hotelEndDdate = ((end.get(Calendar.MONTH) + 1) < 10 ? "0" + (end.get(Calendar.MONTH) + 1) : "" + (end.get(Calendar.MONTH) + 1)) + "/" +
				((end.get(Calendar.DAY_OF_MONTH)) < 10 ? "0" + (end.get(Calendar.DAY_OF_MONTH)) : "" + (end.get(Calendar.DAY_OF_MONTH)));
		fillHotelOrderStartDate.setText(hotelStartDate);
		fillHotelOrderEndDate.setText(hotelEndDdate);
		fillHotelOrderBedTypeDesc.setText(roomInfo.getRoomTypeName());
		// A null description hides the whole row instead of showing an empty text.
		if (detail.getOtherFixeture()!=null){
			fillHotelOrderOtherFixture.setText(detail.getOtherFixeture());
		}else {
			fillHotelOrderOtherFixtureLayout.setVisibility(View.GONE);
		}

		fillHotelOrderChoiceRoomAdd.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Checked before addPersonEdits, which would otherwise refuse a ninth row silently
				// while roomCount still grew.
				if (roomCount == 8) {
					showToast("一人最多预定8间房");
				} else {
					CommonUtils.trackEvent(FillHotelOrderActivity.this, "酒店-添加房间", "点击添加房间");
					addPersonEdits(1);
					roomCount++;
					String tips = roomCount + "间";
					// Uses the current singlePrice. Before prices arrive it is 0, so
					// updateTotalPrice leaves the total as it was.
					updateTotalPrice(roomCount, singlePrice, mailInvoice);
					fillHotelOrderChoiceRoomText.setText(tips);
				}
			}
		});

		fillHotelOrderChoiceRoomDelete.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onSingleClick(View v) {
				// One room is the floor, matching removePersonEdits, which never removes the last
				// row.
				if (roomCount == 1) {
					showToast("至少保留一个房间");
				} else {
					CommonUtils.trackEvent(FillHotelOrderActivity.this, "酒店-删减房间", "点击删减房间");
					removePersonEdits(1);
					roomCount--;
					String tips = roomCount + "间";
					updateTotalPrice(roomCount, singlePrice, mailInvoice);
					fillHotelOrderChoiceRoomText.setText(tips);
				}
			}
		});

		fillHotelOrderAddPerson.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onSingleClick(View v) {
				startActivity(PassengerManagerActivity.class);
				CommonUtils.trackEvent(FillHotelOrderActivity.this, "酒店-乘客中心选择房客", "点击乘客中心");
				// Tells loadData to copy in passengers picked on the manager screen when the
				// user comes back.
				pendingPassengerFill = true;
			}
		});

		fillHotelOrderLatestDateGridview.setAdapter(latestTimeAdapter);
		fillHotelOrderLatestDateGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps on disabled cells change nothing, so the selection can only land on a cell
				// the adapter left enabled.
				if (view.isEnabled()) {
					latestTimeAdapter.setSelectedPosition(position);
					selectedTimeIndex = position;
					latestTimeAdapter.notifyDataSetChanged();
					Map<String, String> param = new TreeMap<>();
					param.put("最晚到达时间", latestTimes[position] + "");
					CommonUtils.trackEvent(FillHotelOrderActivity.this, "酒店-入住最晚时间", "点击最晚到达时间", param);
				}
			}
		});

		fillHotelOrderMailToggle.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onSingleClick(View v) {
				// The mail layout's visibility is the toggle state. Both branches set mailInvoice
				// from it and update the total, so the fee is added or removed at once.
				if (View.GONE == fillHotelOrderMailLayout.getVisibility()) {
					fillHotelOrderMailLayout.setVisibility(View.VISIBLE);
					fillHotelOrderMailToggle.setImageResource(R.mipmap.switch_toggle_open);
					mailInvoice = true;
					CommonUtils.trackEvent(FillHotelOrderActivity.this, "酒店-选择邮寄发票", "点击邮寄发票");
					updateTotalPrice(roomCount, singlePrice, mailInvoice);
				} else {
					fillHotelOrderMailLayout.setVisibility(View.GONE);
					fillHotelOrderMailToggle.setImageResource(R.mipmap.switch_toggle_close);
					CommonUtils.trackEvent(FillHotelOrderActivity.this, "酒店-选择邮寄发票", "取消邮寄发票");
					mailInvoice = false;
					updateTotalPrice(roomCount, singlePrice, mailInvoice);
				}
			}
		});

		fillHotelOrderPriceDetailLayout.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onSingleClick(View v) {
				CommonUtils.trackEvent(FillHotelOrderActivity.this, "酒店-查看费用明细", "点击查看费用明细");
				// Rebuilt on every tap, even one that dismisses. fillCostDetails clears the list
				// first, so the rows addInvoiceCostRow appends do not pile up across openings.
				fillCostDetails();
				addInvoiceCostRow();
				if (priceDetailDialog.isShowing()) {
					priceDetailDialog.dismiss();
				} else {
					priceDetailDialog.show();
					// Set to expanded explicitly so the whole list shows, not only the collapsed
					// part.
					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				}
			}
		});

		fillHotelOrderSubmitLayout.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Validation stops at the first failure and shows one message. It checks each name
				// for emptiness and isChineseName, then the phone, then, with mail on, all four
				// mail fields for emptiness before any format check.
				for (int i = 0; i < passengerNameEdits.size(); i++) {
					String name = passengerNameEdits.get(i).getText().toString().replace(" ", "");
					if (TextUtils.isEmpty(name)) {
						showToast("请填写完整房客信息");
						return;
					}
					if (!CommonUtils.isChineseName(name)) {
						showToast("输入的房客姓名有误");
						return;
					}
				}
				String contactPhone = fillHotelOrderContactTelephone.getText().toString().replace(" ", "");
				if (TextUtils.isEmpty(contactPhone)) {
					showToast("请填写完整联系电话");
					return;
				}
				if (!CommonUtils.isMobileNumber(contactPhone)) {
					showToast("请输入正确的电话号码");
					return;
				}
				String mail = null;
				if (mailInvoice) {
					String title = fillHotelOrderMailHeaderEdit.getText().toString().replace(" ", "");
					String mailName = fillHotelOrderMailReceivePersonNameEdit.getText().toString().replace(" ", "");
					String mailContact = fillHotelOrderMailReceiveContactEdit.getText().toString().replace(" ", "");
					if (TextUtils.isEmpty(title)) {
						showToast("请填写发票抬头");
						return;
					} else if (TextUtils.isEmpty(mailName)) {
						showToast("请填写收件人姓名");
						return;
					} else if (TextUtils.isEmpty(fillHotelOrderMailReceiveAddressEdit.getText().toString().replace(" ", ""))) {
						showToast("请填写收件地址");
						return;
					} else if (TextUtils.isEmpty(mailContact)) {
						showToast("请填写收件人联系电话");
						return;
					} else if (!CommonUtils.isChineseName(title)) {
						showToast("发票抬头只能是中文");
						return;
					} else if (!CommonUtils.isChineseName(mailName)) {
						showToast("输入的收件人姓名有误");
						return;
					} else if (!CommonUtils.isMobileNumber(mailContact)) {
						showToast("收件人联系号码有误");
						return;
					}
					String header = fillHotelOrderMailHeaderEdit.getText().toString().replace(" ", "");
					String name = fillHotelOrderMailReceivePersonNameEdit.getText().toString().replace(" ", "");
					String phone = fillHotelOrderMailReceiveContactEdit.getText().toString().replace(" ", "");
					String address = fillHotelOrderMailReceiveAddressEdit.getText().toString().replace(" ", "");
					String fee = mailFee+"";
					Map<String, String> params = new TreeMap<>();
					params.put("receiver_title", header);
					params.put("receiver_name", name);
					params.put("receiver_phone", phone);
					params.put("mail_address", address);
					params.put("mail_price", fee);
					// The TreeMap sorts its keys, so the JSON object lists the mail fields
					// alphabetically.
					mail = JSON.toJSONString(params);
				}

				String userId = PublicData.getInstance().getUser().getUser_id();
				String hotelCode = detail.getHotelId();
				String roomTypeId = roomInfo.getRoomTypeId();
				String ratePlanId = roomInfo.getRatePlanId();
				String orderDate = PublicData.getInstance().getHotelCheckInDate();
				String leaveDate = PublicData.getInstance().getHotelCheckOutDate();
				String roomCounts = roomCount + "";
				String lastArrivalTime = latestTimeAdapter.getTimeLabel(selectedTimeIndex);
				// Taken from PublicData as stored by the last updateTotalPrice, not recomputed
				// here.
				String totalPrice = PublicData.getInstance().getTotalPrice() + "";
				String buyerName = passengerNameEdits.get(0).getText().toString().replace(" ", "");
				String buyerMobile = contactPhone;
				// Saved so that initData prefills it the next time this form opens.
				PublicData.getInstance().setContactPhone(buyerMobile);
				String passengers = null;
				List<String> passengerList = new ArrayList<>();
				for (int i = 0; i < passengerNameEdits.size(); i++) {
					passengerList.add(passengerNameEdits.get(i).getText().toString().replace(" ", ""));
				}
				// Guest names as a JSON array in field order; the first one is also sent as
				// buyerName.
				passengers = JSON.toJSONString(passengerList);
				String activitySessionId = null;
				String activityId = null;
				CommonUtils.trackEvent(FillHotelOrderActivity.this, "酒店-订单提交", "点击提交订单");
				presenter.createHotelOrder(userId, hotelCode, roomTypeId, ratePlanId, orderDate, leaveDate, roomCounts, null, lastArrivalTime, totalPrice, buyerName, buyerMobile, passengers, activitySessionId, activityId, mail);
				showProgress();
			}
		});

	}

	@Override
	protected void loadData() {
		// Reloads prices on every resume after 100 ms. The presenter reports back through
		// showPrices, which recomputes the totals.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				presenter.loadHotelPrice();
			}
		}, 100);
		// Only empty fields take names, so guests typed before leaving for the manager screen are
		// kept.
		if (pendingPassengerFill) {
			LinkedHashMap<String, Passenger> checkPassengers = PublicData.getInstance().getSelectPassengersMap();
			if (checkPassengers!=null&&checkPassengers.size()!=0){
				fillPassengers(checkPassengers);
				pendingPassengerFill = false;
			}
		}
	}

	@Override
	public void showPrices() {
		singlePrice = 0;
		if (PublicData.getInstance().getHotelPrices() != null && PublicData.getInstance().getHotelPrices().size() != 0) {
			List<HotelPrice> prices = PublicData.getInstance().getHotelPrices();
			for (int i = 0; i < prices.size(); i++) {
				// Each sale price string is parsed as a float, and the compound assignment narrows
				// the running sum back to int after every addition.
				singlePrice += Float.valueOf(prices.get(i).getSalePrice());
			}
			fillHotelOrderSinglePrice.setText("¥" + singlePrice);
			updateTotalPrice(roomCount, singlePrice, mailInvoice);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_hotel_order);
		// Must follow setContentView, because the binder looks each view up in the inflated layout
		// and throws on a missing id.
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow closes this screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
