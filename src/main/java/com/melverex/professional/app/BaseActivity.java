/*
 * Base for the app's screens, wiring lifecycle to shared services. onCreate builds the loading
 * dialog, registers with the event bus, adds the screen to the activity manager and starts page
 * tracking. onPostCreate calls initViews once, and onResume calls loadData each time the screen
 * shows. onDestroy ends tracking and calls releaseResources, which also cancels the presenter that
 * BasePresenter's constructor stored in the presenter field. Back presses are routed through
 * handleBackPress so subclasses can override them.
 */
package com.melverex.professional.app;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melverex.professional.core.BusProvider;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.LyAcitivityManager;
import com.melverex.professional.widget.LoadingDialog;
import com.tendcloud.tenddata.TCAgent;

@SuppressLint("NewApi")
public abstract class BaseActivity extends AppCompatActivity {

	private LoadingDialog loadingDialog;
	/**
	 * Makes releaseResources run its body once, whether it is called early or from onDestroy.
	 */
	private boolean released = false;

	/**
	 * 返回键；默认关闭当前页面。
	 */
	public void handleBackPress() {
		// Calls super.onBackPressed, not onBackPressed, because this class's onBackPressed calls
		// handleBackPress and would recurse.
		super.onBackPressed();
	}

	/**
	 * Set by the first BasePresenter built with this screen as its view; released and nulled in
	 * releaseResources.
	 */
	protected BasePresenter presenter;

	protected void initPresenter() {
	}

	/**
	 * 页面创建完成后调用一次，用来初始化视图。
	 */
	protected void initViews() {
	}

	/**
	 * 每次回到页面时调用，用来加载数据。
	 */
	protected void loadData() {
	}

	protected void tintStatusBar(int tintColor) {
		int n = 100;// 10*10
		int[] colorArray = new int[n];
		for (int i = 0; i < colorArray.length; i++) {
			colorArray[i] = tintColor;
		}
		Bitmap bitmap = Bitmap.createBitmap(colorArray, 10, 10,
				Bitmap.Config.ARGB_8888);
		int darkColor2 = Palette.from(bitmap).generate()
				.getDarkVibrantColor(tintColor);
		Log.e("color", Integer.toHexString(darkColor2));
		// setStatusBarColor exists from API 21, so older devices keep their default status bar
		// colour.
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().setStatusBarColor(tintColor);
		}
	}

	public void navigate(Class<?> cls, boolean shouldTell) {
		CommonUtils.openActivityAndRemember(this, cls, shouldTell);
	}

	public Bitmap getBitmapFromResource(int resourceId) {
		return BitmapFactory.decodeResource(getResources(), resourceId);
	}

	public void showLoading() {
		// loadingDialog is created in onCreate, so this and the other show and hide methods need
		// onCreate to have run; both pairs drive the same dialog.
		loadingDialog.show();
	}

	public void hideLoading() {
		// hide keeps the dialog for reuse; only releaseResources dismisses it.
		loadingDialog.hide();
	}

	public void showProgress() {
		loadingDialog.show();
	}

	public void hideProgress() {
		loadingDialog.hide();
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * For a call that could not start (no call permission or no phone app): opens the dialer with
	 * its number, or says that no call can be made.
	 */
	public void dialInstead(Intent call) {
		try {
			// ACTION_DIAL opens the dialer with the call's number filled in and needs no call
			// permission; any exception, such as no dialer app, ends in a toast.
			startActivity(new Intent(Intent.ACTION_DIAL, call.getData()));
		} catch (Exception e) {
			showToast("无法拨打电话");
		}
	}

	public void startActivity(Class<?> cls) {
		startActivityWithBundle(cls, null);
	}

	public void startActivityWithBundle(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/**
	 * Builds a new WebView on each call, with JavaScript on and UTF-8 as the default text
	 * encoding.
	 */
	public WebView createWebView() {
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// 证书校验失败时取消加载
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean ret = false;
				if (!(url.startsWith("http:") || url.startsWith("https:"))) {
					String tempUrl = url.replace("intent", "alipays");
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(tempUrl));
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setComponent(null);
					intent.setSelector(null);
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Log.w("BaseActivity", "No activity for url: " + tempUrl);
					}
					// Returns true even when no app handles the address, so the WebView never
					// tries to load a scheme it cannot show.
					ret = true;
				}

				return ret;
			}

		});
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		return webView;
	}

	public void releaseResources() {
		if (!released) {
			released = true;
			// Pairs with the register call in onCreate.
			BusProvider.getInstance().unregister(this);
			loadingDialog.dismiss();
			if (presenter != null) {
				// Stops the presenter's bus events and cancels its models' requests before the
				// screen goes away.
				presenter.cancelRequests();
				presenter = null;
			}
		}
	}

	public void last(Class<?> cls) {
		CommonUtils.openActivityReverse(this, cls);
	}

	public void next(Class<?> cls) {
		navigate(cls, false);
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before anything else so subclass code run later can call showLoading.
		loadingDialog = new LoadingDialog(this, "加载中...");
		BusProvider.getInstance().register(this);
		LyAcitivityManager.getInstance().addActivity(this);
    	TCAgent.onPageStart(this, getClass().getSimpleName());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
    	TCAgent.onPageEnd(this, getClass().getSimpleName());
		LyAcitivityManager.getInstance().removeActivity(this);
		releaseResources();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Makes getIntent return the newest intent when the screen is reused rather than
		// recreated.
		setIntent(intent);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate and onStart, so a layout set in a subclass's onCreate already exists
		// when initViews looks up its views.
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
		// Also runs on the first show after creation, so loadData covers the initial load.
		loadData();
	}

}
