/*
 * Hosts the three-tab main screen (home, order, more) and performs one-time startup work. onCreate
 * stores itself for static access and wires the RadioGroup tabs. Only while AppState's
 * appInitialized flag is false does it start location updates and fire the version,
 * content-version and optional ali OAuth token requests. The back key needs two presses within two
 * seconds to close, and exitRequested then makes onDestroy end the process. Each resume re-arms a
 * reminder alarm aimed at AlarmReceiver.
 */
package com.syrotra.huochepiaotong;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tendcloud.tenddata.TCAgent;
import com.syrotra.huochepiaotong.fragment.HomeFragment;
import com.syrotra.huochepiaotong.fragment.MoreFragment;
import com.syrotra.huochepiaotong.fragment.OrderFragment;
import com.syrotra.huochepiaotong.location.AppLocationListener;
import com.syrotra.huochepiaotong.model.ApiTask;
import com.syrotra.huochepiaotong.receiver.AlarmReceiver;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;
import com.syrotra.huochepiaotong.state.TabSelectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements TabSelectListener {
    /**
     * Set in onCreate, so getInstance returns null before the first onCreate runs.
     */
    private static MainActivity instance;
    /**
     * Static, so the chosen tab index outlives this activity; onCreate reopens the tab at this
     * index.
     */
    public static int currentTab = 0;
    public static LocationClient locationClient = null;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Returns true on success and false on a malformed URL or any I/O error. The target path is
     * DOWNLOAD_DIR concatenated with filename, so that directory string must end with a separator.
     * The network read blocks, so this must not run on the main thread.
     */
    static boolean downloadFile(String fileUrl, String filename) {
        InputStream is = null;
        FileOutputStream os = null;

        try {
            URL url = new URL(fileUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            String filePath = DOWNLOAD_DIR + filename;
            Log.d("contentLength", "contentLength=" + conn.getContentLength());
            is = conn.getInputStream();
            File file = new File(filePath);
            if (file.exists())
                file.delete();
            os = new FileOutputStream(filePath);
            byte[] buffer = new byte[4 * 1024];
            int len = 0;
            // Copies in 4 KB chunks until read returns -1 at end of stream; len says how many
            // bytes of the buffer are valid.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
            is.close();
            os.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on the success path and on every error path, so the streams are closed
            // whichever branch returns.
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    private RadioGroup tabGroup;
    private BDLocationListener locationListener = new AppLocationListener();
    private RadioButton[] tabButtons = new RadioButton[3];
    /**
     * Maps tab index 0..2 to radio button ids; the array is filled in onCreate, so selectTab must
     * not be called before that.
     */
    int[] tabIds = new int[3];

    HomeFragment homeFragment;
    OrderFragment orderFragment;
    MoreFragment moreFragment;
    public boolean exitRequested = false;

    public MainActivity() {
        homeFragment = new HomeFragment();
        orderFragment = new OrderFragment();
        moreFragment = new MoreFragment();
    }

    /**
     * Checking the button fires the group's change listener registered in onCreate; tabIndex must
     * be 0 to 2.
     */
    public final void selectTab(int tabIndex) {
        tabGroup.check(tabIds[tabIndex]);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_main);
        instance = this;
        tabGroup = (RadioGroup) findViewById(R.id.main_group);
        tabIds[0] = R.id.main_home;
        tabIds[1] = R.id.main_order;
        tabIds[2] = R.id.main_more;
        tabButtons[0] = (RadioButton) findViewById(tabIds[0]);
        tabButtons[1] = (RadioButton) findViewById(tabIds[1]);
        tabButtons[2] = (RadioButton) findViewById(tabIds[2]);
        List fragments = new ArrayList();
        fragments.add(homeFragment);
        fragments.add(orderFragment);
        fragments.add(moreFragment);
        getSupportFragmentManager();
        // Clearing before the listener is set makes the check below a real change, so the listener
        // fires even if the layout preselects a button.
        tabGroup.clearCheck();
        tabGroup.setOnCheckedChangeListener(new MainTabChangeListener(this));

        tabGroup.check(tabIds[currentTab]);

        // The flag lives in AppState rather than in the activity, so recreating MainActivity does
        // not restart location or resend the startup requests.
        if(!AppState.getInstance().appInitialized)
        {
            AppState.getInstance().appInitialized = true;
            locationClient = new LocationClient(this.getApplicationContext());
            locationClient.setAK("YOUR_BAIDU_AK");
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();

            option.setOpenGps(true);
            option.setAddrType("all");

            option.setCoorType("bd09ll");

            option.disableCache(true);
            option.setPoiNumber(5);
            option.setPoiDistance(1000.0f);
            option.setPoiExtraInfo(true);

            locationClient.setLocOption(option);
            locationClient.start();

            if (locationClient != null && locationClient.isStarted()) {
                locationClient.requestLocation();
            } else
                Log.d("LocSDK3", "locClient is null or not started");
            new ApiTask(this, RequestType.UPDATE_VERSION, new UpdateVersionCallback(this), false, false).execute();
            ApiTask localVersionTask = new ApiTask(this, RequestType.GET_VERSION, new GetVersionCallback(this),
                    false, false);
            android.content.SharedPreferences sharedPreferences = getSharedPreferences(
                    "initialization", 0);
            // Missing keys default to "1.0", except station_name_version, which has its own
            // default; the five values go to GET_VERSION in this order.
            String stationNameVersion = sharedPreferences.getString("station_name_version", "");
            localVersionTask.execute(new String[] {
                    sharedPreferences.getString("more_version", "1.0"), stationNameVersion,
                    sharedPreferences.getString("agreement_version", "1.0"),
                    sharedPreferences.getString("faq_version", "1.0"),
                    sharedPreferences.getString("insurance_version", "1.0")

            });
            // The token request is sent only when all three OAuth values are set.
            if (AppState.getInstance().aliOauthUserId != null && AppState.getInstance().aliOauthAuthCode != null
                    && AppState.getInstance().aliOauthAppId != null) {
                new ApiTask(this, RequestType.GET_ALI_OAUTH_TOKEN, new AliOauthTokenCallback(this), false, false)
                        .execute(new String[] {
                                AppState.getInstance().aliOauthUserId, AppState.getInstance().aliOauthAuthCode,
                                AppState.getInstance().aliOauthAppId });
            }
        }

        com.b.a.a.a_2.a(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Override
    protected void onDestroy() {
        com.b.a.a.a_2.a();
        super.onDestroy();

        if (exitRequested) System.exit(0);
    }

    private long lastBackPressTime = 0l;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Example: presses at t=10000 and t=11500 are 1500 ms apart, so the second one
                // exits. A press at 12500 after the first would instead show the toast and restart
                // the window. Because lastBackPressTime starts at 0, the first press shows the
                // toast.
                long now = System.currentTimeMillis();
                if (now - lastBackPressTime <= 2000l) {
                    exitRequested = true;
                    finish();
                } else {
                    Toast.makeText(this, "再次按返回键退出", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = now;
                }
                break;

            default:
                return super.onKeyDown(keyCode, event);
        }

        // Back is consumed in both branches; other keys go to the superclass.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);

        // Rebuilding the same intent with request code 0 yields a matching PendingIntent, so
        // cancel drops the alarm set on the previous resume and each resume pushes the reminder
        // forward.
        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        android.content.SharedPreferences notificationPerferences = AppState.getInstance().context.getSharedPreferences("notification", 0);
        // With the default of 14, the delay is 14 * 86,400,000 = 1,209,600,000 ms.
        int days = notificationPerferences.getInt("time", 14);

        // Fires days later (default 14). days * 86400000L is long arithmetic, so large intervals
        // stay positive.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + days * 86400000L,
                pendingIntent);
    }

}
