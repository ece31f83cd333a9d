package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

/**
 * Static info screen showing the app version and a tap-to-call contact card.
 */
public class AboutActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.about_version)
    TextView aboutVersion;
    @Bind(R.id.about_tel)
    CardView aboutTel;

    /**
     * Runs after view injection in onCreate, so the injected fields are already set here.
     */
    @Override
    protected void initPresenter() {
        aboutVersion.setText(CommonUtils.getVersionName(this));
        aboutTel.setOnClickListener(new AboutActivity$1(this));
    }

    /**
     * Goes back by explicitly reopening MainActivity rather than just finishing.
     */
    @Override
    public void handleBackPress() {
        CommonUtils.openActivityReverse(this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must come before initPresenter, which reads the injected fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            handleBackPress();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
