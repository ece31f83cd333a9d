package com.melverex.professional.app;

import com.melverex.professional.core.BusProvider;
import com.melverex.professional.utils.LyRequestManager;
import com.melverex.professional.utils.RequestManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter {

	private List<BaseModel> models = new ArrayList<BaseModel>();
	protected BaseView view;
	public BasePresenter(BaseView view) {
			this.view = view;
			BusProvider.getInstance().register(this);			
	}
	public void cancelRequests() {
		BusProvider.getInstance().unregister(this);
		for (int i = 0; i < models.size(); i++) {
			RequestManager.getInstance().cancelAll(models.get(i));
			LyRequestManager.getInstance().cancelAll(models.get(i));
		}
	}
	public void addModel(BaseModel model) {
		models.add(model);	
	}
}
