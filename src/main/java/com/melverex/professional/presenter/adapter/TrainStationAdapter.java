/*
 * Feeds a RecyclerView with train stations grouped under letter headers and acts as a
 * SectionIndexer. A section is the character code of a station's upper-cased first sort letter.
 * bindItem uses getSectionForPosition and getPositionForSection to show the header only on the
 * first row of each section. updateList swaps the list and rebinds everything, and a click
 * listener reaches only rows bound after it is set. Each inflated row records its measured height
 * into itemHeight before drawing.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.melverex.professional.greendao.TrainStation;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class TrainStationAdapter extends RecyclerView.Adapter implements SectionIndexer {

    /**
     * Measured height of the last row to pass a pre-draw, written by the listener in
     * inflateViewHolder; it stays 0 until a row has been drawn.
     */
    int itemHeight;
    private List<TrainStation> stations;

    TrainStationAdapter.OnItemClickListener onItemClickListener;

    public TrainStationAdapter() {
        if (stations == null) stations = new ArrayList<>();
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_train_station, null);
        LinearLayout.LayoutParams p=new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(p);
        ViewHolder holder = new ViewHolder(view);
        // The listener stays registered, so itemHeight is rewritten on every pre-draw of every
        // row; returning true lets drawing go ahead.
        view.getViewTreeObserver().
                addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        itemHeight = view.getMeasuredHeight();
                        return true;
                    }
                });
        return holder;
    }

    public Object getItem(int position) {
        return stations == null ? null : stations.get(position);
    }

    public void bindItem(final ViewHolder viewHolder,final int i) {
        //初始化
        TrainStation  trainStation = stations.get(i);

        // The section is the upper-cased first char code of the sort letters; a row shows the header only if
        // it is the first in that section.
        int section = getSectionForPosition(i);
        // For example, a station sorted under "b" falls in section 66 ('B'). INVISIBLE rather than
        // GONE keeps the header's space, so station names stay aligned.
        if (i == getPositionForSection(section)){
            viewHolder.getCatalogView().setVisibility(View.VISIBLE);
            viewHolder.getCatalogView().setText(trainStation.getSortLetters());
        }else{
            viewHolder.getCatalogView().setVisibility(View.INVISIBLE);
        }

        viewHolder.getNameView().setText(trainStation.getStationName());
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return stations == null ? 0 : stations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public void setOnItemClickListener(TrainStationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list keeps the current stations but still triggers a full rebind.
     */
    public void updateList(List<TrainStation> stations) {
        if (stations != null){
            this.stations = stations;
        }
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int i) {
        // A linear scan returns the first row whose section matches, or -1 when none does.
        // bindItem runs it for each bound row, so binding cost grows with the list size.
        for (int j = 0; j < getItemCount(); j++) {
            String sortStr = stations.get(j).getSortLetters();
            // Compares the upper-cased first char with the section code, which
            // getSectionForPosition also upper-cases.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == i) {
                return j;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        // An empty sortLetters value makes charAt(0) throw.
        return stations.get(i).getSortLetters().toUpperCase().charAt(0) ;
    }


    //onItemClick~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    public interface OnItemClickListener{
        void onItemClick(View itemView,int adapterPosition);
    }

    //ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.item_train_station_name)
        TextView itemTrainStationName;
        @Bind(R.id.item_train_station_catalog)
        TextView itemTrainStationCatalog;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the name and header fields from the row view.
            ButterKnife.bind(this, view);
        }

        public TextView getNameView() {
            return itemTrainStationName;
        }

        public TextView getCatalogView() {
            return itemTrainStationCatalog;
        }

        public void setItemTrainStationCatalog(TextView itemTrainStationCatalog) {
            this.itemTrainStationCatalog = itemTrainStationCatalog;
        }

        public void setItemTrainStationName(TextView itemTrainStationName) {
            this.itemTrainStationName = itemTrainStationName;
        }
    }

}
