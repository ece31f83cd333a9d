/*
 * Presenter for a settings screen that clears locally cached data in the shared app model and
 * checks the admin service for a newer app version. checkUpdate fetches update info and compares
 * its version with the installed one through isNewerVersion. When the version is newer and marked
 * for a popup, a dialog either starts the download through the view or, for a forced update, exits
 * the app if the user declines.
 */
package com.melverex.app.category.other.setting;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.melverex.app.pojo.AppInfo;
import com.melverex.app.pojo.ImageItem;
import com.melverex.app.pojo.UpdateInfo;
import com.melverex.app.pojo.enumeration.UpdateTypeEnum;

import lib.shared.core.model.AppModel;
import lib.shared.core.ui.contract.setting.SettingContract;
import lib.shared.core.network.request.RequestSubscriber;
import lib.shared.core.network.request.ResponseCallback;
import lib.shared.core.network.request.UserRequestBuilder;
import lib.shared.core.service.AdminService;
import lib.shared.core.util.RequestExecutor;
import lib.shared.core.util.VersionUtils;

import java.util.LinkedHashMap;

public class SettingPresenter implements SettingContract.Presenter {
    public AppModel appModel;

    public AdminService adminService;

    public final SettingContract.View view;

    public SettingPresenter(@NonNull SettingContract.View view) {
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
    public void clearCache() {
        // Location, selections, cached user and account, search history and advertisement are each
        // reset to null or false; the success toast follows with no failure path.
        appModel.setLocation(null);
        appModel.setTimeSelected(false);
        appModel.setSelectedDate(null);
        appModel.setSelectedTime(null);
        appModel.setSelectedPeriod(null);
        appModel.setCachedUser(null);
        appModel.setCachedAccount(null);
        appModel.setSearchHistory((LinkedHashMap) null);
        appModel.setAdvertisement((ImageItem) null);
        view.showToast("清除缓存成功");
    }

    @Override
    public void showClearCacheDialog() {
        view.showClearCacheDialog();
    }

    @Override
    public void checkUpdate() {
        RequestExecutor.execute(
            adminService.checkUpdate().compose(new UserRequestBuilder()),
            new RequestSubscriber(new ResponseCallback<UpdateInfo>() {
                @Override
                public void onSuccess(UpdateInfo updateInfo) {
                    // A null body shows nothing, not even the up-to-date toast.
                    if (updateInfo != null) {
                        final AppInfo appInfo = updateInfo.getAppInfo();
                        String appVersion = appInfo.getAppVersion();

                        // Equal, older and non-comparable versions all end here with the
                        // up-to-date toast.
                        if (!isNewerVersion(appVersion)) {
                            view.showToast("当前已是最新版本");
                            return;
                        }

                        // A newer version whose popup flag does not match POPUP_UPDATE shows
                        // neither a dialog nor a toast.
                        if (UpdateTypeEnum.POPUP_UPDATE.value() == appInfo.getPopupUpdate()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

                            builder.setTitle("更新提示").setMessage(appInfo.getUpdateText())
                                .setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        view.downloadUpdate(appInfo.getUpdateUrl());
                                    }
                                }).setNegativeButton("不更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //强制更新
                                    if (UpdateTypeEnum.FORCE_UPDATE.value() == appInfo.getForceUpdate()) {
                                        // Only a forced update exits on refusal; otherwise
                                        // declining just closes the dialog.
                                        view.exitApp();
                                    }
                                }
                            }).create().show();
                        }
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFinish() {
                }
            }, view));
    }

    // Compares major.minor.patch of the given version with the installed one
    public final boolean isNewerVersion(String version) {
        // Null or empty input counts as not newer.
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // The -debug suffix is removed before splitting, so an installed 1.2.3-debug compares as
        // 1.2.3.
        String currentVersion = VersionUtils.getVersionName(view.getActivity());
        String[] curr = currentVersion.replace("-debug", "").split("\\.");
        String[] newOne = version.split("\\.");
        // Both sides must have exactly three dot-separated parts, or the result is false. Against
        // an installed 1.2.3, for example, 1.3.0 is newer by its minor part, 1.2.3 is not newer,
        // and 1.3 is rejected for having two parts.
        if (curr.length == 3 && newOne.length == 3) {
            // Parts are compared as integers from major to patch, so 1.10.0 beats 1.9.9; a part
            // that is not an integer makes Integer.parseInt throw NumberFormatException.
            if (Integer.parseInt(newOne[0]) > Integer.parseInt(curr[0])) {
                return true;
            } else if (Integer.parseInt(newOne[0]) == Integer.parseInt(curr[0])) {
                if (Integer.parseInt(newOne[1]) > Integer.parseInt(curr[1])) {
                    return true;
                } else if (Integer.parseInt(newOne[1]) == Integer.parseInt(curr[1])) {
                    if (Integer.parseInt(newOne[2]) > Integer.parseInt(curr[2])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
