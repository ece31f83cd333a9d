/*
 * Runs once at process start: it sets up the analytics agent with logging off, uncaught-exception
 * reporting on and the channel from ChannelUtil, then initializes the shared AppState with the
 * application context, then hands a configuration from g_2.a(this) to f_2.a().
 */
package com.syrotra.huochepiaotong.app;

import com.baidu.frontia.FrontiaApplication;
import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.tendcloud.tenddata.TCAgent;
import com.syrotra.huochepiaotong.lib.ChannelUtil;
import com.syrotra.huochepiaotong.state.AppState;

public class MainApplication extends FrontiaApplication {
	public void onCreate() {
		super.onCreate();

		TCAgent.LOG_ON = false;
		TCAgent.setReportUncaughtExceptions(true);
		TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", ChannelUtil.getChannel(this, "unknow"));

		AppState.getInstance().init(getApplicationContext());

		g_2 localImageLoaderConfiguration = g_2.a(this);
    f_2.a().a(localImageLoaderConfiguration);
	}
}
