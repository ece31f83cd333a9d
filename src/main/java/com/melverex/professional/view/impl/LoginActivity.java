package com.melverex.professional.view.impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.presenter.LoginPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.ILoginView;
import com.melverex.professional.widget.RandCodeImageView;
import com.syrotra.huochepiaotong.R;

import java.util.Calendar;

/**
 * Login screen. Credentials and the rand code touch string go to presenter5, which reports back
 * through the ILoginView callbacks.
 */
public class LoginActivity extends BaseActivity implements ILoginView{
    LoginPresenter presenter5;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.login_user)
    EditText loginUser;
    @Bind(R.id.login_password)
    EditText loginPassword;
    @Bind(R.id.login_sign_in)
    Button loginSignIn;
    @Bind(R.id.login_user_form)
    LinearLayout loginUserForm;
    @Bind(R.id.login_rand_code)
    RandCodeImageView randCodeImageView;
    @Bind(R.id.login_refresh)
    TextView loginRefesh;
    @Bind(R.id.login_tips)
    TextView loginTips;

    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Logs in on the custom "login" IME action, or on IME_NULL, which the Enter key on a
        // hardware keyboard sends.
        loginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //登录动作或回车键时直接登录
                if(actionId == R.id.login || actionId == EditorInfo.IME_NULL){
                    doLogin();
                    return true;
                }
                return false;
            }
        });
        initPresenter();
    }

    /**
     * Reads the fields at call time, so the keyboard action and the button both submit the current
     * text.
     */
    final void doLogin(){
        String userName = loginUser.getText().toString();
        String userPassword = loginPassword.getText().toString();
        presenter5.login(userName, userPassword, randCodeImageView.getTouchStr());
    }

    @Override
    protected void initPresenter(){
        presenter5 = new LoginPresenter(this);
        presenter = presenter5;
        // Prefilled from values stored in PublicData.
        loginUser.setText(PublicData.getInstance().getUserName());
        loginPassword.setText(PublicData.getInstance().getStoredPassword());
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // The tip is visible from 23:00 until 06:59 by device local time, and hidden from 7:00 to
        // 22:59.
        if(!(hour < 23 && hour >= 7)){
            loginTips.setVisibility(View.VISIBLE);
        }else{
            loginTips.setVisibility(View.GONE);
        }
        // The delay lets onCreate finish before the first rand code is requested.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter5.refreshRandCode();
            }
        }, 200);

    }

    @OnClick(R.id.login_sign_in)
    void onSignIn(){
        doLogin();
    }

    @OnClick(R.id.login_refresh)
    void onRefresh(){
        presenter5.refreshRandCode();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            handleBackPress();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setRandCodeView(Bitmap map) {
        randCodeImageView.setImageBitmap(map);
        // the points touched on the old picture don't answer the new one
        randCodeImageView.clearTouchPoints();
    }

    @Override
    public void handleBackPress() {
        CommonUtils.backPage(this);
    }

    @Override
    public void onLoginSuccess() {
        // Clears the touch points so a stale selection is not reused.
        randCodeImageView.clearTouchPoints();
    }

    @Override
    public void clearInputs() {
        handleBackPress();
    }
}
