/*
 * Calls a presenter makes on its screen. BaseActivity has public methods with these signatures,
 * and runOnUiThread and finish come from Activity, so a BaseActivity subclass can implement it
 * without more code.
 */
package com.melverex.professional.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

public interface BaseView {
	public void navigate(Class<?> cls, boolean shouldTell);

	public Bitmap getBitmapFromResource(int resourceId);

	public void showLoading();

	public void hideLoading();
	
	public WebView createWebView();

	public void last(Class<?> cls);

	public void next(Class<?> cls);
	
	public void runOnUiThread(Runnable runnable);

	public void showProgress();

	public void hideProgress();

	public void startActivity(Class<?> cls);

	public void startActivityWithBundle(Class<?> cls, Bundle bundle);

	public void showToast(String msg);

	public void finish();

}
