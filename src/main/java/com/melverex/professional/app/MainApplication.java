/*
 * Sets up process-wide services once when the app starts: the static instance, the shared
 * PublicData store, the image loader, the TCAgent analytics agent with crash reporting, and push
 * through PushManager. The app id, channel and push key come from manifest meta-data.
 */
package com.melverex.professional.app;

import android.app.Application;

import com.baidu.android.pushservice.PushManager;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.utils.ChannelUtils;
import com.melverex.professional.utils.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tendcloud.tenddata.TCAgent;

public class MainApplication extends Application {

	public static MainApplication getInstance() {
		return instance;
	}

	private static MainApplication instance;

	private void startBackgroundTask() {
		new Thread(new Runnable() {

			@Override
			public void run() {

			}
		}).start();

	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so getInstance returns this app to any code run by the steps below; it is null
		// before onCreate.
		instance = this;
		// PublicData keeps this context for all its SharedPreferences reads and writes, so it must
		// be initialised before any screen uses it.
		PublicData.getInstance().init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		TCAgent.LOG_ON = false;
		// 开启错误统计
		TCAgent.setReportUncaughtExceptions(true);
		TCAgent.init(instance,
				CommonUtils.getMetaDataString(this, "TD_APP_ID"),
				ChannelUtils.getChannel(instance, "unknow"));
		String api_key = CommonUtils.getMetaDataString(this, "api_key");
		PushManager.startWork(getApplicationContext(),
				0, api_key);
		PushManager.listTags(this);
		this.startBackgroundTask();
	}

	@Override
	public void onTerminate() {

		super.onTerminate();

	}

}
