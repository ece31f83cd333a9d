/*
 * Settings screen with two actions: checking for an app update through the Baidu auto-update SDK,
 * and clearing stored query history after a confirm dialog. initViews attaches both handlers as
 * NoDoubleClickListener instances. Each handler logs a tracking event first and then wraps its
 * work between showProgress and hideProgress. Clearing history resets the train and flight records
 * in PublicData and deletes the matching TrainStation rows from the local database.
 */
package com.melverex.professional.view.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.app.BaseView;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStationDao;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

public class SettingActivity extends BaseActivity implements BaseView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.setting_clear_query)
    LinearLayout settingClearQuery;
    @Bind(R.id.setting_check_update)
    FrameLayout settingCheckUpdate;

    @Override
    protected void initViews() {
        settingCheckUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(SettingActivity.this, "检查更新", "点击检查更新");
                // Progress is shown before the check starts and hidden in whichever callback ends
                // it.
                showProgress();
                BDAutoUpdateSDK.cpUpdateCheck(SettingActivity.this, //上下文
                        new CPCheckUpdateCallback() {
                            @Override
                            public void onCheckUpdateCallback(AppUpdateInfo info,
                                                              AppUpdateInfoForInstall infoForInstall
                            ) {
                                // If both infos are null, the SDK has nothing to offer, so a
                                // message is shown and progress is hidden at once.
                                if (info == null && infoForInstall == null) {
                                    CommonUtils.showInfo("当前是最新版本");
                                    hideProgress();
                                } else {
                                    //有更新、或者提示升级消息
                                    BDAutoUpdateSDK.uiUpdateAction(SettingActivity.this, //上下文
                                            new UICheckUpdateCallback() {
                                                @Override
                                                public void onCheckComplete() {
                                                    hideProgress();
                                                }
                                            });
                                }
                            }
                        });
            }
        });
        settingClearQuery.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(SettingActivity.this, "清除历史", "点击清除历史记录");
                // Nothing is cleared until the positive button is pressed; the negative button
                // only dismisses the dialog.
                new AlertDialog.Builder(SettingActivity.this).setTitle("提示").setMessage("确定清除查询历史吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showProgress();
                        // Clears the stored train and flight query records.
                        PublicData.getInstance().setTrainQueryRecords(null);
                        PublicData.getInstance().setFlightQueryRecords(null);
                        // Bulk-deletes the TrainStation rows whose Type equals 1 in one query.
                        // greenDAO's WithoutDetachingEntities variant leaves any already loaded
                        // entities in the session cache.
                        DatabaseManager.getInstance().getDaoSession().getTrainStationDao().queryBuilder()
                                .where(TrainStationDao.Properties.Type.eq(1)).buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        // The delete runs synchronously inside the click handler, so progress is
                        // hidden right after it returns.
                        hideProgress();
                        CommonUtils.showInfo("清除历史记录完成！");
                    }
                }).create().show();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // bind must come after setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
