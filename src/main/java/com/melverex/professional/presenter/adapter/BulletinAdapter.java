/*
 * RecyclerView adapter that shows each bulletin as a row with a title, a description and an
 * optional formatted creation time, and reports row taps to a listener. The list is stored by
 * setBulletins and read directly at bind time. setBulletins raises no change notification of its
 * own. The RecyclerView callbacks delegate to inflateViewHolder and bindBulletinViewHolder.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverex.professional.model.entities.Bulletin;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BulletinAdapter extends RecyclerView.Adapter<BulletinAdapter$ViewHolder> {
    private Activity activity;
    private List<Bulletin> bulletins;
    private LayoutInflater inflater;

    OnItemClickListener listener;

    public BulletinAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    // The timestamp is given in seconds
    private String formatDate(String dateStr) {
        // For example, "1500000000" becomes 1500000000000 milliseconds. A non-numeric string
        // throws NumberFormatException, and the text is formatted in the device's default time
        // zone.
        long timeStr = Long.valueOf(dateStr) * 1000l;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = format.format(new Date(timeStr));
        return date;
    }

    public BulletinAdapter$ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, while attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.item_bulletin_center, parent, false);
        return new BulletinAdapter$ViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindBulletinViewHolder(final BulletinAdapter$ViewHolder holder, int position) {
        final Bulletin bulletin = bulletins.get(position);
        holder.getTitleView().setText(bulletin.getTitle());
        holder.getDescView().setText(bulletin.getDesc());
        // A null or empty created_at hides the whole date layout. A present value shows it and
        // sets the formatted time.
        if (!TextUtils.isEmpty(bulletin.getCreated_at())) {
            holder.bulletinDateLayout.setVisibility(View.VISIBLE);
            holder.getDateTimeView().setText(formatDate(bulletin.getCreated_at()));
        } else {
            holder.bulletinDateLayout.setVisibility(View.GONE);
        }

        // The listener is checked at bind time. Rows bound before setOnItemClickListener is called
        // get no click handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // The position is read when the click happens, because the holder may have
                    // moved since binding. The bulletin object itself was captured at bind time.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, pos, bulletin);
                }
            });
        }

    }

    public void setBulletins(List<Bulletin> bulletins) {
        this.bulletins = bulletins;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bindBulletinViewHolder never reads a null list.
        return bulletins == null ? 0 : bulletins.size();
    }

    @Override
    public void onBindViewHolder(BulletinAdapter$ViewHolder holder, int position) {
        bindBulletinViewHolder(holder, position);
    }

    @Override
    public BulletinAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Bulletin bulletin);
    }
}
