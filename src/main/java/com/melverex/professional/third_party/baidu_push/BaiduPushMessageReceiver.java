package com.melverex.professional.third_party.baidu_push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.melverex.professional.config.PublicData;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPushMessageReceiver extends PushMessageReceiver {
	public static final String logTag = BaiduPushMessageReceiver.class
			.getSimpleName();

	@Override
	public void onBind(Context context, int errorCode, String appId,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appId + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(logTag, responseString);

		if (errorCode == 0) {
			Log.d(logTag, "");

			// 存储到sharedpreference
			SharedPreferences sp = context.getSharedPreferences("baidu_sdk",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("baidu_appid", appId);
			editor.putString("baidu_channel_id", channelId);
			editor.putString("baidu_user_id", userId);
			editor.commit();

		}

	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " successTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(logTag, responseString);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(logTag, responseString);

		PushManager.delTags(context, tags);
		PushManager.setTags(context, PublicData.getInstance()
				.getDeviceAndChannel());

	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "" + message + "\" customContentString=" + customContentString;
		Log.d(logTag, messageString);
		// 自定义内容中 update 为 true 时静默检查更新
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("update")) {
					boolean update = Boolean.valueOf(customJson
							.getBoolean("update"));
					if (update) {
						UmengUpdateAgent.setDefault();
						UmengUpdateAgent.setUpdateOnlyWifi(false);
						UmengUpdateAgent.silentUpdate(context);

					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
		String notifyString = "onNotificationArrived  title=\"" + title
				+ "\" description=\"" + description + "\" customContent="
				+ customContentString;
		Log.d(logTag, notifyString);

		// 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				String myvalue = null;
				if (!customJson.isNull("mykey")) {
					myvalue = customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "" + title + "\" description=\"" + description
				+ "\" customContent=" + customContentString;
		Log.d(logTag, notifyString);
		// 点击通知打开的 scheme 页面从这里读取推送内容
		PublicData.getInstance().setPushMessage(customContentString);

		// 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				String myvalue = null;
				if (!customJson.isNull("mykey")) {
					myvalue = customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " successTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(logTag, responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(logTag, responseString);

		if (errorCode == 0) {
			Log.d(logTag, "");
		}
	}
}
