/*
 * Implements ButterKnife's ViewBinder for InformationAdapter.ViewHolder. bind finds the title,
 * description and date-time text views of a bulletin row by id and assigns them, and unbind clears
 * the three fields again. The holder's constructor starts bind through ButterKnife.bind.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class InformationAdapter$ViewHolder$$ViewBinder<T extends InformationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id makes findRequiredView fail with a message naming the field.
        target.bulletinTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bulletin_title, "field 'bulletinTitle'"), R.id.bulletin_title, "field 'bulletinTitle'");
        target.bulletinDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bulletin_desc, "field 'bulletinDesc'"), R.id.bulletin_desc, "field 'bulletinDesc'");
        target.bulletinDateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bulletin_date_time, "field 'bulletinDateTime'"), R.id.bulletin_date_time, "field 'bulletinDateTime'");
    }

    @Override
    public void unbind(T target) {
        target.bulletinTitle = null;
        target.bulletinDesc = null;
        target.bulletinDateTime = null;
    }
}
