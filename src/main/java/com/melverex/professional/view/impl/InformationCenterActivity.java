/*
 * Shows a list of notices in a pull-to-refresh RecyclerView and opens the detail screen for a
 * tapped notice. The list comes from PublicData when one is held there, or else from
 * InformationCenterPresenter. The presenter talks back through the IInformationCenterView methods:
 * showProgress and hideProgress drive the swipe spinner, and showInformationList fills the
 * adapter. ButterKnife binds the views in onCreate, so those fields must be set before initViews
 * uses them.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Information;
import com.melverex.professional.presenter.InformationCenterPresenter;
import com.melverex.professional.presenter.adapter.InformationAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IInformationCenterView;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class InformationCenterActivity extends BaseActivity implements IInformationCenterView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.information_list)
    RecyclerView informationList;
    @Bind(R.id.information_no)
    TextView informationNo;
    @Bind(R.id.information_swipe)
    SwipeRefreshLayout informationSwipe;

    /**
     * Created in initViews; showInformationList dereferences it, so that method must not run
     * earlier.
     */
    InformationAdapter adapter;

    InformationCenterPresenter presenter;

    /**
     * Built on the thread that creates the activity, so the delayed load below runs on the UI
     * thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_center);
        // Must come before setSupportActionBar, which reads the toolbar field filled here.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {
        adapter = new InformationAdapter(this);
        presenter = new InformationCenterPresenter(this);
        List<Information> list = null;
        // A null list from PublicData leaves list null, which starts a network load below. A
        // non-null but empty list is shown as empty without loading.
        if(PublicData.getInstance().getInformationList() != null) {
            list = PublicData.getInstance().getInformationList();
        }
        informationSwipe.setColorSchemeColors(0xFF0CDAAF, 0xFF4F90D3, 0xFFF1C40F, 0xFF6CB5F4);
        informationSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads through the presenter, even when a list came from
                // PublicData.
                presenter.loadInformation();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        informationList.setHasFixedSize(true);
        informationList.setLayoutManager(layoutManager);
        informationList.setItemAnimator(new DefaultItemAnimator());
        informationList.setAdapter(adapter);
        if (list != null) {
            showInformationList(list);
        } else {
            // The first load is deferred by 100 ms through the handler instead of being called
            // directly.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadInformation();
                }
            }, 100);
        }
    }

    @Override
    public void showInformationList(List<Information> list) {
        // Null and empty are handled alike: the empty-state text shows, and the adapter gets a
        // fresh empty list rather than null, which clears rows left by an earlier call.
        if (list == null || list.size() == 0) {
            informationNo.setVisibility(View.VISIBLE);
            adapter.setInformations(new ArrayList<Information>());
            adapter.notifyDataSetChanged();
        } else {
            informationNo.setVisibility(View.GONE);
            adapter.setInformations(list);
            adapter.notifyDataSetChanged();
            // The click listener is set on every non-empty update and never on the empty path.
            adapter.setOnItemClickListener(new InformationAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos, Information information) {
                    CommonUtils.trackEvent(InformationCenterActivity.this, "通知公告", "点击查看通告详情");
                    // Notices with empty content are ignored, since the detail screen's type-2
                    // path finishes at once on empty content.
                    if (!TextUtils.isEmpty(information.getContent())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", information.getTitle());
                        bundle.putString("information_content", information.getContent());
                        // Type 2 makes InformationDetailActivity render the content string as HTML
                        // instead of loading a URL.
                        bundle.putInt("intent_type", 2);
                        startActivityWithBundle(InformationDetailActivity.class, bundle);
                    }
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showProgress() {
        // The spinner is set directly, so a load started from initViews also shows the refresh
        // indicator.
        informationSwipe.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        informationSwipe.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes this screen; other items fall through to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
