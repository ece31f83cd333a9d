/*
 * Lists recommended apps from PublicData in a vertical RecyclerView and opens an app's download
 * link when its row is clicked. initViews creates the presenter before the adapter, because the
 * adapter's click callback uses it to report the click through updateHitCount. Both the back key
 * and the toolbar's home button end in onBackPressed, which empties a static collection kept by
 * RecommendAdapter before finishing.
 */
package com.melverex.professional.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.app.BaseView;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.RecommendApp;
import com.melverex.professional.presenter.RecommendPresenter;
import com.melverex.professional.presenter.adapter.RecommendAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

/**
 * 热门推荐展示页面
 */
public class RecommendActivity extends BaseActivity implements BaseView {
  /**********************************************************************************************
   * View
   */
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.recommend_recycler)
  RecyclerView recommendRecycler;

  /**********************************************************************************************
   * Entities
   */
  RecommendAdapter adapter;

  /**********************************************************************************************
   * Presenter
   */
  private RecommendPresenter presenter;

  /**
   * Only defers to the superclass.
   */
  @Override protected void onResume() {
    super.onResume();
  }

  @Override public void onBackPressed() {
    // displayedImageUris is static, so it outlives this activity. Clearing it here runs on both
    // exits, because the home item also calls this method.
    RecommendAdapter.AnimateFirstDisplayListener.displayedImageUris.clear();
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recommend);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean isSuper = false;
    if (android.R.id.home == item.getItemId()) {
      onBackPressed();
      isSuper = true;
    } else {
      isSuper = super.onOptionsItemSelected(item);
    }
    return isSuper;
  }

  @Override protected void initViews() {
    presenter = new RecommendPresenter(this);
    //设置recycleView
    recommendRecycler.setHasFixedSize(true);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recommendRecycler.setLayoutManager(manager);
    recommendRecycler.setItemAnimator(new DefaultItemAnimator());
    adapter = new RecommendAdapter(PublicData.getInstance().getRecommendApps(), new RecommendAdapter.OnClickRecommendListener() {
      @Override public void onRecommendClick(RecommendApp recommendApp) {
        // A null app is ignored. Otherwise the hit count update, the analytics event and the view
        // intent run in that order.
        if (null != recommendApp) {
          //更新点击次数
          presenter.updateHitCount(recommendApp.getId());
          CommonUtils.trackEvent(RecommendActivity.this, "热门推荐", "点击下载" + recommendApp.getAppName());
          //去偶浏览器打开
          Intent intent = new Intent();
          // "android.intent.action.VIEW" is the value of Intent.ACTION_VIEW, so the system picks
          // an app that can show the parsed link.
          intent.setAction("android.intent.action.VIEW");
          Uri content_url = Uri.parse(recommendApp.getDownloadLink());
          intent.setData(content_url);
          startActivity(intent);
        }
      }
    });
    recommendRecycler.setAdapter(adapter);
  }

  @Override protected void loadData() {

  }
}
