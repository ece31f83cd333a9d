/*
 * Assigns the icon, name and description views of a recommendation row to the holder's fields,
 * each found as a required view and cast to its field type. A missing id fails the lookup with the
 * field's name. unbind nulls those three fields so the holder no longer references the row's
 * views.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class RecommendAdapter$ViewHolder$$ViewBinder<T extends RecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recommend_icon, "field 'itemRecommendIcon'");
    target.itemRecommendIcon = finder.castView(view, R.id.item_recommend_icon, "field 'itemRecommendIcon'");
    view = finder.findRequiredView(source, R.id.item_recommend_name, "field 'itemRecommendName'");
    target.itemRecommendName = finder.castView(view, R.id.item_recommend_name, "field 'itemRecommendName'");
    view = finder.findRequiredView(source, R.id.item_recommend_desc, "field 'itemRecommendDesc'");
    target.itemRecommendDesc = finder.castView(view, R.id.item_recommend_desc, "field 'itemRecommendDesc'");
  }

  @Override public void unbind(T target) {
    target.itemRecommendIcon = null;
    target.itemRecommendName = null;
    target.itemRecommendDesc = null;
  }
}
