package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static com.melverex.professional.TestSupport.textOf;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.TrainQueryRecord;
import com.melverex.professional.utils.LRULinkedHashMap;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.greendao.TrainStationDao;
import com.melverex.professional.utils.DatabaseManager;
import com.syrotra.huochepiaotong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppAccountService;

/** Recommended apps, settings (update check, clearing the query history) and about, from the personal tab. */
@RunWith(RobolectricTestRunner.class)
public class RecommendSettingAboutTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.services();
        // the recommended apps are fetched once per run of the app
        PublicData.getInstance().setRecommendApps(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_personal).performClick();
        settle(200);
    }

    @Test
    public void listRecommendedAppsAndOpenOne() {
        View section = main.findViewById(R.id.personal_recommond_layout);
        settle(200);
        waitUntil(() -> section.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.personal_recommend).performClick();
        RecommendActivity recommend = next(main, RecommendActivity.class);
        settle(100);
        assertEquals(3, recommend.adapter.getItemCount());
        assertTrue(textOf(recommend.recommendRecycler).contains("天气早知道"));

        int hits = AppAccountService.hits(2);
        recommend.recommendRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent download = shadowOf(recommend).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://admin.ticketapp.example/static/app2.html", download.getDataString());
        waitUntil(() -> AppAccountService.hits(2) == hits + 1);
    }

    @Test
    public void checkForAnUpdateAndClearTheQueryHistory() {
        TrainStationDao stations = DatabaseManager.getInstance().getDaoSession().getTrainStationDao();
        TrainStation beijing = new TrainStation(null, "北京", "北京", "BJP", "beijing", "bj", "B", 1);
        stations.insert(beijing);
        LRULinkedHashMap<String, TrainQueryRecord> records = PublicData.getInstance().getTrainQueryRecords();
        records.put("BJP-SHH", new TrainQueryRecord(beijing, new TrainStation(null, "上海", "上海", "SHH", "shanghai", "sh", "S", 1)));
        PublicData.getInstance().setTrainQueryRecords(records);
        main.findViewById(R.id.personal_setting).performClick();
        SettingActivity setting = next(main, SettingActivity.class);

        setting.settingCheckUpdate.performClick();
        waitUntil(() -> "当前是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        setting.settingClearQuery.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        assertEquals("清除历史记录完成！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stations.queryBuilder().where(TrainStationDao.Properties.Type.eq(1)).count());
        assertTrue(PublicData.getInstance().getTrainQueryRecords().isEmpty());
    }

    @Test
    public void aboutShowsTheVersionAndCallsTheService() {
        main.findViewById(R.id.personal_about).performClick();
        AboutActivity about = next(main, AboutActivity.class);
        assertEquals("1.0", about.aboutVersion.getText().toString());

        about.aboutTel.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000-00000000", call.getDataString());
    }
}
