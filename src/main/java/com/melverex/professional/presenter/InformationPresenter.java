/*
 * Exchanges a WeChat authorization code for an openid through an OtherModel and reports the
 * outcome to the view. requestWxOpenId starts the request and shows progress. getWxOpenIdReturn
 * hides the progress again. It shows a login-failure toast when the openid is null or empty, and
 * otherwise passes the openid to showInformation.
 */
package com.melverex.professional.presenter;

import android.text.TextUtils;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.event.GetWxOpenIdEvent;
import com.melverex.professional.model.impl.OtherModel;
import com.melverex.professional.view.IInformationView;
import com.squareup.otto.Subscribe;

public class InformationPresenter extends BasePresenter{

  private IInformationView view;
  private IOtherModel model;

  public InformationPresenter(IInformationView view) {
    super(view);
    this.view = view;
    this.model = new OtherModel();
    addModel(model);
  }

  /**
   * 获取微信用户的openid
   */
  public void requestWxOpenId(String code) {
    model.getWxOpenId(code);
    view.showProgress();
  }

  /**************************** EventBus *************************************/

  @Subscribe
  public void getWxOpenIdReturn(GetWxOpenIdEvent event) {
    view.hideProgress();
    // TextUtils.isEmpty treats null and "" alike, so both give the failure toast.
    if (TextUtils.isEmpty(event.getWxOpenId())) {
      view.showToast("登录失败");
    } else {
      view.showInformation(event.getWxOpenId());
    }
  }
}
