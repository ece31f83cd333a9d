/*
 * Process-wide store that screens use to hand data to one another. Plain fields hold the current
 * train, flight, hotel, order and home-screen data for as long as the process lives. Getters and
 * setters that name a preferences file instead read and write SharedPreferences through the
 * context set by init, so init must run before any of them (MainApplication.onCreate does it). The
 * selected travel date is a lazily built Calendar that starts one day ahead. Saved query records
 * and the user are read from JSON once and cached. Writes use commit, which saves to disk before
 * returning.
 */
package com.melverex.professional.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.greendao.HotelCity;
import com.melverex.professional.greendao.HotelDistrict;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.entities.AlipayGateway;
import com.melverex.professional.model.entities.AppBanner;
import com.melverex.professional.model.entities.Bulletin;
import com.melverex.professional.model.entities.Cabin;
import com.melverex.professional.model.entities.Coupon;
import com.melverex.professional.model.entities.Flight;
import com.melverex.professional.model.entities.FlightHotCity;
import com.melverex.professional.model.entities.FlightHotFlight;
import com.melverex.professional.model.entities.FlightInsurance;
import com.melverex.professional.model.entities.FlightQueryRecord;
import com.melverex.professional.model.entities.HotelInfo;
import com.melverex.professional.model.entities.HotelPrice;
import com.melverex.professional.model.entities.HotelPriceRange;
import com.melverex.professional.model.entities.HotelRefundReason;
import com.melverex.professional.model.entities.HotelSelector;
import com.melverex.professional.model.entities.HotelStar;
import com.melverex.professional.model.entities.Information;
import com.melverex.professional.model.entities.Insurance;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.OrderDetail;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.model.entities.PayForm;
import com.melverex.professional.model.entities.PayGateway;
import com.melverex.professional.model.entities.QrPayLoopCheck;
import com.melverex.professional.model.entities.RecommendApp;
import com.melverex.professional.model.entities.RoomInfo;
import com.melverex.professional.model.entities.SplashScreenImg;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.entities.TrainQueryRecord;
import com.melverex.professional.model.entities.TrainSeat;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.model.entities.WebBusiness;
import com.melverex.professional.utils.ChannelUtils;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.LRULinkedHashMap;
import com.syrotra.huochepiaotong.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PublicData {
	private static PublicData instance;
	private static Object instanceLock = new Object();

	public TrainSeat getTrainSeat() {
		return trainSeat;
	}

	public String getContactPhone() {
		// Null when no contact phone was saved.
		return context.getSharedPreferences("order", Context.MODE_PRIVATE)
				.getString("contact_phone", null);
	}
	private boolean highSpeedRail;
	private List<Passenger> passengersList;
	private String globalRepeatSubmitToken;
	private String leftTicketStr;
	private String passengerTicketStr;

	public List<Passenger> getPassengersList() {
		return passengersList;
	}

	public String getGlobalRepeatSubmitToken() {
		return globalRepeatSubmitToken;
	}

	public LinkedHashMap<String, Passenger> getSelectPassengersMap() {
		// Built on first use and again after the setter stores null, so callers always get a map;
		// insertion order is kept.
		if (selectPassengersMap == null) {
			selectPassengersMap = new LinkedHashMap<String, Passenger>();
		}
		return selectPassengersMap;
	}

	public LinkedHashMap<String, Passenger> getTmpPassengersMap() {
		if (tmpPassengersMap == null) {
			tmpPassengersMap = new LinkedHashMap<String, Passenger>();
		}
		return tmpPassengersMap;
	}

	public String getLeftTicketStr() {
		return leftTicketStr;
	}

	public String getPassengerTicketStr() {
		return passengerTicketStr;
	}

	public String getOldPassengerStr() {
		return oldPassengerStr;
	}

	public String getKeyCheckIsChange() {
		return keyCheckIsChange;
	}

	public String getOrderId() {
		return orderId;
	}

	public PayForm getPayForm() {
		return payForm;
	}

	public PayGateway getPayGateway() {
		return payGateway;
	}

	public WebBusiness getWebBusiness() {
		return webBusiness;
	}

	public AlipayGateway getAlipayGateway() {
		return alipayGateway;
	}

	public QrPayLoopCheck getQrPayLoopCheck() {
		return qrPayLoopCheck;
	}

	public List<OrderDTOData> getNoCompleteOrders() {
		return noCompleteOrders;
	}

	public List<OrderDTOData> getMyOrders() {
		return myOrders;
	}

	public List<OrderDTOData> getMyOrdersHistory() {
		return myOrdersHistory;
	}

	public OrderDTOData getOrder() {
		return order;
	}

	public Passenger getPassenger() {
		return passenger;
	}
	private String oldPassengerStr;
	private String keyCheckIsChange;
	private String orderId;
	private PayForm payForm;
	private PayGateway payGateway;
	private WebBusiness webBusiness;
	private AlipayGateway alipayGateway;
	private QrPayLoopCheck qrPayLoopCheck;
	private List<OrderDTOData> noCompleteOrders;
	private List<OrderDTOData> myOrders;
	private List<OrderDTOData> myOrdersHistory;
	private OrderDTOData order;
	private Passenger passenger;
	private LinkedHashMap<String, Passenger> selectPassengersMap;
	private LinkedHashMap<String, Passenger> tmpPassengersMap;

	public List<TrainItem> getTrainItemList() {
		return trainItemList;
	}

	private List<TrainItem> trainItemList;

	private TrainItem trainItem;

	private TrainSeat trainSeat;

	private PublicData() {

	}

	private Calendar calendar;

	private String appName;

	private String deviceId;

	private String baiduUserId;

	private Context context;

	/**
	 * The first use puts the selected day one day ahead of now, keeping the time of day: called on
	 * a Monday it gives Tuesday. Each date method calls this first, so the default holds however
	 * the calendar is first reached.
	 */
	private void ensureCalendar() {
		if (calendar == null) {
			this.calendar = Calendar.getInstance();
			this.calendar.add(Calendar.DATE, 1);
		}
	}

	/**
	 * Built on the first call; the lock and second check keep two threads that arrive together
	 * from building two instances.
	 */
	public static PublicData getInstance() {
		if (instance == null) {
			synchronized (instanceLock) {
				if (instance == null) {
					instance = new PublicData();
				}
			}
		}
		return instance;
	}

	public List<String> getDeviceAndChannel() {
		// Device id first, channel second; callers depend on that order.
		List<String> list = new ArrayList<String>();
		list.add(getDeviceId());
		list.add(getChannel());
		return list;
	}

	/**
	 * Builds the cookie header for a train query from the saved stations, the selected date and
	 * today's date. Both stations must have been saved, since their getters return null otherwise
	 * and the name is read at once. Type 1 adds two extra entries; any other value leaves them
	 * out.
	 */
	public String buildCookies(int type) {

		String cookies = "";

		TrainStation trainStartStation = getTrainStartStation();
		TrainStation trainEndStation = getTrainEndStation();
		// Each station is sent as "name,code"; URL encoding turns the comma into %2C and non-ASCII
		// characters into UTF-8 escapes.
		String fromStation = trainStartStation.getStationName() + ","
				+ trainStartStation.getStationCode();
		String toStation = trainEndStation.getStationName() + ","
				+ trainEndStation.getStationCode();
		String fromDate = getSelectedDate();

		String toDate = getTodayDate();

		try {
			cookies += "_jc_save_fromStation=";
			cookies += URLEncoder.encode(fromStation, "utf-8");
			cookies += ";";
		} catch (UnsupportedEncodingException e1) {
			// UTF-8 is a charset every Java platform must support, so this catch is not reached in
			// practice.
			e1.printStackTrace();
		}
		try {
			cookies += "_jc_save_toStation=";
			cookies += URLEncoder.encode(toStation, "utf-8");
			cookies += ";";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		cookies += "_jc_save_fromDate=";
		cookies += fromDate;
		cookies += ";";
		cookies += "_jc_save_toDate=";
		cookies += toDate;
		cookies += ";";
		cookies += "_jc_save_wfdc_flag=";
		cookies += "dc";
		cookies += ";";
		cookies += "_jc_save_showIns=";
		cookies += "true";
		cookies += ";";
		if (type == 1) {
			cookies += "_jc_save_showZtkyts=";
			cookies += "true";
			cookies += ";";
			cookies += "_jc_save_detail=";
			cookies += "true";
			cookies += ";";
		}
		return cookies;
	}

	public void setCalendarDate(int year, int month, int day) {
		ensureCalendar();
		// Calendar months count from 0, so month 2 is March; the time of day is kept.
		calendar.set(year, month, day);
	}

	public Context getContext() {
		return context;
	}

	public TrainStation getTrainStartStation() {
		// Stored as JSON in the train_station file; null when never saved or when the text does
		// not parse.
		String json = context.getSharedPreferences("train_station",
				Context.MODE_PRIVATE).getString("train_start_station", null);
		TrainStation trainStartStation = null;
		if (json != null) {
			try {

				trainStartStation = JSON.parseObject(json,
						new TypeReference<TrainStation>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
				trainStartStation = null;
			}
		}
		return trainStartStation;
	}

	public TrainStation getTrainEndStation() {
		String json = context.getSharedPreferences("train_station",
				Context.MODE_PRIVATE).getString("train_end_station", null);
		TrainStation trainEndStation = null;
		if (json != null) {
			try {

				trainEndStation = JSON.parseObject(json,
						new TypeReference<TrainStation>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
				trainEndStation = null;
			}
		}
		return trainEndStation;
	}

	public void swapStations() {

		// Both stations are read before either is written, so the start value is not lost.
		TrainStation temp = getTrainStartStation();
		setStartTrainStation(getTrainEndStation());
		setEndTrainStation(temp);

	}

	public Calendar getCalendar() {
		// Returns the live calendar; changing it changes the selected day for every caller.
		ensureCalendar();
		return calendar;
	}

	public void nextDay() {
		ensureCalendar();
		this.calendar.add(Calendar.DATE, 1);
	}

	public void previousDay() {
		ensureCalendar();
		this.calendar.add(Calendar.DATE, -1);
	}

	public int getYear() {
		ensureCalendar();
		return calendar.get(Calendar.YEAR);
	}

	public void init(Context ctx) {
		this.context = ctx;
	}

	public int getDayOfWeek() {
		ensureCalendar();
		// Calendar numbers the days from Sunday as 1 to Saturday as 7.
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	public String getTodayDate() {

		// A fresh calendar each call: today's date, unrelated to the selected day.
		Calendar c = Calendar.getInstance();
		String date = CommonUtils.formatDate(c, "yyyy-MM-dd");
		return date;

	}

	public String getSelectedDate() {
		ensureCalendar();
		return CommonUtils.formatDate(calendar, "yyyy-MM-dd");
	}

	public String getSelectedDateDisplay() {
		ensureCalendar();
		return CommonUtils.formatDate(calendar, "MM月dd日");
	}

	public String getSelectedDateLabel() {
		ensureCalendar();
		// Offsets 0, 1 and 2 replace the weekday name with the words for today, tomorrow and the
		// day after; others keep the weekday.
		int offset = getDayOffset();
		String weekDay = CommonUtils.mapDigitToName(getDayOfWeek());
		if (offset == 0)
			weekDay = "今天";
		if (offset == 1)
			weekDay = "明天";
		if (offset == 2)
			weekDay = "后天";
		return CommonUtils.formatDate(calendar, "MM-dd") + " " + weekDay;
	}

	/**
	 * 
	 * @return Integer Today is 0, tomorrow is 1 etc, the day before is -1
	 */
	public int getDayOffset() {
		// Both instants are formatted to yyyy-MM-dd and parsed back to drop the time of day before
		// subtracting.
		String today = new SimpleDateFormat("yyyy-MM-dd")
				.format(Calendar.getInstance().getTime());
		String selectedDay = new SimpleDateFormat("yyyy-MM-dd")
				.format(getCalendar().getTime());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		int offsetDay = -1;
		try {
			Date todayDate = dateFormat.parse(today);
			Date selectedDate = dateFormat.parse(selectedDay);
			// Integer division by the millis in a day: selected tomorrow at 09:00 seen now at
			// 23:00 gives two midnights one day apart, so 1.
			offsetDay = (int) ((selectedDate.getTime() - todayDate.getTime()) / (1000 * 60 * 60 * 24));
		} catch (Exception e) {
		}
		// Stays -1 if parsing throws.
		return offsetDay;
	}

	public String getStoredPassword() {
		// Null when no password was saved; user name and rand code below behave the same.
		String password = context
				.getSharedPreferences("user", Context.MODE_PRIVATE).getString(
						"user_password", null);
		return password;
	}

	public String getUserName() {
		String userName = context.getSharedPreferences("user",
				Context.MODE_PRIVATE).getString("user_name", null);
		return userName;
	}

	public String getRandCode() {
		String randCode = context.getSharedPreferences("user",
				Context.MODE_PRIVATE).getString("rand_code", null);
		return randCode;
	}

	public TrainItem getTrainItem() {
		return trainItem;
	}

	public void setAlipayGateway(AlipayGateway alipayGateway) {
		this.alipayGateway = alipayGateway;
	}

	public void setContactPhone(String contactPhone) {
		context.getSharedPreferences("order",
				Context.MODE_PRIVATE).edit().putString("contact_phone", contactPhone)
				.commit();
	}

	public void setEndTrainStation(TrainStation trainEndStation) {
		context.getSharedPreferences("train_station",
				Context.MODE_PRIVATE).edit()
				.putString("train_end_station", JSON.toJSONString(trainEndStation))
				.commit();
	}

	public void setGlobalRepeatSubmitToken(String globalRepeatSubmitToken) {
		this.globalRepeatSubmitToken = globalRepeatSubmitToken;
	}

	public void setHighSpeedRail(boolean highSpeedRail) {
		this.highSpeedRail = highSpeedRail;
	}

	public void setInitTrainStation(boolean firstInit) {
		context.getSharedPreferences("init",
				Context.MODE_PRIVATE).edit()
				.putBoolean("init_train_station", firstInit)
				.commit();
	}

	public void setIsStartTrainStation(boolean isStartTrainStation) {
		// Chooses which end setTrainStation fills.
		context.getSharedPreferences("train_station",
				Context.MODE_PRIVATE)
				.edit()
				.putBoolean("isStartTrainStation", isStartTrainStation)
				.commit();
	}

	public void setKeyCheckIsChange(String keyCheckIsChange) {
		this.keyCheckIsChange = keyCheckIsChange;
	}

	public void setLeftTicketStr(String leftTicketStr) {
		this.leftTicketStr = leftTicketStr;
	}

	public void setLogin(boolean login) {
		context.getSharedPreferences("config",
				Context.MODE_PRIVATE).edit().putBoolean("login", login)
				.commit();
	}

	public void setMyOrders(List<OrderDTOData> myOrders) {
		// A null list is stored as an empty one, so after any set the getter never returns null;
		// before the first set it returns null. The two order setters below do the same.
		this.myOrders = myOrders == null ? new ArrayList<OrderDTOData>()
				: myOrders;
	}

	public void setMyOrdersHistory(List<OrderDTOData> myOrdersHistory) {
		this.myOrdersHistory = myOrdersHistory == null ? new ArrayList<OrderDTOData>()
				: myOrdersHistory;
	}

	public void setNoCompleteOrders(List<OrderDTOData> noCompleteOrders) {
		this.noCompleteOrders = noCompleteOrders == null ? new ArrayList<OrderDTOData>()
				: noCompleteOrders;
	}

	public void setOldPassengerStr(String oldPassengerStr) {
		this.oldPassengerStr = oldPassengerStr;
	}

	public void setOrder(OrderDTOData order) {
		this.order = order;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPassenger(Passenger passenger) {
		this.passenger = passenger;
	}

	public void setPassengerTicketStr(String passengerTicketStr) {
		this.passengerTicketStr = passengerTicketStr;
	}

	public void setPassengersList(List<Passenger> passengersList) {
		this.passengersList = passengersList;
	}

	public void setPayForm(PayForm payForm) {
		this.payForm = payForm;
	}

	public void setPayGateway(PayGateway payGateway) {
		this.payGateway = payGateway;
	}

	public void setQrPayLoopCheck(QrPayLoopCheck qrPayLoopCheck) {
		this.qrPayLoopCheck = qrPayLoopCheck;
	}

	public void setRandCode(String randCode) {
		context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("rand_code", randCode).commit();
	}

	public void setSelectPassengersMap(
			LinkedHashMap<String, Passenger> selectPassengersMap) {
		this.selectPassengersMap = selectPassengersMap;
	}

	public void setStartTrainStation(TrainStation trainStartStation) {
		context.getSharedPreferences("train_station",
				Context.MODE_PRIVATE).edit()
				.putString("train_start_station", JSON.toJSONString(trainStartStation))
				.commit();
	}

	public void setTmpPassengersMap(
			LinkedHashMap<String, Passenger> tmpPassengersMap) {
		this.tmpPassengersMap = tmpPassengersMap;
	}

	public void setTrainItem(TrainItem trainItem) {
		this.trainItem = trainItem;
	}

	public void setTrainItemList(List<TrainItem> trainItemList) {
		this.trainItemList = trainItemList;
	}

	public void setTrainSeat(TrainSeat trainSeat) {
		this.trainSeat = trainSeat;
	}

	public void setTrainStation(TrainStation trainStation) {
		boolean isStartTrainStation = context
				.getSharedPreferences("train_station",
						Context.MODE_PRIVATE).getBoolean(
						"isStartTrainStation", true);
		if (isStartTrainStation) {
			setStartTrainStation(trainStation);
		} else {
			setEndTrainStation(trainStation);
		}
	}

	public void setUserName(String username) {
		context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("user_name", username).commit();
	}

	public void setUserPassword(String password) {
		context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("user_password", password).commit();
	}

	public void setWebBusiness(WebBusiness webBusiness) {
		this.webBusiness = webBusiness;
	}

	public boolean isHighSpeedRail() {
		return highSpeedRail;
	}

	public String getAppName() {
		// Read from the string resources on the first call and cached after.
		if (appName == null) {
			appName = context.getString(R.string.app_name);
		}
		return appName;
	}

	public String getChannel() {
		// Not cached: asks ChannelUtils on each call, falling back to "unknow".
		return ChannelUtils.getChannel(context, "unknow");
	}

	public String getDeviceId() {
		// Cached after the first call; the value comes from CommonUtils.getVersionName.
		if (deviceId == null) {
			deviceId = CommonUtils.getVersionName(context);
		}
		return deviceId;
	}

	public String getBaiduUserId() {
		// Reads the preference again while the value is null or the "none" default, so an id
		// stored later is picked up on the next call and then cached.
		if (baiduUserId == null || baiduUserId.equals("none")) {
			baiduUserId = context.getSharedPreferences("baidu_sdk",
					Context.MODE_PRIVATE).getString("baidu_user_id", "none");
		}
		return baiduUserId;
	}

	public int getDefaultSeatType() {
		return 4;
	}

	private Calendar getDefaultCalendar(int daysFromToday) {
		// Now plus the given days, keeping the current time of day; a negative count goes back.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, daysFromToday);
		return c;
	}

	/**
	 * Returns null when the key is missing or the JSON does not parse, printing the parse error.
	 */
	private <T> T readJson(String prefs, String key, TypeReference<T> type) {
		String json = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, null);
		if (json != null) {
			try {
				return JSON.parseObject(json, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	private void writeJson(String prefs, String key, Object value) {
		context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit()
				.putString(key, value == null ? null : JSON.toJSONString(value)).commit();
	}

	private String readString(String prefs, String key, String defaultValue) {
		return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	private void writeString(String prefs, String key, String value) {
		context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}


	public void setCalendarDate(Date date) {
		ensureCalendar();
		// Replaces the whole instant, time of day included.
		calendar.setTime(date);
	}


	private Airport departureAirport;
	private Airport arrivalAirport;
	/**
	 * Starts true, so the first airport picked fills the departure.
	 */
	private boolean choosingDeparture = true;

	public Airport getDepartureAirport() {
		return departureAirport;
	}

	public void setDepartureAirport(Airport departureAirport) {
		this.departureAirport = departureAirport;
	}

	public Airport getArrivalAirport() {
		return arrivalAirport;
	}

	public void setArrivalAirport(Airport arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}

	public boolean isChoosingDeparture() {
		return choosingDeparture;
	}

	public void setChoosingDeparture(boolean choosingDeparture) {
		this.choosingDeparture = choosingDeparture;
	}

	// the airport picked in AirportActivity fills the end that is being chosen
	public void setSelectedAirport(Airport airport) {
		if (choosingDeparture) {
			setDepartureAirport(airport);
		} else {
			setArrivalAirport(airport);
		}
	}

	// the flight counterpart of swapStations: exchanges departure and arrival airports
	public void clearFlightSelection() {
		Airport temp = departureAirport;
		departureAirport = arrivalAirport;
		arrivalAirport = temp;
	}


	private List<Flight> flightList;
	private Flight selectedFlight;
	private Cabin selectedCabin;
	private List<FlightInsurance> flightInsurances;
	/**
	 * Never null; adding an id twice keeps one copy, and removing an absent id does nothing.
	 */
	private Set<Long> selectedInsuranceIds = new HashSet<Long>();
	private String flightExpressInfo;
	private int passengerLimit;
	private List<FlightHotCity> flightHotCities;
	private List<FlightHotFlight> flightHotFlights;

	public List<Flight> getFlightList() {
		return flightList;
	}

	public void setFlightList(List<Flight> flightList) {
		this.flightList = flightList;
	}

	public Flight getSelectedFlight() {
		return selectedFlight;
	}

	public void setSelectedFlight(Flight selectedFlight) {
		this.selectedFlight = selectedFlight;
	}

	public Cabin getSelectedCabin() {
		return selectedCabin;
	}

	public void setSelectedCabin(Cabin selectedCabin) {
		this.selectedCabin = selectedCabin;
	}

	public List<FlightInsurance> getFlightInsurances() {
		return flightInsurances;
	}

	public void setFlightInsurances(List<FlightInsurance> flightInsurances) {
		this.flightInsurances = flightInsurances;
	}

	public boolean isInsuranceSelected(long insuranceId) {
		return selectedInsuranceIds.contains(insuranceId);
	}

	public void setInsuranceSelected(long insuranceId, boolean selected) {
		if (selected) {
			selectedInsuranceIds.add(insuranceId);
		} else {
			selectedInsuranceIds.remove(insuranceId);
		}
	}

	public String getFlightExpressInfo() {
		return flightExpressInfo;
	}

	public void setFlightExpressInfo(String flightExpressInfo) {
		this.flightExpressInfo = flightExpressInfo;
	}

	public int getPassengerLimit() {
		return passengerLimit;
	}

	public List<FlightHotCity> getFlightHotCities() {
		return flightHotCities;
	}

	public void setFlightHotCities(List<FlightHotCity> flightHotCities) {
		this.flightHotCities = flightHotCities;
	}

	public List<FlightHotFlight> getFlightHotFlights() {
		return flightHotFlights;
	}

	public void setFlightHotFlights(List<FlightHotFlight> flightHotFlights) {
		this.flightHotFlights = flightHotFlights;
	}

	public String getContactName() {
		return readString("order", "contact_name", null);
	}

	public void setContactName(String contactName) {
		writeString("order", "contact_name", contactName);
	}


	private LRULinkedHashMap<String, TrainQueryRecord> trainQueryRecords;
	private LRULinkedHashMap<String, FlightQueryRecord> flightQueryRecords;

	public LRULinkedHashMap<String, TrainQueryRecord> getTrainQueryRecords() {
		if (trainQueryRecords == null) {
			// Read from preferences once and cached; changes made to the returned map are saved
			// only by passing it to the setter.
			trainQueryRecords = readJson("query_record", "train_query_records",
					new TypeReference<LRULinkedHashMap<String, TrainQueryRecord>>() {
					});
			// A missing or unreadable saved map becomes an empty one, so the getter never returns
			// null.
			if (trainQueryRecords == null) {
				trainQueryRecords = new LRULinkedHashMap<String, TrainQueryRecord>();
			}
		}
		return trainQueryRecords;
	}

	public void setTrainQueryRecords(LRULinkedHashMap<String, TrainQueryRecord> records) {
		// Updates the cache and the stored JSON together; storing null removes the key, so the
		// next get reads nothing and starts an empty map.
		this.trainQueryRecords = records;
		writeJson("query_record", "train_query_records", records);
	}

	public LRULinkedHashMap<String, FlightQueryRecord> getFlightQueryRecords() {
		if (flightQueryRecords == null) {
			flightQueryRecords = readJson("query_record", "flight_query_records",
					new TypeReference<LRULinkedHashMap<String, FlightQueryRecord>>() {
					});
			if (flightQueryRecords == null) {
				flightQueryRecords = new LRULinkedHashMap<String, FlightQueryRecord>();
			}
		}
		return flightQueryRecords;
	}

	public void setFlightQueryRecords(LRULinkedHashMap<String, FlightQueryRecord> records) {
		this.flightQueryRecords = records;
		writeJson("query_record", "flight_query_records", records);
	}


	private Calendar hotelCheckInDate;
	private Calendar hotelCheckOutDate;
	/**
	 * Starts at 1; nothing here derives it from the check-in and check-out dates, so callers keep
	 * it in step.
	 */
	private int nightCount = 1;
	private int pickDateCode = -1;

	// the check-in day as a Calendar; the setters below change this same object
	public Calendar getHotelInCalendar() {
		// Defaults to now, and the check-out day below to one day ahead, the first time either is
		// asked for.
		if (hotelCheckInDate == null) {
			hotelCheckInDate = getDefaultCalendar(0);
		}
		return hotelCheckInDate;
	}

	public Calendar getHotelLeaveCalendar() {
		if (hotelCheckOutDate == null) {
			hotelCheckOutDate = getDefaultCalendar(1);
		}
		return hotelCheckOutDate;
	}

	public String getHotelCheckInDate() {
		return CommonUtils.formatDate(getHotelInCalendar(), "yyyy-MM-dd");
	}

	public void setHotelCheckInDate(String date) {
		Calendar parsed = CommonUtils.parseCalendar(date, "yyyy-MM-dd");
		// A date that does not parse leaves the stored day unchanged; setTime changes the same
		// Calendar object, so anyone holding it sees the new day.
		if (parsed != null) {
			getHotelInCalendar().setTime(parsed.getTime());
		}
	}

	public String getHotelCheckOutDate() {
		return CommonUtils.formatDate(getHotelLeaveCalendar(), "yyyy-MM-dd");
	}

	public void setHotelCheckOutDate(String date) {
		Calendar parsed = CommonUtils.parseCalendar(date, "yyyy-MM-dd");
		if (parsed != null) {
			// Goes through the Date setter so both forms update the same Calendar.
			setHotelCheckOutDate(parsed.getTime());
		}
	}

	public void setHotelCheckOutDate(Date date) {
		getHotelLeaveCalendar().setTime(date);
	}

	public String getDefaultLeaveDate() {
		// A fresh date one day from now on each call, independent of the stored check-out day.
		return CommonUtils.formatDate(getDefaultCalendar(1), "yyyy-MM-dd");
	}

	public int getNightCount() {
		return nightCount;
	}

	public void setNightCount(int nightCount) {
		this.nightCount = nightCount;
	}

	// 0: the check-in day is being picked, 1: the check-out day, -1: neither (train or flight date)
	public int getPickDateCode() {
		return pickDateCode;
	}

	public void setPickDateCode(int pickDateCode) {
		this.pickDateCode = pickDateCode;
	}

	public String formatDate(Calendar date) {
		return CommonUtils.formatDate(date, "MM月dd日");
	}

	// whole calendar days from start to end, e.g. 2016-03-01 to 2016-03-03 gives 2
	public int getDaysBetween(Calendar start, Calendar end) {
		// Clones so the callers' calendars keep their times; only the copies are set to midnight.
		Calendar from = (Calendar) start.clone();
		Calendar to = (Calendar) end.clone();
		for (Calendar c : new Calendar[] { from, to }) {
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
		}
		// Rounding instead of truncating keeps a day of 23 or 25 hours, as at a clock change,
		// counted as one.
		return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (1000d * 60 * 60 * 24));
	}

	public int getDaysFromToday(Calendar date) {
		// Measured from now, so tomorrow gives 1 and yesterday gives -1.
		return getDaysBetween(Calendar.getInstance(), date);
	}


	private HotelCity hotelCity;
	private HotelDistrict hotelDistrict;
	private String hotelKeyword;
	private String hotelSortType;
	// empty (not null) until a search sets them: the hotel forms read them on first show
	private LinkedHashMap<String, HotelStar> hotelStars = new LinkedHashMap<>();
	private LinkedHashMap<String, HotelPriceRange> hotelPriceRanges = new LinkedHashMap<>();
	private HotelSelector hotelSelector;
	private String latitude;
	private String longitude;
	private HotelCity locationCity;
	private String locationAddress;

	public HotelCity getHotelCity() {
		return hotelCity;
	}

	public void setHotelCity(HotelCity hotelCity) {
		this.hotelCity = hotelCity;
	}

	public HotelDistrict getHotelDistrict() {
		return hotelDistrict;
	}

	public void setHotelDistrict(HotelDistrict hotelDistrict) {
		this.hotelDistrict = hotelDistrict;
	}

	public String getHotelKeyword() {
		return hotelKeyword;
	}

	public void setHotelKeyword(String hotelKeyword) {
		this.hotelKeyword = hotelKeyword;
	}

	// one of Constants.CONFIG.starRatings, the codes behind the sortTypes labels
	public String getHotelSortType() {
		return hotelSortType;
	}

	public void setHotelSortType(String hotelSortType) {
		this.hotelSortType = hotelSortType;
	}

	public LinkedHashMap<String, HotelStar> getHotelStars() {
		return hotelStars;
	}

	public void setHotelStars(LinkedHashMap<String, HotelStar> hotelStars) {
		this.hotelStars = hotelStars;
	}

	public LinkedHashMap<String, HotelPriceRange> getHotelPriceRanges() {
		return hotelPriceRanges;
	}

	public void setHotelPriceRanges(LinkedHashMap<String, HotelPriceRange> hotelPriceRanges) {
		this.hotelPriceRanges = hotelPriceRanges;
	}

	public HotelSelector getHotelSelector() {
		return hotelSelector;
	}

	public void setHotelSelector(HotelSelector hotelSelector) {
		this.hotelSelector = hotelSelector;
	}

	// the device position; nothing in the build locates the device, so these stay null
	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public HotelCity getLocationCity() {
		return locationCity;
	}

	public String getLocationAddress() {
		return locationAddress;
	}


	private String hotelId;
	private int hotelDetailType;
	private HotelInfo hotelInfo;
	private RoomInfo roomInfo;
	private List<HotelPrice> hotelPrices;
	private String totalPrice;
	private String roomCount;
	private boolean mailInvoice;
	private List<HotelRefundReason> hotelRefundReasons;

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setHotelDetailType(int hotelDetailType) {
		this.hotelDetailType = hotelDetailType;
	}

	public HotelInfo getHotelInfo() {
		return hotelInfo;
	}

	public void setHotelInfo(HotelInfo hotelInfo) {
		this.hotelInfo = hotelInfo;
	}

	public RoomInfo getRoomInfo() {
		return roomInfo;
	}

	public void setRoomInfo(RoomInfo roomInfo) {
		this.roomInfo = roomInfo;
	}

	public List<HotelPrice> getHotelPrices() {
		return hotelPrices;
	}

	public void setHotelPrices(List<HotelPrice> hotelPrices) {
		this.hotelPrices = hotelPrices;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(String roomCount) {
		this.roomCount = roomCount;
	}

	public boolean isMailInvoice() {
		return mailInvoice;
	}

	public void setMailInvoice(boolean mailInvoice) {
		this.mailInvoice = mailInvoice;
	}

	public List<HotelRefundReason> getHotelRefundReasons() {
		return hotelRefundReasons;
	}

	public void setHotelRefundReasons(List<HotelRefundReason> hotelRefundReasons) {
		this.hotelRefundReasons = hotelRefundReasons;
	}


	private int orderType;
	private OrderDetail orderDetail;
	private List<String> refundReasons;
	private Coupon selectedCoupon;
	private List<Coupon> usableCoupons;
	private Insurance insurance;
	private List<Insurance> insuranceList;

	// 0 and 1: train, 2: flight, 3: hotel
	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public OrderDetail getOrderDetail() {
		return orderDetail;
	}

	public void setOrderDetail(OrderDetail orderDetail) {
		this.orderDetail = orderDetail;
	}

	// train (12306) refund reasons
	public List<String> getRefundReasons() {
		return refundReasons;
	}

	public void setRefundReasons(List<String> refundReasons) {
		this.refundReasons = refundReasons;
	}

	public Coupon getSelectedCoupon() {
		return selectedCoupon;
	}

	public void setSelectedCoupon(Coupon selectedCoupon) {
		this.selectedCoupon = selectedCoupon;
	}

	public List<Coupon> getUsableCoupons() {
		return usableCoupons;
	}

	public void setUsableCoupons(List<Coupon> usableCoupons) {
		this.usableCoupons = usableCoupons;
	}

	public Insurance getInsurance() {
		return insurance;
	}

	public void setInsurance(Insurance insurance) {
		this.insurance = insurance;
	}

	public List<Insurance> getInsuranceList() {
		return insuranceList;
	}

	public String getPostName() {
		// Unlike the contact name, the postal fields default to an empty string rather than null.
		return readString("order", "post_name", "");
	}

	public void setPostName(String postName) {
		writeString("order", "post_name", postName);
	}

	public String getPostPhone() {
		return readString("order", "post_phone", "");
	}

	public void setPostPhone(String postPhone) {
		writeString("order", "post_phone", postPhone);
	}

	public String getPostCode() {
		return readString("order", "post_code", "");
	}

	public void setPostCode(String postCode) {
		writeString("order", "post_code", postCode);
	}

	public String getPostAddress() {
		return readString("order", "post_address", "");
	}

	public void setPostAddress(String postAddress) {
		writeString("order", "post_address", postAddress);
	}


	private User user;
	private boolean userLoaded;
	private String wxAuthCode;
	private String wxAppId;
	private String wxAppSecret;

	public User getUser() {
		// The flag tells "not read yet" from "read and absent", so a missing user is read from
		// preferences only once.
		if (!userLoaded) {
			user = readJson("user", "app_user", new TypeReference<User>() {
			});
			userLoaded = true;
		}
		return user;
	}

	public void setUser(User user) {
		this.user = user;
		// Storing null removes the saved user while the flag stays set, so getUser returns null
		// without reading.
		userLoaded = true;
		writeJson("user", "app_user", user);
	}

	public String getLeyouUserName() {
		User current = getUser();
		// The stored user's phone, or null when no user is saved.
		return current == null ? null : current.getUser_phone();
	}

	// the phone number last used to sign in to the app
	public String getMobile() {
		return readString("user", "mobile", null);
	}

	public void setMobile(String mobile) {
		writeString("user", "mobile", mobile);
	}

	// the 12306 account that is signed in now, null when signed out
	public String getLoginAccount() {
		return readString("user", "login_account", null);
	}

	public void setLoginAccount(String loginAccount) {
		writeString("user", "login_account", loginAccount);
	}

	public String getWxAuthCode() {
		return wxAuthCode;
	}

	public void setWxAuthCode(String wxAuthCode) {
		this.wxAuthCode = wxAuthCode;
	}

	public String getWxAppId() {
		return wxAppId;
	}

	public void setWxAppId(String wxAppId) {
		this.wxAppId = wxAppId;
	}

	public String getWxAppSecret() {
		return wxAppSecret;
	}

	public void setWxAppSecret(String wxAppSecret) {
		this.wxAppSecret = wxAppSecret;
	}

	// app user's phone -> WeChat open id
	public LinkedHashMap<String, String> getWxOpenIdMap() {
		// Read on every call with no cache; null when nothing is saved, and changes to the
		// returned map are saved only by setWxOpenIdMap.
		return readJson("user", "wx_open_id_map", new TypeReference<LinkedHashMap<String, String>>() {
		});
	}

	public void setWxOpenIdMap(LinkedHashMap<String, String> map) {
		writeJson("user", "wx_open_id_map", map);
	}


	private List<AppBanner> appBanners;
	private List<Information> informationList;
	private List<Bulletin> bulletinList;
	private List<RecommendApp> recommendApps;
	private String pushMessage;

	public List<AppBanner> getAppBanners() {
		return appBanners;
	}

	public void setAppBanners(List<AppBanner> appBanners) {
		this.appBanners = appBanners;
	}

	// the banner picture URLs last shown, as a JSON array, for the next start
	public String getBannerCacheJson() {
		// Returns the raw JSON written by setBannerUrls, or null when none was saved.
		return readString("banner", "banner_urls", null);
	}

	public void setBannerUrls(List<String> urls) {
		writeJson("banner", "banner_urls", urls);
	}

	public AppBanner getLastPopBanner() {
		return readJson("banner", "last_pop_banner", new TypeReference<AppBanner>() {
		});
	}

	public void setLastPopBanner(AppBanner banner) {
		writeJson("banner", "last_pop_banner", banner);
	}

	public int getPopShownCount() {
		// Zero when no count was saved.
		return context.getSharedPreferences("banner", Context.MODE_PRIVATE).getInt("pop_shown_count", 0);
	}

	public void setPopShownCount(int count) {
		context.getSharedPreferences("banner", Context.MODE_PRIVATE).edit().putInt("pop_shown_count", count)
				.commit();
	}

	public SplashScreenImg getSplashScreenImg() {
		return readJson("banner", "splash_screen_img", new TypeReference<SplashScreenImg>() {
		});
	}

	public void setSplashScreenImg(SplashScreenImg splashScreenImg) {
		writeJson("banner", "splash_screen_img", splashScreenImg);
	}

	public List<Information> getInformationList() {
		return informationList;
	}

	public void setInformationList(List<Information> informationList) {
		this.informationList = informationList;
	}

	public List<Bulletin> getBulletinList() {
		return bulletinList;
	}

	public void setBulletinList(List<Bulletin> bulletinList) {
		this.bulletinList = bulletinList;
	}

	public List<RecommendApp> getRecommendApps() {
		return recommendApps;
	}

	public void setRecommendApps(List<RecommendApp> recommendApps) {
		this.recommendApps = recommendApps;
	}

	// the custom content of the push notification last opened
	public String getPushMessage() {
		return pushMessage;
	}

	public void setPushMessage(String pushMessage) {
		this.pushMessage = pushMessage;
	}


	public int getAirportVersion() {
		// Zero when no version was saved.
		return context.getSharedPreferences("version", Context.MODE_PRIVATE).getInt("airport_version", 0);
	}

	public void setAirportVersion(int airportVersion) {
		context.getSharedPreferences("version", Context.MODE_PRIVATE).edit()
				.putInt("airport_version", airportVersion).commit();
	}

}
