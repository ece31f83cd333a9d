/*
 * Backs the personal center screen: it checks and signs out the 12306 account, logs out the app
 * user and loads recommended apps. Requests go to a UserModel and an OtherModel, both registered
 * with addModel, and replies arrive as Otto events. onCheckUser and onSignOut12306 set or clear
 * the login account in PublicData, and the view then redraws the account row. Recommended apps are
 * cached in PublicData, so loadAppRecommend asks for them only while that cache is null.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.IUserModel;
import com.melverex.professional.model.entities.CheckUser;
import com.melverex.professional.model.entities.RecommendApp;
import com.melverex.professional.model.entities.SignOutEvent;
import com.melverex.professional.model.event.CheckUserEvent;
import com.melverex.professional.model.event.RecommendEvent;
import com.melverex.professional.model.impl.OtherModel;
import com.melverex.professional.model.impl.UserModel;
import com.melverex.professional.view.IPersonalView;
import com.melverex.professional.view.impl.MainActivity;
import com.squareup.otto.Subscribe;

import java.util.List;

public class PersonalPresenter extends BasePresenter {

  private IPersonalView view;
  private IUserModel userModel;
  private IOtherModel otherModel;

  public PersonalPresenter(IPersonalView view) {
    super(view);
    this.view = view;
    this.userModel = new UserModel();
    addModel(userModel);
    this.otherModel = new OtherModel();
    addModel(otherModel);
  }

  /*
   * 检查12306用户当前登录状态
   */
  public void checkUser() {
    // No progress is shown for this check; the answer is handled in onCheckUser.
    userModel.checkUser(false);
  }

  /*
   * 注销当前账号
   */
  public void logout() {
    // Logout only clears local state: with the user in PublicData set to null, the order list
    // presenters show their signed-out state on their next load.
    PublicData.getInstance().setUser(null);
    view.showLeyouAccount();
  }

  /*
   * 获取推荐应用
   */
  public void loadAppRecommend() {
    // Once a list has been cached, this returns without showing progress or calling the model.
    if (PublicData.getInstance().getRecommendApps() == null) {
      view.showProgress();
      otherModel.getAppRecommond();
    }
  }

  /*
   * 注销12306账号
   */
  public void signOut() {
    view.showProgress();
    userModel.signOut();
  }

  /************************** EventBus *********************/
  @Subscribe
  public void onCheckUser(CheckUserEvent event) {

    // The event is acted on only while MainActivity.currentTab is 2; on any other tab the login
    // account is left untouched.
    if (MainActivity.currentTab == 2) {
      //当前12306账号取消登录
      PublicData.getInstance().setLoginAccount(null);
      // The account is cleared first and restored only for a positive check, so a null CheckUser
      // or a false flag leaves it null.
      CheckUser checkUser = event.getCheckUser();
      if (checkUser != null && checkUser.isFlag()) {
        //12306账号当前还是登录状态
        PublicData.getInstance().setLoginAccount(PublicData.getInstance().getUserName());
      }

      view.show12306Account();
    }
  }

  @Subscribe
  public void onGetAppRecommend(RecommendEvent event) {
    view.hideProgress();
    List<RecommendApp> data = event.getList();
    // A null list means the request failed, and the recommendation section is hidden.
    if (data == null) {
      view.setRecommendVisible(false);
    } else {
      view.setRecommendVisible(true);
      // Only a non-null list is cached, so after a failure the cache stays null and
      // loadAppRecommend will request again.
      PublicData.getInstance().setRecommendApps(data);
    }
  }

  @Subscribe
  public void onSignOut12306(SignOutEvent event) {
    view.hideProgress();
    // A failed sign-out only hides progress and keeps the account as shown.
    if (event.isStatus()) {
      //去掉12306账号
      PublicData.getInstance().setLoginAccount(null);
      view.show12306Account();
    }
  }
}
