/*
 * Base fragment that ties an optional presenter to the fragment lifecycle: start on `onStart` or
 * when shown, stop on `onStop`, when hidden or on destroy. `onStart` runs `initData` and then
 * `initView` once. `onActivityCreated` builds a loading dialog whose cancellation cancels the
 * presenter. Helpers cover navigation, toasts, alerts and a WebView that hands non-http links to
 * other apps. Most helpers cast the host to `BaseActivity`, so it must be one.
 */
package com.melverex.professional.app;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.widget.LoadingDialog;
import com.tendcloud.tenddata.TCAgent;

public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Null until `onActivityCreated`, so the progress methods and `onDestroy` need that callback
     * to have run first.
     */
    private LoadingDialog loadingDialog;

    /**
     * Optional; every presenter call is null-checked, so fragments without one skip start, stop
     * and cancel.
     */
    private BasePresenter presenter;
    /**
     * Keeps `initData` and `initView` to the first `onStart`; later restarts only restart the
     * presenter.
     */
    private boolean initialized = false;


    // init

    protected abstract void initData();

    protected abstract void initView();


    // presenter

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }


    // navigate

    public void startActivity(Class<?> cls) {
        startActivityWithBundle(cls, null);
    }

    public void startActivityWithBundle(Class<?> cls, Bundle bundle) {
        // ClassCastException if the host activity is not a `BaseActivity`.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.startActivityWithBundle(cls, bundle);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        BaseActivity activity = (BaseActivity) getActivity();

        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // Tags the intent with the launching activity's simple class name, for example
        // "MainActivity", under "from_tag".
        intent.putExtra("from_tag", activity.getClass().getSimpleName());
        // Started through the activity, so the result is delivered to the activity's
        // `onActivityResult`.
        activity.startActivityForResult(intent, requestCode);
    }

    public void finish() {}

    public void showToast(String msg) {
        Toast.makeText(((BaseActivity) getActivity()), msg, Toast.LENGTH_LONG).show();
    }

    public void showAlert(String msg) {
        showAlertDialog("提示", msg);
    }

    public void showAlertDialog(String title, String msg) {
        // Both title and message must be non-empty; otherwise nothing is shown.
        if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(title)) {
            AlertDialog.Builder builder = new AlertDialog.Builder((BaseActivity) getActivity());
            builder.setTitle(title);
            builder.setMessage(msg);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }


    // loading

    public void showProgress() {
        loadingDialog.show();
    }

    public void hideProgress() {
        loadingDialog.hide();
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void onLoadStart() {}

    public void onLoadEnd() {}


    // tool

    public WebView createWebView() {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean alipaysFlag = false;

                // non-http schemes are handed to the Alipay app
                if (!url.startsWith("http:") && !url.startsWith("https:")) {

                    url = url.replace("intent","alipays");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    try {
                        // This is the Fragment's `startActivity(Intent)`, not the `Class` overload
                        // above.
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this scheme; the link is ignored.
                    }

                    // Returning true means the WebView does not load the URL itself; http and
                    // https URLs return false and load normally.
                    alipaysFlag = true;
                }

                return alipaysFlag;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        return webView;
    }

    public Bitmap getBitmapFromResource(int bitmapRes) {
        return BitmapFactory.decodeResource(this.getResources(), bitmapRes);
    }

    public void navigate(Class<?> cls, boolean shouldTell) {
        CommonUtils.openActivityAndRemember((BaseActivity) getActivity(), cls, shouldTell);
    }

    public void last(Class<?> cls) {
        CommonUtils.openActivityReverse((BaseActivity) getActivity(), cls);
    }

    public void next(Class<?> cls) {
        navigate(cls, false);
    }

    public void runOnUiThread(Runnable runnable) {
        getActivity().runOnUiThread(runnable);
    }


    // base

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.loadingDialog = new LoadingDialog(getActivity(), "加载中...");
        // Cancelling the dialog, for example with back, also cancels the presenter's pending work.
        this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (presenter != null) {
                    presenter.cancel();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.loadingDialog.dismiss();

        // Reports the page end for analytics under the class's simple name, matching the start
        // reported when the fragment is shown.
        TCAgent.onPageEnd(getActivity(), this.getClass().getSimpleName());

        if (this.presenter != null) {
            this.presenter.stop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // `hide()` and `show()` fire this without `onStop` or `onStart`, so it mirrors their
        // presenter stop and start.
        if (hidden) {
            TCAgent.onPageEnd(getActivity(), getClass().getSimpleName());

            if (this.presenter != null) {
                this.presenter.stop();
            }
        } else {
            TCAgent.onPageStart(getActivity(), getClass().getSimpleName());

            if (this.presenter != null) {
                this.presenter.start();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is started before `initData` on the first start.
        if (this.presenter != null) {
            this.presenter.start();
        }
        if (!initialized) {
            initialized = true;
            initData();
            initView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }
}
