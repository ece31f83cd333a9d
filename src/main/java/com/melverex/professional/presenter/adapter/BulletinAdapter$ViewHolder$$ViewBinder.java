/*
 * ButterKnife binder that fills the four view fields of the bulletin row holder from its item view
 * and clears them again on unbind. Each view is looked up by id as required, then cast to the
 * field's declared type. The quoted field name is passed along for use in error messages.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class BulletinAdapter$ViewHolder$$ViewBinder<T extends BulletinAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so a row layout missing any of these four
        // ids cannot be bound.
        view = finder.findRequiredView(source, R.id.bulletin_date_layout, "field 'bulletinDateLayout'");
        target.bulletinDateLayout = finder.castView(view, R.id.bulletin_date_layout, "field 'bulletinDateLayout'");
        view = finder.findRequiredView(source, R.id.bulletin_title, "field 'bulletinTitle'");
        target.bulletinTitle = finder.castView(view, R.id.bulletin_title, "field 'bulletinTitle'");
        view = finder.findRequiredView(source, R.id.bulletin_desc, "field 'bulletinDesc'");
        target.bulletinDesc = finder.castView(view, R.id.bulletin_desc, "field 'bulletinDesc'");
        view = finder.findRequiredView(source, R.id.bulletin_date_time, "field 'bulletinDateTime'");
        target.bulletinDateTime = finder.castView(view, R.id.bulletin_date_time, "field 'bulletinDateTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.bulletinDateLayout = null;
        target.bulletinTitle = null;
        target.bulletinDesc = null;
        target.bulletinDateTime = null;
    }
}
