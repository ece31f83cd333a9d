/*
 * RecyclerView holder for one bulletin row. The constructor has ButterKnife fill the four
 * annotated fields from the item view. The getters hand the text views to the adapter, which reads
 * bulletinDateLayout directly to show or hide it.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

class BulletinAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.bulletin_date_layout)
    LinearLayout bulletinDateLayout;

    @Bind(R.id.bulletin_title)
    TextView bulletinTitle;

    @Bind(R.id.bulletin_desc)
    TextView bulletinDesc;

    @Bind(R.id.bulletin_date_time)
    TextView bulletinDateTime;

    BulletinAdapter$ViewHolder(View itemView) {
        super(itemView);
        // The annotated fields stay null until this call resolves them through the class's
        // generated binder.
        ButterKnife.bind(this, itemView);
    }

    public TextView getTitleView() {
        return bulletinTitle;
    }

    public TextView getDescView() {
        return bulletinDesc;
    }

    public TextView getDateTimeView() {
        return bulletinDateTime;
    }
}
