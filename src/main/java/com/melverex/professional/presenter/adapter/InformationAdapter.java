/*
 * Feeds a RecyclerView with bulletin items, one row per Information showing its title, description
 * and creation time. The framework callbacks delegate to inflateViewHolder and bindViewHolder, and
 * rows are inflated with a LayoutInflater built once from the activity. A tap, filtered by
 * NoDoubleClickListener, reports the row view, its current layout position and the bound item to
 * an optional OnItemClickListener.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.model.entities.Information;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bulletin_title)
        TextView bulletinTitle;
        @Bind(R.id.bulletin_desc)
        TextView bulletinDesc;
        @Bind(R.id.bulletin_date_time)
        TextView bulletinDateTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getBulletinTitle() {
            return bulletinTitle;
        }

        public TextView getBulletinDesc() {
            return bulletinDesc;
        }

        public TextView getBulletinDateTime() {
            return bulletinDateTime;
        }
    }


    /**
     * Null until setInformations is called; getItemCount reads null as zero rows.
     */
    private List<Information> informations;
    private OnItemClickListener itemClickListener;
    /**
     * Made once in the constructor and reused for every row.
     */
    private LayoutInflater inflater;
    private Activity activity;


    public InformationAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void bindViewHolder(final ViewHolder holder, int position) {
        final Information information = informations.get(position);
        holder.getBulletinTitle().setText(information.getTitle());
        holder.getBulletinDesc().setText(information.getDesc());
        // TextUtils.isEmpty treats null and "" alike, so both hide the time.
        if (!TextUtils.isEmpty(information.getCreateTime())) {
            // Visibility is set in both branches because a recycled holder may come from a row in
            // the other state.
            holder.getBulletinDateTime().setVisibility(View.VISIBLE);
            holder.getBulletinDateTime().setText(information.getCreateTime());
        } else {
            // INVISIBLE rather than GONE keeps the space the time takes up in the row.
            holder.getBulletinDateTime().setVisibility(View.INVISIBLE);//这个不能显示出来
        }
        // Attached only if a listener exists when the row is bound.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Read at click time, so the position follows any move since binding, while
                    // the item passed stays the one captured at bind.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, position, information);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bulletin_center, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the list itself without notifying; the caller refreshes the RecyclerView.
     */
    public void setInformations(List<Information> informations) {
        this.informations = informations;
    }

    @Override
    public int getItemCount() {
        return informations == null ? 0 : informations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes this ViewHolder.
        this.bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Information information);
    }
}
