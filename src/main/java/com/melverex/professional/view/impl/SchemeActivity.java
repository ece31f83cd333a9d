/*
 * Routes an incoming link: it reads the launching Intent's Uri and either opens a detail screen
 * for a push message, asks the presenter to load an order, or falls back to SplashActivity.
 * initData holds all the routing, and every branch that does not return early ends in openSplash.
 * Only the Uri's "type" parameter picks the branch; the message payload is read as JSON from
 * PublicData. onCreate asks LyAcitivityManager to finish the other activities, and back presses
 * are ignored.
 */
package com.melverex.professional.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.alibaba.fastjson.JSONObject;
import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.presenter.SchemePresenter;
import com.melverex.professional.utils.LyAcitivityManager;
import com.melverex.professional.view.ISchemeView;
import com.syrotra.huochepiaotong.R;

public class SchemeActivity extends BaseActivity implements ISchemeView {

    /**
     * Created in initViews and used below for the user check and the order loads.
     */
    private SchemePresenter presenter;

    @Override
    protected void initViews() {
        presenter = new SchemePresenter(this);
        // The link is routed once, when the screen is made; coming back to it routes nothing again.
        initData();
    }

    protected void initData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String type = uri.getQueryParameter("type");
            //通知打开app
            if ("scheme.example".equals(uri.getHost()) && "/push".equals(uri.getPath())) {
                if ("1".equals(type)) {
                    // Type 1 needs extras on the Intent. Without them, control drops through to
                    // openSplash at the end.
                    if (null != intent.getExtras()) {
                        JSONObject jo = JSONObject.parseObject(PublicData.getInstance().getPushMessage());
                        // Every step is null-guarded, so a missing message, data object or field
                        // leaves jumpUrl null and leads to openSplash.
                        JSONObject data = null != jo ? jo.getJSONObject("data") : null;
                        String title = null != data ? data.getString("title") : null;
                        String jumpUrl = null != data ? data.getString("url") : null;
                        // intent_type is fixed at 3 for this path. The title may be null even when
                        // url is present.
                        if (null != jumpUrl && !TextUtils.isEmpty(jumpUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            bundle.putString("jump_url", jumpUrl);
                            bundle.putInt("intent_type", 3);
                            startActivityWithBundle(InformationDetailActivity.class, bundle);
                            return;
                        } else {
                            openSplash();
                            return;
                        }
                    }
                } else if ("2".equals(type)) {
                    if (null != intent.getExtras()) {
                        JSONObject jo = JSONObject.parseObject(PublicData.getInstance().getPushMessage());
                        if (null != jo) {
                            JSONObject data = jo.getJSONObject("data");
                            if (null != data) {
                                // Order fields are read as strings. Order type 1, or a user id
                                // that isCurrentUser rejects, falls through to openSplash; type 2
                                // and every other value start a load and return.
                                String orderType = data.getString("order_type");
                                String orderId = data.getString("order_id");
                                String userId = data.getString("user_id");
                                //订单通知信息
                                if (orderType.equals("1")) {
                                    //车票订单，直接进入启动页
                                } else if (orderType.equals("2")) {
                                    //机票订单
                                    if (presenter.isCurrentUser(userId)) {
                                        presenter.loadFlightOrderDetail(orderId);
                                        // Progress is shown once the load has started, and the
                                        // return below keeps the splash screen from opening on
                                        // this path.
                                        showProgress();
                                        return;
                                    }
                                } else {
                                    //酒店订单
                                    if (presenter.isCurrentUser(userId)) {
                                        presenter.loadHotelOrderDetail(orderId);
                                        showProgress();
                                        return;
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        // Fallback for every path that did not return above.
        openSplash();
    }

    @Override
    public void openSplash() {
        // Starts SplashActivity but does not finish this screen here.
        startActivity(SplashActivity.class);
    }

    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so the other activities that the manager tracks are
        // finished before any routing happens.
        LyAcitivityManager.getInstance().finishOthers(this);
        setContentView(R.layout.activity_scheme);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
