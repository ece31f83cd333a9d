/*
 * Shows a splash screen and then a signature check: the MD5 of the app's signature is passed to
 * CoreUtils.checkCrack, and only a result of 1 passes. On failure a warning dialog is shown and
 * the screen stays put. On success the station list in a raw resource is parsed into the greenDAO
 * station table when no row is found for row id 0, and MainActivity opens no sooner than 5 s after
 * the check began. The one handler carries the delayed start and the delayed hand-off, and
 * onDestroy clears both.
 */
package com.melverex.professional.view.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.TrainStationComparator;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.greendao.TrainStationDao;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.CoreUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.syrotra.huochepiaotong.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splash Screen
 */
public class SplashActivity extends BaseActivity
{
    /**
     * Created in initPresenter before importStations sorts with it.
     */
    TrainStationComparator comparator;

    private Handler handler = new Handler();

    /**
     * Set when initPresenter starts, so the 5 s minimum includes import time but not the first 100
     * ms delay.
     */
    private long startTime;

    private void importStations()
    {

        TrainStationDao dao = DatabaseManager.getInstance().getDaoSession().getTrainStationDao();

        // Import happens only when no row is found for row id 0; otherwise the table is left as it
        // is and the resource is not read.
        if (dao.loadByRowId(0l) == null)
        {

            InputStream stream = getResources().openRawResource(R.raw.station_name);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte read[] = new byte[1024 * 8];  //每次读取长度，此处为8192字节
            // The first read asks for the full 8192 bytes.
            int count = read.length;

            try
            {
                while ((count = stream.read(read, 0, count)) != -1)
                {
                    byteArrayOutputStream.write(read, 0, count);
                }
                // Decoding only after all bytes are collected keeps multi-byte UTF-8 characters
                // whole across buffer boundaries.
                String jsonStation = new String(byteArrayOutputStream.toByteArray(), "UTF-8");

                // The data must sit in exactly one single-quoted section, which gives three parts;
                // any other shape imports nothing and leaves the init flag unset.
                String[] dataStr = jsonStation.split("'");

                if (dataStr != null && dataStr.length == 3)
                {


                    // Records are separated by '@'; empty pieces, such as one before a leading
                    // '@', are skipped below.
                    String[] station = dataStr[1].split("@");

                    if (station != null && station.length != 0)
                    {
                        List<TrainStation> trainStationList = new ArrayList<>();
                        for (String staStr : station)
                        {
                            if (staStr != null && staStr.length() > 0)
                            {
                                // A record needs exactly six '|' fields, such as "a|b|c|d|e|f",
                                // taken as name, station name, code, full pinyin, short pinyin and
                                // id; records with another count are dropped.
                                String[] sStr = staStr.split("\\|");

                                if (sStr != null && sStr.length == 6)
                                {
                                    TrainStation trainStation = new TrainStation();
                                    trainStation.setName(sStr[0]);
                                    trainStation.setStationName(sStr[1]);
                                    trainStation.setStationCode(sStr[2]);
                                    trainStation.setQuanPin(sStr[3]);
                                    trainStation.setJianPin(sStr[4]);
                                    trainStation.setStationId(CommonUtils.parseLongOrDefault(sStr[5]));


                                    // The index letter is the first letter of the full pinyin in
                                    // upper case, so "xyz" gives "X", and a first character
                                    // outside A to Z gives "#".
                                    String py = trainStation.getQuanPin().substring(0, 1).toUpperCase();
                                    if (py.matches("[A-Z]"))
                                    {
                                        trainStation.setSortLetters(py);
                                    } else
                                    {
                                        trainStation.setSortLetters("#");
                                    }

                                    trainStationList.add(trainStation);
                                }
                            }
                        }

                        // Rows are sorted first, so they are inserted in comparator order.
                        Collections.sort(trainStationList, comparator);
                        Log.d("professional", "delete begin");
                        // Clears the table, then inserts all rows in one transaction.
                        dao.deleteAll();
                        Log.d("professional", "delete end");

                        Log.d("professional", "insert begin");
                        dao.insertInTx(trainStationList);
                        Log.d("professional", "insert end");

                        // Set only when the parse got this far; an empty or malformed resource
                        // leaves it unchanged.
                        PublicData.getInstance().setInitTrainStation(true);
                    }
                }
            } catch (IOException e)
            {
                // A read failure is only logged; initPresenter still goes on to the main screen.
                e.printStackTrace();
            } finally
            {
                try
                {
                    stream.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initPresenter()
    {
        startTime = System.currentTimeMillis();
        comparator = new TrainStationComparator();

        boolean checkResult = false;

        int result = CoreUtils.checkCrack(CommonUtils.getSignatureMd5(this, CommonUtils.getAppPackage(this)));
        if (result == 1)
        {
            checkResult = true;
        } else
        {
            checkResult = false;
        }

        Log.d("验证版本", "" + checkResult);

        if (!checkResult)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("警告");
            builder.setMessage("您使用的是破解版，请下载正版。");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    // The button only turns the status bar black; the dialog closes and the splash
                    // stays without opening the main screen.
                    tintStatusBar(Color.BLACK);
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else
        {

            importStations();

            long endTime = System.currentTimeMillis();
            // An import that takes 1200 ms gives diff 1200, so the main screen opens after another
            // 3800 ms; at 6000 ms it opens at once.
            final long limit = 5 * 1000;
            long diff = endTime - startTime;
            if (diff < limit)
            {
                handler.postDelayed(new GoToMainRunnable(this), (limit - diff));
            } else
            {
                goToMain();
            }
        }

    }

    /**
     * Left empty, so handleBackPress does nothing on this screen.
     */
    @Override
    public void handleBackPress()
    {

    }

    protected void goToMain()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash, so back from the main screen does not return here.
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // White while the splash shows; the warning dialog's button switches it to black.
        tintStatusBar(Color.WHITE);
        // The check and the import run on the main thread, but only after onCreate has returned.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                initPresenter();
            }
        }, 100);

    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // Posted steps are dropped, so a destroyed splash no longer moves on to the main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Posted through the shared handler, so onDestroy cancels it if it is still pending.
     */
    static class GoToMainRunnable implements Runnable {
        final com.melverex.professional.view.impl.SplashActivity activity;

        GoToMainRunnable(com.melverex.professional.view.impl.SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.goToMain();
        }
    }
}
