/*
 * Shows the cached bulletins in a pull-to-refresh list and opens a detail screen when a row is
 * tapped. initViews builds the presenter and the adapter, and loadData reads the bulletin list
 * held by PublicData and hands it to showBulletins. A pull gesture asks the presenter for the list
 * again, and the presenter's showProgress and hideProgress calls drive the swipe spinner. A tap
 * passes the tapped bulletin to BulletinDetailActivity under the "bulletin_info" key.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Bulletin;
import com.melverex.professional.presenter.BulletinCenterPresenter;
import com.melverex.professional.presenter.adapter.BulletinAdapter;
import com.melverex.professional.view.IBulletinCenterView;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class BulletinCenterActivity extends BaseActivity implements IBulletinCenterView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.bulletin_list)
    RecyclerView bulletinList;
    @Bind(R.id.bulletin_no)
    TextView bulletinNo;
    @Bind(R.id.bulletin_swipe)
    SwipeRefreshLayout bulletinSwipe;

    /**
     * Created in initViews; showBulletins uses it without a null check, so initViews must run
     * first.
     */
    BulletinAdapter adapter;
    BulletinCenterPresenter presenter;

    @Override
    protected void initViews() {
        // The presenter gets this activity as its view, so its results come back through
        // showBulletins and the progress methods.
        presenter = new BulletinCenterPresenter(this);

//        设置刷新颜色
        bulletinSwipe.setColorSchemeColors(0xFF0CDAAF, 0xFF4F90D3, 0xFFF1C40F, 0xFF6CB5F4);
        // Pull-to-refresh asks the presenter to query again.
        bulletinSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.requestBulletinList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells the RecyclerView that content changes never alter its own size, which lets it skip
        // a relayout on each update.
        bulletinList.setHasFixedSize(true);
        bulletinList.setLayoutManager(manager);
        bulletinList.setItemAnimator(new DefaultItemAnimator());
        adapter = new BulletinAdapter(this);
        bulletinList.setAdapter(adapter);
    }

    /**
     * Called by loadData and by the presenter; every call replaces all adapter rows and then
     * redraws the whole list.
     */
    @Override
    public void showBulletins(List<Bulletin> bulletins) {
        // On an empty or null list the "no bulletins" label is shown and earlier rows are cleared;
        // the click listener stays as it was.
        if (bulletins == null || bulletins.size() == 0) {
            bulletinNo.setVisibility(View.VISIBLE);
            adapter.setBulletins(new ArrayList<Bulletin>());
            adapter.notifyDataSetChanged();
            return;
        }
        bulletinNo.setVisibility(View.GONE);
        adapter.setBulletins(bulletins);
        adapter.notifyDataSetChanged();
        // A new listener replaces the previous one on each non-empty update.
        adapter.setOnItemClickListener(new BulletinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Bulletin item) {
                Bundle bundle = new Bundle();
                // The bulletin is taken from PublicData at the tapped position instead of from the
                // item argument; the two agree only while the adapter shows that same list.
                Bulletin bulletin = PublicData.getInstance().getBulletinList().get(position);
                // BulletinDetailActivity reads this key when the intent has no "intent_type",
                // because getInt then returns 0 and the bulletin branch runs.
                bundle.putSerializable("bulletin_info", bulletin);
                startActivityWithBundle(BulletinDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        List<Bulletin> list = PublicData.getInstance().getBulletinList();
        if (list == null || list.size() == 0) {
//            bulletins加载未完成
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showBulletins(PublicData.getInstance().getBulletinList());
                }
            }, 100);
        } else {
            showBulletins(PublicData.getInstance().getBulletinList());
        }
    }

    @Override
    public void showProgress() {
        // The swipe layout's spinner doubles as the progress indicator for presenter requests.
        bulletinSwipe.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        bulletinSwipe.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_center);
        ButterKnife.bind(this);
        // Making the toolbar the action bar routes its home button to onOptionsItemSelected.
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
