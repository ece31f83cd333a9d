/*
 * Base for presenters: keeps the view and the models whose requests it owns. The constructor
 * registers the presenter as the view's screen presenter when that screen has none yet, then
 * subscribes it to the event bus. cancelRequests unsubscribes and cancels every request of each
 * added model in both request managers.
 */
package com.melverex.professional.app;

import com.melverex.professional.core.BusProvider;
import com.melverex.professional.utils.LyRequestManager;
import com.melverex.professional.utils.RequestManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter {

	private List<BaseModel> models = new ArrayList<BaseModel>();
	protected BaseView view;
	private boolean registered;
	public BasePresenter(BaseView view) {
			this.view = view;
			// 页面销毁时由 BaseActivity.releaseResources 取消
			if (view instanceof BaseActivity && ((BaseActivity) view).presenter == null) {
				((BaseActivity) view).presenter = this;
			}
			start();
	}
	public void cancelRequests() {
		stop();
		cancel();
	}
	/**
	 * 开始接收事件（页面可见时）。
	 */
	public void start() {
		// The flag makes repeated start calls register once, and lets stop unregister only what
		// was registered.
		if (!registered) {
			registered = true;
			BusProvider.getInstance().register(this);
		}
	}
	/**
	 * 停止接收事件（页面隐藏或销毁时）。
	 */
	public void stop() {
		if (registered) {
			registered = false;
			BusProvider.getInstance().unregister(this);
		}
	}
	/**
	 * 取消各模型还在进行的请求。
	 */
	public void cancel() {
		// Each model is passed to cancelAll of both managers, since a model's requests may go
		// through either.
		for (int i = 0; i < models.size(); i++) {
			RequestManager.getInstance().cancelAll(models.get(i));
			LyRequestManager.getInstance().cancelAll(models.get(i));
		}
	}
	public void addModel(BaseModel model) {
		models.add(model);	
	}
}
