package com.melverex.professional.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.app.LyBaseResponse;
import com.melverex.professional.app.MainApplication;
import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.config.Constants;
import com.melverex.professional.greendao.DaoSession;
import com.melverex.professional.greendao.HotelBusinessDistrict;
import com.melverex.professional.greendao.HotelCity;
import com.melverex.professional.greendao.HotelCityDao;
import com.melverex.professional.greendao.HotelDistrict;
import com.melverex.professional.greendao.HotelProvince;
import com.melverex.professional.model.entities.HotelProvinceList;
import com.melverex.professional.model.entities.Ticket;
import com.syrotra.huochepiaotong.R;
import com.tendcloud.tenddata.TCAgent;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用工具类
 */
public class CommonUtils {

	public static int dpToPx(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	public static int parseIntOrDefault(String str, int defaultValue) {
		int returnDefault = defaultValue;
		try {
			returnDefault = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return returnDefault;
	}

	private static int weightedSum(int characters[]) {
		int sum = 0;
		int weights[] = checksumWeights;
		if (weights.length == characters.length) {
			for (int i = 0; i < characters.length; i++) {
				for (int j = 0; j < weights.length; j++) {
					sum = i == j ? sum + characters[i] * weights[j] : sum;
				}
			}
		}

		return sum;
	}

	private static final int checksumWeights[] = {};

	public static long parseLongOrDefault(String str) {
		return parseIntOrDefault(str, 0);
	}

	public static String mapDigitToText(int digit) {
		String stringRetValue = "";
		switch (digit) {
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		case 7:
			break;
		}
		return stringRetValue;
	}

	public static String getAppPackage(Context ct) {
		String stringRetValue = null;
		try {
			PackageInfo pkg = ct.getPackageManager().getPackageInfo(
					ct.getPackageName(), 0);
			String packageVersionName = pkg.versionName;
			int packageVersionCode = pkg.versionCode;
			stringRetValue = pkg.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return stringRetValue;
	}

	public static String getMetaDataString(Context context, String key) {
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			return appInfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String regexGroup(String inputString, String expression) {
		Pattern r = Pattern.compile(expression);
		Matcher m = r.matcher(inputString);
		if (m.find()) {
			return m.group(1);
		} else {
			return null;
		}
	}

	public static String formatDate(Calendar calendar, String pattern) {
		Date date = calendar.getTime();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
		return simpleDateFormat.format(date);
	}

	public static void showBlankToast() {
		showInfo("");
	}

	// direction: 0 向左滑入新页面，1 向右滑回
	private static void startActivityWithTransition(
			BaseActivity activity, int direction, Class<?> target, Bundle extra) {
		Intent intent = new Intent();
		intent.setClass(activity, target);
		if (extra != null) {
			intent.putExtras(extra);
		}
		activity.startActivity(intent);
		if (direction == 0) {
			activity.overridePendingTransition(R.anim.slide_enter_right,
					R.anim.slide_exit_left);
		} else {
			if (direction == 1) {
				activity.overridePendingTransition(R.anim.slide_enter_left,
						R.anim.slide_exit_right);
			}
		}
		activity.releaseResources();
		activity.finish();
	}

	private static Class<?> previousActivityClass;

	public static void returnToPreviousActivity(BaseActivity activity,
			Bundle bundle) {

		if (previousActivityClass != null) {
			startActivityWithTransition(activity, 1, previousActivityClass,
					bundle);
		} else {
			activity.finish();
		}
	}

	public static void openActivity(BaseActivity activity, Class<?> target) {
		startActivityWithTransition(activity, 0, target, null);
	}

	public static void openActivityAndRemember(BaseActivity activity,
			Class<?> target, boolean remember) {
		if (remember) {
			previousActivityClass = activity.getClass();
		}
		startActivityWithTransition(activity, 0, target, null);
	}

	public static boolean isNumberInRange(String number, int min, int max) {
		return Pattern.matches(min + "," + max + "}", number);
	}

	public static int[] toIntArray(char characters[]) {
		int integers[] = new int[characters.length];
		int i = 0;
		for (char c : characters) {
			integers[i] = Integer.parseInt(String.valueOf(c));
			i++;
		}
		return integers;
	}

	public static int pxToDp(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static String mapDigitToName(int digit) {
		String stringRetValue = "";
		switch (digit) {
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		case 7:
			break;
		}
		return stringRetValue;
	}

	public static String getVersionName(Context ct) {
		String versionName = "";
		try {
			PackageInfo pkg = ct.getPackageManager().getPackageInfo(
					ct.getPackageName(), 0);
			versionName = pkg.versionName;
			int versionCode = pkg.versionCode;
			if (versionName == null || versionName.length() <= 0) {
				versionName = "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}

	public static String getSignatureMd5(Context context, String packageName) {
		Signature[] signatures = getPackageSignatures(context, packageName);
		if (signatures == null || signatures.length == 0) {
			return null;
		}

		String certificate = MD5.encode(signatures[0].toByteArray());
		return certificate;
	}

	public static void openActivityReverse(BaseActivity activity,
			Class<?> target) {
		startActivityWithTransition(activity, 1, target, null);
	}

	public static boolean isMobileNumber(String inputString) {
		return matchesPattern("1[0-9]{10}", inputString);
	}

	private static boolean matchesPattern(String patternString, String inputString) {
		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(inputString);
		return matcher.matches();
	}

	public static void backPage(BaseActivity activity) {
		returnToPreviousActivity(activity, null);
	}

	private static String checkDigitFor(int sum) {
		String checkCode = null;
		switch (sum % 11) {
		case 0:
			checkCode = "1";
			break;
		case 1:
			checkCode = "0";
			break;
		case 2:
			checkCode = "";
			break;
		case 3:
			checkCode = "9";
			break;
		case 4:
			checkCode = "8";
			break;
		case 5:
			checkCode = "7";
			break;
		case 6:
			checkCode = "6";
			break;
		case 7:
			checkCode = "5";
			break;
		case 8:
			checkCode = "4";
			break;
		case 9:
			checkCode = "3";
			break;
		case 10:
			checkCode = "2";
			break;

		default:
			break;
		}

		return checkCode;
	}

	public static boolean isValidIdCard(String idCardString) {
		boolean returnFlag = false;
		if (idCardString != null && idCardString.length() == 18) {
			idCardString = idCardString.toUpperCase();
			String idCardRoot = idCardString.substring(0, 17);
			String idCardCheckCode = idCardString.substring(17, 18);
			if (isDigitsOnly(idCardRoot)) {
				char[] character = idCardRoot.toCharArray();
				if (character != null) {
					int[] integers = new int[idCardRoot.length()];
					integers = toIntArray(character);
					int sum = weightedSum(integers);
					String checkCode = checkDigitFor(sum);
					if (checkCode != null
							&& idCardCheckCode.equalsIgnoreCase(checkCode)) {
						returnFlag = true;
					}
				}
			}
		}

		return returnFlag;
	}

	public static Signature[] getPackageSignatures(Context context,
			String packageName) {
		if (packageName == null || packageName.length() == 0) {
			return null;
		}
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(packageName,
					PackageManager.GET_SIGNATURES);
			if (packageInfo == null) {
				return null;
			}
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		return packageInfo.signatures;
	}

	public static boolean isAppInstalled(Context ctx, String packageName) {
		if (packageName == null || "".equals(packageName)) {
			return false;
		}
		try {
			ApplicationInfo info = ctx.getPackageManager()
					.getApplicationInfo(packageName,
							PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isDigitsOnly(String string) {
		if (string == null || "".equals(string)) {
			return false;
		}
		return string.matches("^[0-9]*$");
	}

	public static boolean isValidNumberLength(String string) {
		string = string.replace(".", "").replace("", "");
		return isNumberInRange(string, 2, 15);
	}

	private static final String codeKeys[] = { "", "", "", "",
			"", "", "", "", "", "", "",
			"", "", "", "", "", "" };

	private static final String codeValues[] = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };

	public static String lookupCodeValue(String code) {
		if (code != null) {
			for (int i = 0; i < codeKeys.length; i++) {
				if (code.equals(codeKeys[i])) {
					return codeValues[i];
				}
			}
		}
		return null;
	}

	public static void showInfo(String string) {
		if (string != null) {
			Toast.makeText(MainApplication.getInstance(), string,
					Toast.LENGTH_LONG).show();
		}
	}
	public static void showMessageError(BaseResponse baseResponse)
	{
		if(baseResponse!=null)
		{
			List<String> messages=baseResponse.getMessages();
			if(messages!=null&&messages.size()>0)
			{
				showInfo(messages.get(0));
			}
		}
	}
	public static void showMessageError(LyBaseResponse baseResponse)
	{
		if(baseResponse!=null)
		{
			String messages=baseResponse.getMessage();
			if(!TextUtils.isEmpty(messages))
			{
				showInfo(messages);
			}
		}
	}

	private static final String checkDigits[] = { "1", "0", "", "9",
			"8", "7", "6", "5", "4", "3", "2" };
	private static final String residueTable[] = { "1", "", "",
			"4", "3", "6", "9", "", "2", "", "4", "4", "3", "3", "3", "6", "6" };

	// 显示应用后台返回的错误信息
	public static void showResponseError(NewLyBaseResponse response) {
		if (response != null && !TextUtils.isEmpty(response.getMsg())) {
			showInfo(response.getMsg());
		}
	}

	// 保存下载的酒店城市（type 3，替换旧的）及其行政区、商圈
	public static void saveHotelCities(HotelProvinceList provinceList) {
		List<HotelCity> cities = new ArrayList<>();
		List<HotelDistrict> districts = new ArrayList<>();
		List<HotelBusinessDistrict> businessDistricts = new ArrayList<>();
		if (provinceList.getProvinceList() != null) {
			for (HotelProvince province : provinceList.getProvinceList()) {
				if (province == null || province.getCityList() == null) {
					continue;
				}
				for (HotelCity city : province.getCityList()) {
					city.setProvinceCode(province.getProvinceCode());
					city.setType(3);
					String pinyin = city.getPinyin();
					String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
					city.setSortLetters(sortString.matches("[A-Z]") ? sortString : "#");
					cities.add(city);
					try {
						for (HotelDistrict district : city.getHotelDistrictList()) {
							district.setCityCode(city.getCityCode());
							districts.add(district);
						}
						for (HotelBusinessDistrict district : city.getHotelBusinessDistrictList()) {
							district.setCityCode(city.getCityCode());
							businessDistricts.add(district);
						}
					} catch (DaoException e) {
						// 城市没有行政区、商圈列表
					}
				}
			}
		}
		DaoSession session = DatabaseManager.getInstance().getDaoSession();
		session.getHotelCityDao().queryBuilder().where(HotelCityDao.Properties.Type.eq(3))
				.buildDelete().executeDeleteWithoutDetachingEntities();
		session.getHotelCityDao().insertInTx(cities);
		session.getHotelDistrictDao().deleteAll();
		session.getHotelDistrictDao().insertInTx(districts);
		session.getHotelBusinessDistrictDao().deleteAll();
		session.getHotelBusinessDistrictDao().insertInTx(businessDistricts);
	}

	/* 统计事件（TalkingData） */
	public static void trackEvent(Context context, String eventId, String label) {
		TCAgent.onEvent(context, eventId, label);
	}

	public static void trackEvent(Context context, String eventId, String label,
			Map<String, String> params) {
		TCAgent.onEvent(context, eventId, label, params);
	}

	public static Calendar parseCalendar(String date, String pattern) {
		if (date == null) {
			return null;
		}
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat(pattern).parse(date));
			return calendar;
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	// 是否早于另一天（只比较日期，不比较时刻）
	public static boolean isBeforeDay(Calendar day, Calendar other) {
		if (day.get(Calendar.YEAR) != other.get(Calendar.YEAR)) {
			return day.get(Calendar.YEAR) < other.get(Calendar.YEAR);
		}
		return day.get(Calendar.DAY_OF_YEAR) < other.get(Calendar.DAY_OF_YEAR);
	}

	// 全是汉字，且字数在 min 到 max 之间
	public static boolean isChinese(String string, int min, int max) {
		return string != null && string.matches("[\\u4e00-\\u9fa5]{" + min + "," + max + "}");
	}

	// 姓名、发票抬头：只能是汉字
	public static boolean isChineseName(String name) {
		return name != null && name.matches("[\\u4e00-\\u9fa5]+");
	}

	public static String formatMoney(float money) {
		return new DecimalFormat("0.##").format(money);
	}

	// 证件类型代码（1、B、C、G）转为名称
	public static String getCertificateTypeName(String typeCode) {
		for (int i = 0; i < Constants.CONFIG.trainPrefixes.length; i++) {
			if (Constants.CONFIG.trainPrefixes[i].equals(typeCode)) {
				return Constants.CONFIG.cardTypes[i];
			}
		}
		return typeCode;
	}

	public static void showTicketInfo(Activity activity, Ticket ticket) {
		if (ticket == null) {
			return;
		}
		StringBuilder info = new StringBuilder();
		if (ticket.getPassengerDTO() != null) {
			info.append(ticket.getPassengerDTO().getPassenger_name()).append(" ")
					.append(ticket.getTicket_type_name()).append("\n")
					.append(ticket.getPassengerDTO().getPassenger_id_type_name()).append(" ")
					.append(ticket.getPassengerDTO().getPassenger_id_no()).append("\n");
		}
		if (ticket.getStationTrainDTO() != null) {
			info.append(ticket.getStationTrainDTO().getStation_train_code()).append(" ")
					.append(ticket.getStationTrainDTO().getFrom_station_name()).append(" - ")
					.append(ticket.getStationTrainDTO().getTo_station_name()).append("\n");
		}
		info.append(ticket.getStart_train_date_page()).append("开\n")
				.append(ticket.getCoach_name()).append("车 ").append(ticket.getSeat_name()).append(" ")
				.append(ticket.getSeat_type_name()).append("\n")
				.append(ticket.getStr_ticket_price_page()).append("元\n")
				.append("车票状态：").append(ticket.getTicket_status_name());
		new AlertDialog.Builder(activity).setTitle("车票信息").setMessage(info.toString())
				.setPositiveButton("确定", null).show();
	}
}
