/*
 * Shows one notice in a WebView, either as inline HTML or as a web page, chosen by the intent_type
 * extra read in initViews. For URL types, loadWebPage appends user and channel query parameters
 * and exposes JsInterface to the page, so the page's script can open the coupon screen or start a
 * WeChat login. That login stores the app id and secret in PublicData and signals the handler,
 * which sends the auth request through wxApi. loadData hands any auth code found in PublicData to
 * the presenter's requestWxOpenId. showInformation takes an openId, passes it to the page and
 * caches it by phone number.
 */
package com.melverex.professional.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.presenter.InformationPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IInformationView;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.syrotra.huochepiaotong.R;

import java.io.File;
import java.util.LinkedHashMap;

public class InformationDetailActivity extends BaseActivity implements IInformationView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.information_web_view)
    WebView webView;

    /**
     * Final URL with query parameters; kept in a field because the posted Runnable reads it.
     */
    private String url;
    /**
     * 0 means no type was given; types 3 and 4 also make the exit path open MainActivity.
     */
    private int intentType;

    private InformationPresenter presenter;


    /**
     * Null until the page calls wxLogin; sendWeChatAuth depends on it being set.
     */
    private IWXAPI wxApi;

    /**
     * Created at the end of initViews, after the content has started loading.
     */
    private Handler handler;

    /**
     * 加载h5页面
     *
     * @param jumpUrl
     */
    private void loadWebPage(String jumpUrl) {
        // An empty URL closes the screen instead of loading anything.
        if (TextUtils.isEmpty(jumpUrl)) {
            finish();
            return;
        }
        jumpUrl = jumpUrl.replace(" ", "");
        if (!jumpUrl.startsWith("http")) {
            jumpUrl = "http://" + jumpUrl;
        }
        // Without a logged-in user, mobile and user_id are sent as empty values.
        String mobile = "";
        String user_id = "";
        User user = PublicData.getInstance().getUser();
        if (user != null) {
            mobile = user.getUser_phone();
            user_id = user.getUser_id();
        }
        String channel = PublicData.getInstance().getChannel();
        String app_name = getResources().getString(R.string.app_name);
        String appId = "14";
        String ext = "mobile=" + mobile + "&user_id=" + user_id + "&channel=" + channel + "&app_name=" + app_name + "&app_id=" + appId;
        // Uses & when a query already exists: "a/p?k=1" gets "&mobile=…", while "a/p" gets
        // "?mobile=…".
        if (jumpUrl.indexOf("?") >= 0) {
            jumpUrl += "&";
        } else {
            jumpUrl += "?";
        }
        url = jumpUrl + ext;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loading is posted to the view's queue, so it starts after the settings, the chrome
        // client and the JS interface below are in place.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // Hides the loading indicator shown in initViews once the page finishes.
                if (progress == 100) {
                    hideLoading();
                }
            }
        });

        // Page script reaches JsInterface as lyObj, and only its @JavascriptInterface methods are
        // callable.
        webView.addJavascriptInterface(new JsInterface(), "lyObj");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_show);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {
        // Clears an auth code left from an earlier login, so loadData does not exchange a stale
        // one.
        PublicData.getInstance().setWxAuthCode(null);
        presenter = new InformationPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // Defaults to 0 when the extra is missing, which closes the screen below.
        intentType = bundle.getInt("intent_type", 0);
        String jumpUrl = bundle.getString("jump_url");
        String title = bundle.getString("title");
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
        }
        if (intentType == 0) {
            // 类型为空，则销毁当前页面
            finish();
            return;
        }
        showLoading();
        // Type 2 renders the content extra as HTML, and types 3 to 7 all open jump_url the same
        // way. Any other non-zero value loads nothing.
        switch (intentType) {
            case 2:
                String informationContent = bundle.getString("information_content");
                if (TextUtils.isEmpty(informationContent)) {
                    finish();
                    return;
                }
                webView.loadData(informationContent, "text/html; charset=UTF-8", null);
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView webView, int progress) {
                        super.onProgressChanged(webView, progress);
                        if (progress == 100) {
                            hideLoading();
                        }
                    }
                });
                break;
            case 3:
                loadWebPage(jumpUrl);
                break;
            case 4:
                loadWebPage(jumpUrl);
                break;
            case 5:
                loadWebPage(jumpUrl);
                break;
            case 6:
                loadWebPage(jumpUrl);
                break;
            case 7:
                loadWebPage(jumpUrl);
                break;
        }
        // JS interface methods run off the UI thread; message 291 moves the auth start onto the
        // thread that built this handler.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 291) {
                    // 启动微信授权流程
                    showLoading();
                    sendWeChatAuth();
                }
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        // The exchange runs only when both an auth code and a user exist.
        if (!TextUtils.isEmpty(PublicData.getInstance().getWxAuthCode()) && PublicData.getInstance().getUser() != null) {
            presenter.requestWxOpenId(PublicData.getInstance().getWxAuthCode());
        }

    }

    /**
     * 请求授权
     */
    private void sendWeChatAuth() {
        // Uses wxApi, which wxLogin creates before it sends message 291, the only path here.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    @Override
    public void showInformation(String openId) {
        User user = PublicData.getInstance().getUser();
        if (user != null) {
            // Passes comma-joined values to the page's wxLoginResult. For example, phone P and id
            // U give wxLoginResult('P,U,<channel>,<app name>,14,<openId>'). The call is posted
            // because this method is also reached from the JS thread.
            final String script = "javascript:wxLoginResult('" + user.getUser_phone() + "," + user.getUser_id() + "," + PublicData.getInstance().getChannel() + "," + getResources().getString(R.string.app_name) + "," + "14" + "," + openId + "')";
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(script);
                }
            });
            // 存储已经登录的用户信息
            if (PublicData.getInstance().getWxOpenIdMap() != null) {
                // Nothing is saved when the same openId is already stored for this phone.
                String loginSave = PublicData.getInstance().getWxOpenIdMap().get(user.getUser_phone());
                if (!TextUtils.isEmpty(loginSave) && loginSave.equals(openId)) {
                    return;
                }
            }
            // A new map is built from the saved entries plus this phone's openId, then stored in
            // place of the old one.
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            LinkedHashMap<String, String> saved = PublicData.getInstance().getWxOpenIdMap();
            if (saved != null) {
                map.putAll(saved);
            }
            map.put(user.getUser_phone(), openId);
            PublicData.getInstance().setWxOpenIdMap(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned activity result clears the loading indicator.
        hideLoading();
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first and only exits when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            handleExit();
        }
    }

    private void handleExit() {
        // Types 3 and 4 open MainActivity before closing this screen.
        if (intentType == 3 || intentType == 4) {
            startActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes files directly inside cacheDir/webviewCache. listFiles returns null when the
        // folder is missing, and a failure on one file is logged while the loop continues.
        File dir = getCacheDir();
        if (dir.exists()) {
            String webviewCachePath = dir.getAbsolutePath() + "/webviewCache";
            File webviewCacheDir = new File(webviewCachePath);
            Log.e("weixinCachePath", "" + webviewCacheDir.getAbsolutePath());
            //删除webview 缓存目录
            File[] files = webviewCacheDir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    try {
                        if (files[i] != null && files[i].exists()) {
                            Log.e("weixinFile", "" + files[i].getAbsolutePath());
                            files[i].delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //删除webview 缓存 缓存信息
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
    }

    /**
     * Its methods are reached from page script through the lyObj name.
     */
    public class JsInterface {

        /**
         * 去优惠券
         */
        @JavascriptInterface
        public void toCoupon() {
            // Opens the coupon manager and closes this screen.
            startActivity(CouponManagerActivity.class);
            finish();
        }

        /**
         * 微信登录
         */
        @JavascriptInterface
        public void wxLogin(String appId, String secret) {
            // Each call creates and registers a new wxApi with the app id supplied by the page.
            wxApi = WXAPIFactory.createWXAPI(InformationDetailActivity.this, appId, true);
            wxApi.registerApp(appId);
            // Missing or outdated WeChat only shows a message, and no auth request is sent.
            if (!wxApi.isWXAppInstalled()) {
                CommonUtils.showInfo("您没有安装微信，不能签到");
            } else if (!wxApi.isWXAppSupportAPI()) {
                CommonUtils.showInfo("您的微信版本过低");
            } else {
                User user = PublicData.getInstance().getUser();
                // With no logged-in user, the call does nothing.
                if (user != null) {
                    if (PublicData.getInstance().getWxOpenIdMap() != null) {
                        String loginSave = PublicData.getInstance().getWxOpenIdMap().get(user.getUser_phone());
                        // A cached openId for this phone skips authorization and goes straight
                        // back to the page.
                        if (!TextUtils.isEmpty(loginSave)) {
                            // 用户已登录，直接返回结果
                            showInformation(loginSave);
                            return;
                        }
                    }
                    // App id and secret are stored in PublicData before the auth request is
                    // triggered.
                    PublicData.getInstance().setWxAppId(appId);
                    PublicData.getInstance().setWxAppSecret(secret);
                    handler.sendEmptyMessage(291);
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home runs the same exit path as back without web history, then still calls super.
        if (item.getItemId() == android.R.id.home) {
            handleExit();
        }
        return super.onOptionsItemSelected(item);
    }
}
