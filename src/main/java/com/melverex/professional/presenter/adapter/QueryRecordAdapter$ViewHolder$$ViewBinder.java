/*
 * Finds the required history text view in a record row and assigns it to the holder's field,
 * failing with the field name if the id is missing. unbind sets that field back to null.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class QueryRecordAdapter$ViewHolder$$ViewBinder<T extends QueryRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.query_history_text, "field 'queryHistoryText'");
    target.queryHistoryText = finder.castView(view, R.id.query_history_text, "field 'queryHistoryText'");
  }

  @Override public void unbind(T target) {
    target.queryHistoryText = null;
  }
}
