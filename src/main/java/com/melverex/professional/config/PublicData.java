package com.melverex.professional.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.entities.AlipayGateway;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.model.entities.PayForm;
import com.melverex.professional.model.entities.PayGateway;
import com.melverex.professional.model.entities.QrPayLoopCheck;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.entities.TrainSeat;
import com.melverex.professional.model.entities.WebBusiness;
import com.melverex.professional.utils.ChannelUtils;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class PublicData {
	private static PublicData instance;
	private static Object instanceLock = new Object();

	public TrainSeat getTrainSeat() {
		return trainSeat;
	}

	public String getContactPhone() {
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

	private void ensureCalendar() {
		if (calendar == null) {
			this.calendar = Calendar.getInstance();
			this.calendar.add(Calendar.DATE, 1);
		}
	}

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
		List<String> list = new ArrayList<String>();
		list.add(getDeviceId());
		list.add(getChannel());
		return list;
	}

	public String buildCookies(int type) {

		String cookies = "";

		TrainStation trainStartStation = getTrainStartStation();
		TrainStation trainEndStation = getTrainEndStation();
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
		calendar.set(year, month, day);
	}

	public Context getContext() {
		return context;
	}

	public TrainStation getTrainStartStation() {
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

		TrainStation temp = getTrainStartStation();
		setStartTrainStation(getTrainEndStation());
		setEndTrainStation(temp);

	}

	public Calendar getCalendar() {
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
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	public String getTodayDate() {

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
		String today = new SimpleDateFormat("yyyy-MM-dd")
				.format(Calendar.getInstance().getTime());
		String selectedDay = new SimpleDateFormat("yyyy-MM-dd")
				.format(getCalendar().getTime());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		int offsetDay = -1;
		try {
			Date todayDate = dateFormat.parse(today);
			Date selectedDate = dateFormat.parse(selectedDay);
			offsetDay = (int) ((selectedDate.getTime() - todayDate.getTime()) / (1000 * 60 * 60 * 24));
		} catch (Exception e) {
		}
		return offsetDay;
	}

	public String getStoredPassword() {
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
		if (appName == null) {
			appName = context.getString(R.string.app_name);
		}
		return appName;
	}

	public String getChannel() {
		return ChannelUtils.getChannel(context, "unknow");
	}

	public String getDeviceId() {
		if (deviceId == null) {
			deviceId = CommonUtils.getVersionName(context);
		}
		return deviceId;
	}

	public String getBaiduUserId() {
		if (baiduUserId == null || baiduUserId.equals("none")) {
			baiduUserId = context.getSharedPreferences("baidu_sdk",
					Context.MODE_PRIVATE).getString("baidu_user_id", "none");
		}
		return baiduUserId;
	}

	public int getDefaultSeatType() {
		return 4;
	}

	// Added for the model layer (OrderModel, OtherModel, StationModel): the signed-in app user, the flight
	// being booked, the hotel being viewed, the WeChat app keys and the version of the stored airport list.
	private com.melverex.professional.model.entities.User user;
	private com.melverex.professional.model.entities.Flight selectedFlight;
	private com.melverex.professional.model.entities.Cabin selectedCabin;
	private String contactName;
	private String flightExpressInfo;
	private String hotelId;
	private int airportVersion;

	public com.melverex.professional.model.entities.User getUser() {
		return user;
	}

	public void setUser(com.melverex.professional.model.entities.User user) {
		this.user = user;
	}

	public com.melverex.professional.model.entities.Flight getSelectedFlight() {
		return selectedFlight;
	}

	public void setSelectedFlight(com.melverex.professional.model.entities.Flight selectedFlight) {
		this.selectedFlight = selectedFlight;
	}

	public com.melverex.professional.model.entities.Cabin getSelectedCabin() {
		return selectedCabin;
	}

	public void setSelectedCabin(com.melverex.professional.model.entities.Cabin selectedCabin) {
		this.selectedCabin = selectedCabin;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getFlightExpressInfo() {
		return flightExpressInfo;
	}

	public void setFlightExpressInfo(String flightExpressInfo) {
		this.flightExpressInfo = flightExpressInfo;
	}

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getWxAppId() {
		return "YOUR_WX_APP_ID";
	}

	public String getWxAppSecret() {
		return "YOUR_WX_APP_SECRET";
	}

	public int getAirportVersion() {
		return airportVersion;
	}

	public void setAirportVersion(int airportVersion) {
		this.airportVersion = airportVersion;
	}

}
