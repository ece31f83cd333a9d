/*
 * Copies the toolbar and the recycler view of an inflated recommendation screen into
 * RecommendActivity's two fields through the ButterKnife Finder, failing on a missing id or a
 * wrong type. unbind sets both fields back to null.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recommend_recycler, "field 'recommendRecycler'");
    target.recommendRecycler = finder.castView(view, R.id.recommend_recycler, "field 'recommendRecycler'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recommendRecycler = null;
  }
}
