/*
 * Supplies Station names to a grid through the BaseAdapter contract, one text cell per station. It
 * chooses between two cell layouts by the layoutType given at construction.
 */
package com.melverex.professional.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.greendao.Station;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Station列表页Adapter
 */

public class GridStationAdapter extends BaseAdapter {
    private Context context;
    private List<Station> stations;

    /**
     * 0 selects the location-station cell layout; any other value, including the default -1,
     * selects the plain station cell.
     */
    private int layoutType = -1;

    public GridStationAdapter(Context context) {
        this.context = context;
        stations = new ArrayList<>();
    }

    public GridStationAdapter(Context context, int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
        stations = new ArrayList<>();
    }

    /**
     * Replaces the list without notifying the view, so the caller must call notifyDataSetChanged
     * afterwards; null is allowed and counts as empty.
     */
    public void setStations(List<Station> stations){
        this.stations = stations;
    }

    @Override
    public int getCount() {
        return null == stations ? 0 : stations.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for an index at or past the end instead of throwing.
        return (null != stations && stations.size() > i) ? stations.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        View targetView = view;
        ViewHolder holder = null;
        // A new cell is inflated only when no recycled view is passed. Its holder is stored as the
        // tag, so a recycled cell reuses its already bound TextView.
        if (null == view) {
            View v = null;
            if (0 == layoutType) {
                v = LayoutInflater.from(context).inflate(R.layout.item_grid_location_station, null);
            } else {
                v = LayoutInflater.from(context).inflate(R.layout.item_grid_station, null);
            }
            holder = new ViewHolder(v);
            v.setTag(holder);
            targetView = v;
        }

        holder = (ViewHolder) targetView.getTag();

        Station station = stations.get(i);
        holder.getNameView().setText(station.getStationName());

        return targetView;
    }

    static class ViewHolder {
        @Bind(R.id.item_grid_station_name)
        TextView itemGridStationName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public TextView getNameView() {
            return itemGridStationName;
        }
    }
}
