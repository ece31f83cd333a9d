/*
 * Loads all messages for the information center through an OtherModel and shows them in the view.
 * loadInformation shows progress and starts the request. getInformationReturn, subscribed on the
 * Otto bus, hides progress, caches the returned list in PublicData and passes it to the view. When
 * the event or its payload is missing, it passes null instead.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.entities.AllInformation;
import com.melverex.professional.model.event.AllInformationEvent;
import com.melverex.professional.model.impl.OtherModel;
import com.melverex.professional.view.IInformationCenterView;
import com.squareup.otto.Subscribe;

public class InformationCenterPresenter extends BasePresenter {

  private IInformationCenterView view;
  private IOtherModel model;

  public InformationCenterPresenter(IInformationCenterView view) {
    super(view);
    this.view = view;
    this.model = new OtherModel();
    addModel(model);
  }

  /**
   * 获取全部消息
   */
  public void loadInformation() {
    // The progress shown here is hidden by getInformationReturn on both of its branches.
    view.showProgress();
    model.getAllInformation();
  }

  @Subscribe
  public void getInformationReturn(AllInformationEvent event) {
    view.hideProgress();
    // The event itself is null-checked too, so a missing payload falls to the else branch instead
    // of throwing.
    if (event != null && event.getAllInformation() != null) {
      AllInformation allInformation = event.getAllInformation();
      //进行缓存页面列表
      PublicData.getInstance().setInformationList(allInformation.getInformationList());
      view.showInformationList(allInformation.getInformationList());
    } else {
      // A null list tells the view there is nothing to show.
      view.showInformationList(null);
    }
  }
}
