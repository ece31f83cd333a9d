/*
 * Signs a user in with a mobile number and captcha, and also receives WeChat SDK callbacks.
 * onCreate binds the views that initViews then uses to read the from_code extra, build the
 * presenter and WeChat API, and wire the inputs. The presenter reports back through finishSignIn
 * and startCaptchaCountdown. countdownSeconds is shared between a Timer thread that decrements it
 * and the UI thread that redraws the captcha button.
 */
package com.syrotra.huochepiaotong.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.presenter.WXEntryPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IWXEntryView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.syrotra.huochepiaotong.R;

import java.util.Timer;
import java.util.TimerTask;

public class WXEntryActivity extends BaseActivity implements IWXEntryView, IWXAPIEventHandler {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.wxentry_mobile)
    EditText wxentryMobile;
    @Bind(R.id.wxentry_captcha)
    EditText wxentryCaptcha;
    @Bind(R.id.wxentry_get_captcha)
    TextView wxentryGetCaptcha;
    @Bind(R.id.wxentry_sign_in)
    TextView wxentrySignIn;

    private Handler handler = new Handler();
    private int countdownSeconds = 90;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    private WXEntryPresenter presenter;
    private int state = 0;
    private long lastTime = 0;
    /**
     * Stays -1 unless the launching intent carries from_code, and only the value 1 changes the
     * result set in finishSignIn.
     */
    private int fromCode = -1;
    private IWXAPI wxApi;

    private void doLogin() {
        presenter.signIn(wxentryMobile.getText().toString(), wxentryCaptcha.getText().toString());
    }

    /**
     * Derives the button state from countdownSeconds alone: at 90 it shows the count 90 and is
     * disabled, and at 0 it restores the plain label and is enabled.
     */
    private void updateCaptchaButton() {
        if (countdownSeconds == 0) {
            wxentryGetCaptcha.setText("获取验证码");
            wxentryGetCaptcha.setEnabled(true);
        } else {
            wxentryGetCaptcha.setText("重新获取(" + countdownSeconds + ")");
            wxentryGetCaptcha.setEnabled(false);
        }
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            fromCode = getIntent().getIntExtra("from_code", -1);
        }


        presenter = new WXEntryPresenter(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // Hands the launch intent to the SDK, which calls onReq or onResp when the intent carries
        // WeChat data.
        wxApi.handleIntent(getIntent(), this);
        wxentryCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // An IME action id equal to R.id.login, or IME_NULL from an Enter key, submits the
                // same way as the sign-in button; other actions fall through to default handling.
                if (i == R.id.login || i == EditorInfo.IME_NULL) {
                    doLogin();
                    return true;
                }
                return false;
            }
        });
        wxentryMobile.setText(PublicData.getInstance().getMobile());
        wxentrySignIn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                doLogin();
            }
        });
        wxentryGetCaptcha.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only requests the captcha; the countdown begins when startCaptchaCountdown is
                // called.
                presenter.requestCaptcha(wxentryMobile.getText().toString());
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void finishSignIn() {
        CommonUtils.trackEvent(this, "乐游登录", "乐游登录成功");
        // Result 1 is set only for callers that passed from_code 1; any other caller finishes with
        // no result set here.
        if (fromCode == 1) {
            setResult(1);
        }
        finish();
    }

    @Override
    public void startCaptchaCountdown() {
        countdownSeconds = 90;
        // Redraws at once, so the button shows 90 and is disabled before the first tick one second
        // later.
        updateCaptchaButton();
        // A new Timer is created only when no task is counting; otherwise the running one is reused.
        if (countdownTask == null) {
            countdownTimer = new Timer();
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's thread, so the redraw is posted to the UI thread, where
                    // views must be touched. For example, 90 becomes 89 at the first tick, and
                    // after 90 ticks the count reaches 0 and the button re-enables.
                    countdownSeconds--;
                    // At zero the task cancels itself and clears the field, so the next
                    // startCaptchaCountdown call schedules a fresh task; while one is still
                    // running, a new call only resets the count to 90.
                    if (countdownSeconds == 0) {
                        countdownTask.cancel();
                        countdownTimer.cancel();
                        // allow the countdown to be started again
                        countdownTask = null;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateCaptchaButton();
                        }
                    });
                }
            };
            countdownTimer.schedule(countdownTask, 1000, 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a first countdown; cancelling it stops ticks from posting
        // redraws to a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, which is then passed to the
        // SDK just like the launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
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
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an auth response with ERR_OK stores its code. Any response, including failures and
        // other types, ends the screen with result 0.
        if (resp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) resp).code;
            Log.e("weixin", "" + resp.openId);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    PublicData.getInstance().setWxAuthCode(code);
                    break;
                default:
                    break;
            }
        }
        setResult(0);
        finish();
    }
}
