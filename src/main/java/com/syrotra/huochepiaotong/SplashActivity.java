/*
 * Runs the launch screen: it copies Alipay callback extras into AppState, records the previous and
 * current app version in the "initialization" preferences, seeds AppState's common parameters from
 * built-in JSON, and starts the push service with version and channel tags. It then checks the APK
 * signature, and any result other than 1 leaves the user on a dialog that cannot be cancelled. On
 * success it sends a statistics request and a common-parameters request, copies the bundled
 * station database once, and then opens the guide or main screen. That happens no sooner than five
 * seconds after the start time taken in onCreate.
 */
package com.syrotra.huochepiaotong;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.android.pushservice.PushManager;
import com.syrotra.huochepiaotong.core.AppState;
import com.syrotra.huochepiaotong.core.MetaDataReader;
import com.syrotra.huochepiaotong.data.ApiTask;
import com.syrotra.huochepiaotong.core.RequestType;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.lib.ChannelUtil;
import com.syrotra.huochepiaotong.lib.NetworkUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

	Handler handler = new Handler();
	private long startTime;

	/**
	 * Preferences are keyed by version name with a default of true, so for each new version name
	 * the guide is shown until a false value is stored under that name.
	 */
	final boolean shouldShowGuide() {
		SharedPreferences sp = getSharedPreferences("guide", MODE_PRIVATE);
		return sp.getBoolean(AppState.getInstance().getVersionName(), true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// 获取支付宝传递过来的参数
		Intent responseIntent = getIntent();
		String user_id = responseIntent.getStringExtra("alipay_user_id"); // 支付宝用户号
		String auth_code = responseIntent.getStringExtra("auth_code"); // 授权码
		String app_id = responseIntent.getStringExtra("app_id"); // appId

		// All three extras must be present; if any one is missing, the Alipay fields in AppState
		// keep whatever values they already had.
		if (user_id != null && auth_code != null && app_id != null) {
			AppState.getInstance().alipayAppId = app_id;
			AppState.getInstance().alipayUserId = user_id;
			AppState.getInstance().alipayAuthCode = auth_code;
		}

		// This is the reference point for the minimum splash time checked further down.
		startTime = System.currentTimeMillis();
		SharedPreferences sp = getSharedPreferences("initialization", MODE_PRIVATE);
		String lastVersion = sp.getString("current_version", "");
		String currentVersion = AppState.getInstance().getVersionName();
		// On a first launch only current_version is written. On an upgrade the old value moves to
		// last_version, so stored "1.0" with current "1.1" gives last_version=1.0 and
		// current_version=1.1. An unchanged version writes nothing.
		if (lastVersion.equals("")) {
			sp.edit().putString("current_version", currentVersion).commit();
		} else {
			if (!lastVersion.equals(currentVersion)) {
				sp.edit().putString("last_version", lastVersion).putString("current_version", currentVersion).commit();
			}
		}

		// 先用内置的通用参数进行一次赋值
		AppState.getInstance()
				.setCommonParams("{\"bookingDays\": \"60\",\"telephone\": \"000-12345678\",\"refundTips\": \"\u4f60\u7684\u9000\u7968\u5df2\u7ecf\u63d0\u4ea4\u5ba1\u6838\uff0c\u7cfb\u7edf\u5c06\u4f1a\u57282\u4e2a\u5c0f\u65f6\u5185\u8fd4\u56de\u9000\u7968\u7ed3\u679c\u3002\","
						+ "\"infoList\": {\"refundInfo\": [{\"title\": \"\u672a\u53d6\u7968\u7533\u8bf7\u9000\u7968\u9000\u6b3e\", \"description\": \" \u5c0a\u656c\u7684\u7528\u6237\uff0c\u5982\u679c\u60a8\u5c1a\u672a\u6362\u53d6\u7eb8\u8d28\u8f66\u7968\uff0c\u4e14\u8ddd\u79bb\u53d1\u8f66\u65f6\u95f44\u5c0f\u65f6\u4ee5\u4e0a\uff0c\u5747\u53ef\u7533\u8bf7\u5728\u7ebf\u9000\u7968\u9000\u6b3e\u3002"
						+ "\\r\\n \u5982\u679c\u60a8\u5c1a\u672a\u6362\u53d6\u7eb8\u8d28\u8f66\u7968\uff0c\u4f46\u8ddd\u79bb\u53d1\u8f66\u65f6\u95f4\u4e0d\u8db34\u5c0f\u65f6\uff0c\u8bf7\u81ea\u884c\u524d\u5f80\u9000\u7968\u7a97\u53e3\u9000\u7968\uff0c\u5e76\u53c2\u80031.2\u300a\u5df2\u5728\u706b\u8f66\u7ad9\u9000\u7968\u7533\u8bf7\u9000\u6b3e\u300b\u9879\u3002"
						+ "\\r\\n \u6839\u636e\u94c1\u8def\u90e8\u95e8\u7684\u89c4\u5b9a\uff1a\u706b\u8f66\u7968\u9000\u7968\u624b\u7eed\u8d39\u5b9e\u884c\u68af\u6b21\u9000\u7968\u3002"
						+ "\\r\\n\u5bf9\u5f00\u8f66\u524d15\u5929(\u4e0d\u542b)\u4ee5\u4e0a\u9000\u7968\u7684\uff0c\u4e0d\u6536\u53d6\u9000\u7968\u8d39\uff1b"
						+ "\\r\\n\u5f00\u8f66\u524d48\u5c0f\u65f6\u4ee5\u4e0a\u7684\uff0c\u9000\u7968\u65f6\u6536\u53d6\u7968\u4ef75%\u7684\u9000\u7968\u8d39\uff1b"
						+ "\\r\\n\u5f00\u8f66\u524d24\u5c0f\u65f6\u4ee5\u4e0a\u3001\u4e0d\u8db348\u5c0f\u65f6\u7684\uff0c\u9000\u7968\u65f6\u6536\u53d6\u7968\u4ef710%\u7684\u9000\u7968\u8d39\uff1b"
						+ "\\r\\n\u5f00\u8f66\u524d\u4e0d\u8db324\u5c0f\u65f6\u7684\uff0c\u9000\u7968\u65f6\u6536\u53d6\u7968\u4ef720%\u9000\u7968\u8d39\uff1b"
						+ "\\r\\n\u706b\u8f66\u7968\u6539\u7b7e\u540e\u9000\u7968\u624b\u7eed\u8d39\u6309\u7968\u9762\u4ef7\u683c\u768420%\u6838\u6536\u3002"
						+ "\\r\\n \u9000\u6b3e\u4f1a\u57283-20\u4e2a\u5de5\u4f5c\u65e5\u5185\u539f\u8def\u5f84\u8fd4\u8fd8\u5230\u60a8\u5f53\u65f6\u6240\u652f\u4ed8\u8d26\u6237\u4e2d\u3002\u8bf7\u60a8\u8010\u5fc3\u7b49\u5f85\u3002\u9000\u6b3e\u54a8\u8be2\u8bf7\u62e8\u6253\uff1a000-12345678\u3002\\r\\n\"},"
						+ "{\"title\": \"\u5df2\u5728\u706b\u8f66\u7ad9\u9000\u7968\u7533\u8bf7\u9000\u6b3e\",\"description\": \" \u5c0a\u656c\u7684\u7528\u6237\uff0c\u5982\u679c\u60a8\u5df2\u5728\u706b\u8f66\u7ad9\u9000\u7968\u6210\u529f\uff0c\u8bf7\u586b\u5199\u8ba2\u7968\u5355\u53f7\u3001\u60a8\u4e0b\u5355\u65f6\u9884\u7559\u624b\u673a\u53f7\u3001\u8f66\u7ad9\u9000\u7968\u7a97\u53e3\u63d0\u4f9b\u7684\u9000\u7968\u51ed\u6761\uff08\u7c7b\u4f3c\u94f6\u8054\u5c0f\u7968\uff09\u62cd\u7167\u56fe\u7247\uff0c\u4e00\u5e76\u53d1\u9001\u5230\u5ba2\u670d\u90ae\u7bb1\uff1aservice@company.example\u3002\u5de5\u4f5c\u4eba\u5458\u4f1a\u5c3d\u5feb\u4e3a\u60a8\u529e\u7406\u706b\u8f66\u7ad9\u9000\u7968\u9000\u6b3e\u7533\u8bf7\u3002"
						+ "\\r\\n \u5982\u679c\u60a8\u5df2\u7ecf\u4e22\u5931\u9000\u7968\u51ed\u6761\uff0c\u8bf7\u5728\u63d0\u4f9b\u8ba2\u7968\u5355\u53f7\u3001\u60a8\u4e0b\u5355\u65f6\u9884\u7559\u624b\u673a\u53f7\u7684\u540c\u65f6\uff0c\u63d0\u4f9b\u5982\u4e0b\u4fe1\u606f\u4e00\u5e76\u53d1\u9001\u5230\u5ba2\u670d\u90ae\u7bb1\uff1aservice@company.example\u3002\u5de5\u4f5c\u4eba\u5458\u4f1a\u5c3d\u5feb\u4e3a\u60a8\u529e\u7406\u706b\u8f66\u7ad9\u9000\u7968\u9000\u6b3e\u7533\u8bf7\u3002"
						+ "\\r\\n\u9000\u7968\u8f66\u7ad9\uff1aXXXXX \\r\\n\u9000\u7968\u65f6\u95f4\uff1aXX\u5e74XX\u6708XX\u65e5XX\u65f6\\r\\n\u6709\u65e0\u6539\u7b7e\uff1a\\r\\n\u6709\u6539\u7b7e\u8f66\u7968\uff1a\u6539\u7b7e\u540e\u8f66\u6b21\uff0c\u65f6\u95f4\uff0c\u5ea7\u4f4d"
						+ "\\r\\n \u9000\u6b3e\u4f1a\u57283-20\u4e2a\u5de5\u4f5c\u65e5\u5185\u539f\u8def\u5f84\u8fd4\u8fd8\u5230\u60a8\u5f53\u65f6\u6240\u652f\u4ed8\u8d26\u6237\u4e2d\u3002\u8bf7\u60a8\u8010\u5fc3\u7b49\u5f85\u3002\u9000\u6b3e\u54a8\u8be2\u8bf7\u62e8\u6253\uff1a000-12345678\u3002\\r\\n\"}],"
						+ "\"changeInfo\": [{\"title\": \"\u672a\u53d6\u7968\u7533\u8bf7\u6539\u7b7e\",\"description\": \"\u5c0a\u656c\u7684\u7528\u6237\uff0c\u5982\u679c\u60a8\u5c1a\u672a\u6362\u53d6\u7eb8\u8d28\u8f66\u7968\uff0c\u4e14\u7b26\u5408\u5982\u4e0b\u6539\u7b7e\u8981\u6c42\uff0c\u53ef\u62e8\u6253\u5ba2\u670d\u70ed\u7ebf\uff1a000-12345678\u8fdb\u884c\u6539\u7b7e\u3002"
						+ "\\r\\n \u5f00\u8f66\u524d6\u5c0f\u65f6\u4ee5\u4e0a\uff0c\u53ef\u6539\u7b7e\u5f53\u65e5\u8f66\u7968\uff1b"
						+ "\\r\\n \u5f00\u8f66\u524d48\u5c0f\u65f6\u4ee5\u4e0a\uff0c\u53ef\u6539\u7b7e\u9884\u552e\u671f\u5185\u7684\u4efb\u610f\u8f66\u6b21\uff1b"
						+ "\\r\\n \u5f00\u8f66\u524d48\u5c0f\u65f6\u4ee5\u5185\uff0c\u53ef\u6539\u7b7e\u4ece\u529e\u7406\u6539\u7b7e\u4e4b\u65f6\u81f3\u7968\u9762\u65e5\u671f\u5f53\u65e524\uff1a00\u4e4b\u95f4\u7684\u5176\u4ed6\u8f66\u6b21\uff1b"
						+ "\\r\\n \u5f00\u8f66\u4e4b\u540e\u53ea\u80fd\u524d\u5f80\u706b\u8f66\u7ad9\u81ea\u884c\u8fdb\u884c\u6539\u7b7e\u3002\\r\\n\"}],"
						+ "\"takeTicketInfo\": [{\"title\": \"\u53d6\u7968\u8bf4\u660e\",\"description\": \"\u51ed\u8d2d\u7968\u65f6\u7684\u6709\u6548\u8bc1\u4ef6\u548c\u53d6\u7968\u6d41\u6c34\u53f7,\u53ef\u5728\u5168\u56fd\u4efb\u610f\u706b\u8f66\u7ad9\u6216\u4ee3\u552e\u70b9\u53d6\u7968\u3002"
						+ "\\r\\n\u4ee3\u552e\u70b9\u6536\u53d6\u4ee3\u6536\u8d395\u5143/\u5f20,\u53e6\u5916\u706b\u8f66\u7ad9\u552e\u7968\u7a97\u53e3\u53d6\u5f02\u5730\u7968\u5c06\u6536\u53d6\u4ee3\u6536\u8d395\u5143/\u5f20.\"}]},"
						+ "\"refundReason\": [\"\u73b0\u5728\u4e0d\u8d70\u4e86\",\"\u6539\u53d8\u884c\u7a0b\",\"\u4e2a\u4eba\u4fe1\u606f\u586b\u9519\",\"\u9009\u9519\u65e5\u671f\",\"\u9009\u9519\u8f66\u6b21\",\"\u5176\u4ed6\"],"
						+ "\"loginTxt\": \"\u6ca1\u70b9\u60ca\u559c\u54ea\u6562\u60ca\u52a8\u4f60\uff01\u8bf4\u8d70\u5c31\u8d70\u7684\u65c5\u884c\u5728\u7b49\u4f60~~\",\"loginTime\": \"14\"}");

		// "unknow" is the fallback channel when none is found, and it is used as a push tag as it
		// stands.
		String currentChannel = ChannelUtil.getChannel(this, "unknow");

		PushManager.startWork(this, 0, MetaDataReader.getMetaData(SplashActivity.this, "api_key"));
		// 添加标签
		List<String> tags = new ArrayList();
		tags.add(AppState.getInstance().getVersionName());
		tags.add(currentChannel);
		// The tag list is kept in AppState and is not passed to PushManager here; listTags only
		// asks the push service for the tags it already has.
		AppState.getInstance().pushTags = tags;
		PushManager.listTags(SplashActivity.this);

		final String pkg = SplashActivity.this.getResources().getString(R.string.app_name);
		String previousId = SplashActivity.this.getSharedPreferences("baidu_sdk", MODE_PRIVATE).getString(
				"baidu_user_id", "none");
		String currentVersion2 = AppState.getInstance().getVersionName();

		// The signature check runs on the installed APK file found through this app's own package
		// name.
		String pkgPath = ActivityNavigator.getApkPath(this, ActivityNavigator.getPackageName(this));
		int checkResult = NetworkUtil.checkSign(pkgPath);
		// Only a result of exactly 1 continues startup. In this branch no request or navigation is
		// scheduled, so the non-cancelable dialog and its exit listener are the only way forward.
		if (1 != checkResult) {
			// 签名校验不通过时提示下载正版
			new AlertDialog.Builder(this)
					.setMessage(
							"\u7531\u4e8e\u60a8\u4f7f\u7528\u7684\u975e\u6b63\u7248\uff0c\u9700\u8981\u4e0b\u8f7d\u6b63\u7248\u4f7f\u7528")
					.setTitle("\u63d0\u793a")
					.setCancelable(false)
					.setPositiveButton("\u786e\u8ba4",
							new ExitClickListener(
									SplashActivity.this)).create().show();
		} else {
			String version = AppState.getInstance().getVersionName();
			// The twelve string arguments are positional: package name, device id, model, OS
			// release, version name, six system properties, and last_version (empty if no upgrade
			// was ever recorded). Keep this order when changing the list.
			new ApiTask(SplashActivity.this, RequestType.STATIS, null, false, false).execute(
					ActivityNavigator.getPackageName(SplashActivity.this), ActivityNavigator.getDeviceId(SplashActivity.this), android.os.Build.MODEL,
					android.os.Build.VERSION.RELEASE, version, ActivityNavigator.getSystemProperty("ro.build.fingerprint"),
					ActivityNavigator.getSystemProperty("ro.build.product"), ActivityNavigator.getSystemProperty("ro.build.version.incremental"),
					ActivityNavigator.getSystemProperty("ro.product.model"), ActivityNavigator.getSystemProperty("ro.product.manufacturer"),
					ActivityNavigator.getSystemProperty("ro.product.device"),
					getSharedPreferences("initialization", MODE_PRIVATE).getString("last_version", ""));
			// This request takes no arguments; the built-in parameters set above are already in
			// place before it is sent.
			new ApiTask(SplashActivity.this, RequestType.GET_COMMON_PARAMS, null, false, false).execute();

			// Re-reads the same "initialization" file; nothing between here and the earlier read
			// changes which file it points to.
			sp = SplashActivity.this.getSharedPreferences("initialization", MODE_PRIVATE);
			// The init flag is set only once station_name_version is recorded, so a failed copy
			// is retried on later launches.
			if (!sp.getBoolean("init", false)) {
				String string = sp.getString("station_name_version", "");
				if (string.equals("")) {
					// The destination name embeds the resource version. If station_name_version
					// were "3", the file would be "station_name3.db".
					String dbName = "station_name" + SplashActivity.this.getString(R.string.station_name_version) + ".db";
					copyStationDb(dbName, "station_name_version", SplashActivity.this.getString(R.string.station_name_version));
				}
				// copyStationDb writes station_name_version only after a complete copy, so this
				// re-read tells whether the copy succeeded.
				if (!sp.getString("station_name_version", "").equals("")) {
					sp.edit().putBoolean("init", true).commit();
				}
			}

			long nowTime = System.currentTimeMillis();

			// 启动页至少停留5秒
			if (nowTime - startTime < 5000) {
				// The remaining wait is five seconds minus the time already spent. For example, if
				// 1200 ms have passed, DelayedStartTask runs after 3800 ms; otherwise navigation
				// happens at once below.
				new Handler().postDelayed(new DelayedStartTask(this),
						(5000 - (nowTime - startTime)));
			} else {
				if (shouldShowGuide()) {
					ActivityNavigator.navigateTo(SplashActivity.this, GuideActivity.class);
				} else {
					ActivityNavigator.navigateTo(SplashActivity.this, MainActivity.class);
				}
			}

		}

	}

	/**
	 * Copies the raw station_name resource into the database directory under the given file name.
	 * The preference key is set to value only when the whole stream has been written, so any
	 * exception leaves the key unchanged and the copy is attempted again on a later launch.
	 */
	private void copyStationDb(String name, String key, String value) {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			File file = new File(databaseDir + name);
			// Any earlier file with the same name is removed first, so the copy always starts from
			// an empty file.
			if (file.exists()) {
				file.delete();
			}
			is = getResources().openRawResource(R.raw.station_name);
			fos = new FileOutputStream(databaseDir + name);
			byte[] buffer = new byte[4096];
			int count = 0;
			// Reads up to 4096 bytes per pass and writes exactly the count read. The loop ends
			// when read returns 0 or -1.
			while ((count = is.read(buffer)) > 0) {
				fos.write(buffer, 0, count);
			}
			getSharedPreferences("initialization", MODE_PRIVATE).edit().putString(key, value).commit();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Each stream is closed in its own try, so a failure closing the output does not keep
			// the input from being closed.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
