/*
 * Backs the settings screen with three actions: checking for an app update through the Baidu
 * auto-update SDK, clearing stored query history after a confirmation dialog, and opening the
 * about page. Each slow step shows progress on the view first and hides it when the step finishes.
 * The update check hides progress in one of two callbacks, depending on whether an update exists.
 * History clearing empties the in-memory records in PublicData and deletes the matching station
 * rows from the greenDAO database.
 */
package com.melverex.professional.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStationDao;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.view.ISettingView;
import com.melverex.professional.view.impl.AboutActivity;

public class SettingPresenter extends BasePresenter {
    ISettingView view;

    public SettingPresenter(ISettingView view) {
        super(view);
        this.view = view;
    }

    /**
     * The progress shown here is hidden in one of two places. If no update exists, the check
     * callback hides it. Otherwise the SDK's update UI hides it once it reports completion.
     */
    public void checkUpdate(final Context context) {
        view.showProgress();
        BDAutoUpdateSDK.cpUpdateCheck(context, new CPCheckUpdateCallback() {
            @Override
            public void onCheckUpdateCallback(AppUpdateInfo appUpdateInfo, AppUpdateInfoForInstall appUpdateInfoForInstall) {
                // Both null means no newer version is available
                if (appUpdateInfo == null && appUpdateInfoForInstall == null) {
                    CommonUtils.showInfo("当前是最新版本");
                    view.hideProgress();
                } else {
                    // When either info object is present, the SDK's own update UI takes over.
                    // Progress stays visible until onCheckComplete fires, not when this callback
                    // returns.
                    BDAutoUpdateSDK.uiUpdateAction(context, new UICheckUpdateCallback() {
                        @Override
                        public void onCheckComplete() {
                            view.hideProgress();
                        }
                    });
                }
            }
        });
    }

    /**
     * The negative button only dismisses the dialog. Nothing is cleared unless the positive button
     * is pressed.
     */
    public void showClearHistoryDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("确定清除查询历史吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        view.showProgress();
                        // Nulling both drops the stored train and flight query records.
                        PublicData.getInstance().setTrainQueryRecords(null);
                        PublicData.getInstance().setFlightQueryRecords(null);
                        // Deletes only TrainStation rows whose Type equals 1, and leaves rows of
                        // any other type in place. The delete runs directly in the database
                        // without detaching matching entities already loaded in the DAO session,
                        // so those objects may still be held in the session.
                        DatabaseManager.getInstance()
                                .getDaoSession()
                                .getTrainStationDao()
                                .queryBuilder()
                                .where(TrainStationDao.Properties.Type.eq(1))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        // The deletion runs synchronously inside the click handler, so showing and
                        // hiding progress bracket it within this single call.
                        view.hideProgress();
                        CommonUtils.showInfo("清除历史记录完成！");
                    }
                })
                .create()
                .show();
    }

    public void openAboutPage() {
        // Navigation is delegated to the view, which starts the activity for the given class.
        view.startActivity(AboutActivity.class);
    }
}
