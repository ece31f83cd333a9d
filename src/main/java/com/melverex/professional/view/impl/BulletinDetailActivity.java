/*
 * Shows a web page for either a bulletin or a bare URL, chosen by the "intent_type" extra: type 3
 * loads the "url" string, and any other type loads the URL of the Bulletin in "bulletin_info". The
 * launching intent must carry extras, because loadData reads them with no null check. Back presses
 * first step through the WebView history; once it is exhausted, type 3 opens MainActivity and
 * other types finish.
 */
package com.melverex.professional.view.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.model.entities.Bulletin;
import com.syrotra.huochepiaotong.R;

public class BulletinDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.web_view)
    WebView webView;

    private Context context;
    private Intent intent;
    // 3: on back, go to MainActivity instead of just finishing
    private int intentType = 0;
    private Bulletin bulletin;

    @Override
    protected void initViews() {

    }

    private void loadUrl(String url) {
        if (url == null) {
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        // Links followed inside the page load in this same WebView, which keeps them in its back
        // history for onBackPressed.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void navigateBack() {
        switch (intentType) {
            case 3:
                // MainActivity is opened through the base class helper, and this activity is not
                // finished here.
                startActivity(MainActivity.class);
                break;
            default:
                BulletinDetailActivity.this.finish();
                break;
        }
    }

    @Override
    protected void loadData() {
        intent = getIntent();

        // Read before anything else because it decides both which extra holds the page and how
        // navigateBack behaves.
        intentType = intent.getExtras().getInt("intent_type");
        if (intentType == 3) {
            loadUrl(intent.getExtras().getString("url"));
        } else {
            bulletin = (Bulletin) getIntent().getExtras().getSerializable("bulletin_info");
            if (bulletin == null) {
                // 无bulletin 则finish
                BulletinDetailActivity.this.finish();
            } else {
                loadUrl(bulletin.getUrl());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The page history is used up before the screen itself is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            navigateBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_show);
        ButterKnife.bind(this);
        context = this;
        // The empty title keeps the toolbar from showing the activity label.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After navigating back, the result of super is still returned instead of true.
            navigateBack();
        }
        return super.onOptionsItemSelected(item);
    }
}
