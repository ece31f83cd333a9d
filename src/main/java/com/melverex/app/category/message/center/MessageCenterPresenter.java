/*
 * Presenter for the message center screen that fetches an AllInformation result from the admin
 * service, keeps it in the shared AppModel and passes it to the view. onShow reuses the stored
 * result when one exists and fetches only when none is stored, while onResume always fetches and
 * also asks the view to refresh. appModel and adminService are public fields with no initial
 * value, so they must be assigned before loadInformation, onResume or onShow runs.
 */
package com.melverex.app.category.message.center;

import android.support.annotation.NonNull;

import com.melverex.app.pojo.AllInformation;

import e.h.a.a.AppModel;
import e.h.a.b.f.a.MessageCenterContract;
import e.h.a.b.f.a.MessageCenterView;
import e.h.a.f.d.RequestSubscriber;
import e.h.a.f.d.ResponseCallback;
import e.h.a.f.d.UserRequestBuilder;
import e.h.a.h.AdminService;
import e.h.a.i.RequestExecutor;

//消息

public class MessageCenterPresenter implements MessageCenterContract {

    public final MessageCenterView view;

    public AppModel appModel;
    public AdminService adminService;

    /**
     * Registers itself with the view during construction, so the view already holds its presenter
     * by the time start is called.
     */
    public MessageCenterPresenter(@NonNull MessageCenterView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    //资讯内容
    public final void loadInformation() {
        RequestExecutor
                .execute(
                        adminService.queryInformation(2).build(new UserRequestBuilder()),
                        new RequestSubscriber<>(
                                new ResponseCallback<AllInformation>() {

                                    @Override
                                    public void onSuccess(AllInformation allInformation) {
                                        // A null result is ignored, so neither the stored value
                                        // nor the view changes; cancel and failure do nothing
                                        // either, and the view keeps whatever it already shows.
                                        if (allInformation != null) {
                                            appModel.setAllInformation(allInformation);
                                            view.showInformation(allInformation);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                },
                                view,
                                4
                        )
                );
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void onResume() {
        loadInformation();
        // The refresh is called here, directly after the request is handed to RequestExecutor, and
        // does not wait for the onSuccess callback.
        view.refresh();
    }

    @Override
    public void onBack() {
        view.finish();
    }

    @Override
    public void onShow() {
        // A result stored by an earlier load is shown without a network call, so after the first
        // success only onResume fetches fresh data.
        if (appModel.getAllInformation() != null) {
            view.showInformation(appModel.getAllInformation());
        } else {
            loadInformation();
        }
    }
}
