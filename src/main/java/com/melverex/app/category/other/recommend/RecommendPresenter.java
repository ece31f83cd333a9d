/*
 * Presenter for a recommended-apps screen that reads the app list from the shared app model and
 * reports recommendation clicks to the admin service. The outcome of the click report is ignored,
 * because its success, cancel and finish callbacks are all empty and never touch the view.
 */
package com.melverex.app.category.other.recommend;

import android.support.annotation.NonNull;

import com.melverex.app.pojo.EmptyData;
import com.melverex.app.pojo.RecommendApp;

import lib.shared.core.model.AppModel;
import lib.shared.core.ui.contract.recommend.RecommendContract;
import lib.shared.core.network.request.RequestSubscriber;
import lib.shared.core.network.request.ResponseCallback;
import lib.shared.core.network.request.UserRequestBuilder;
import lib.shared.core.service.AdminService;
import lib.shared.core.service.UserService;
import lib.shared.core.util.RequestExecutor;

import java.util.List;

public class RecommendPresenter implements RecommendContract.Presenter {

    public AppModel appModel;

    public AdminService adminService;

    public UserService userService;

    public final RecommendContract.View view;

    public RecommendPresenter(@NonNull RecommendContract.View view) {
        this.view = view;

        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void destroy() {
        view.release();
    }

    @Override
    public void onRecommendClicked(int id) {
        // adminService must be assigned before a click is reported; the view is handed to
        // RequestSubscriber along with the callback.
        RequestExecutor.execute(
            adminService.reportRecommendClick(id).compose(new UserRequestBuilder()),
            new RequestSubscriber(new ResponseCallback<EmptyData>() {
                @Override
                public void onSuccess(EmptyData data) {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFinish() {
                }
            }, view)
        );
    }

    @Override
    public List<RecommendApp> getRecommendApps() {
        // Returns whatever list the model currently holds; nothing in this presenter loads it.
        return appModel.getRecommendApps();
    }
}
