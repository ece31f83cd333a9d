/*
 * Shows a train's stops in a RecyclerView, one row per TrainNoItem, with its station number,
 * station name, arrival, departure and stopover times. The host passes a list to updateList, which
 * becomes the data and refreshes all rows. onCreateViewHolder and onBindViewHolder hand off to
 * createItemViewHolder and bindItem, which fill the nested ViewHolder whose text views ButterKnife
 * binds. Rows whose item reports isEnabled false are drawn in gray and the rest in black. No click
 * handling is attached.
 */
package com.melverex.professional.presenter.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.melverex.professional.model.entities.TrainNoItem;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class TrainNoAdapter extends RecyclerView.Adapter {


    /**
     * Empty until updateList supplies a list. After that it is the caller's own list object, so
     * later changes to that list show only after another notifyDataSetChanged.
     */
    private List<TrainNoItem> trainNoItems;

    public TrainNoAdapter() {
        if(trainNoItems==null){
            trainNoItems = new ArrayList<>();
        }
    }

    /**
     * A null argument keeps the current rows but still calls notifyDataSetChanged, so every
     * visible row is rebound with unchanged data.
     */
    public void updateList(List<TrainNoItem> trainNoItems){
        if(trainNoItems!=null){
            this.trainNoItems = trainNoItems;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return trainNoItems==null?0:trainNoItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        // With a null parent the layout root's own params are lost, so full-width, wrap-height
        // params are set explicitly, without margins.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.train_no_item,null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder,int position){
        TrainNoItem item = trainNoItems.get(position);
        // One color is chosen per row and applied to all five views. It is set on every bind
        // because a recycled holder would otherwise keep the color of the row it showed before.
        // For example, an item with isEnabled false shows all five fields in gray.
        int text_color = item.isEnabled()? Color.BLACK:Color.GRAY;
        holder.getStationNoView().setText(item.getStation_no());
        holder.getStationNoView().setTextColor(text_color);
        holder.getStationNameView().setText(item.getStation_name());
        holder.getStationNameView().setTextColor(text_color);
        holder.getArriveTimeView().setText(item.getArrive_time());
        holder.getArriveTimeView().setTextColor(text_color);
        holder.getStartTimeView().setText(item.getStart_time());
        holder.getStartTimeView().setTextColor(text_color);
        holder.getStopoverTimeView().setText(item.getStopover_time());
        holder.getStopoverTimeView().setTextColor(text_color);
    }

    /**
     * Holds the five text views of a stop row, filled by ButterKnife.bind from the inflated layout
     * by id. The getters return whatever view the matching setter last stored.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.train_no_item_station_no)
        TextView trainNoItemStationNo;

        @Bind(R.id.train_no_item_station_name)
        TextView trainNoItemStationName;

        @Bind(R.id.train_no_item_arrive_time)
        TextView trainNoItemArriveTime;

        @Bind(R.id.train_no_item_start_time)
        TextView trainNoItemStartTime;

        @Bind(R.id.train_no_item_stopover_time)
        TextView trainNoItemStopoverTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public TextView getStationNoView() {
            return trainNoItemStationNo;
        }


        public TextView getStationNameView() {
            return trainNoItemStationName;
        }

        public TextView getArriveTimeView() {
            return trainNoItemArriveTime;
        }

        public TextView getStartTimeView() {
            return trainNoItemStartTime;
        }

        public TextView getStopoverTimeView() {
            return trainNoItemStopoverTime;
        }

        public void setTrainNoItemArriveTime(TextView trainNoItemArriveTime) {
            this.trainNoItemArriveTime = trainNoItemArriveTime;
        }

        public void setTrainNoItemStartTime(TextView trainNoItemStartTime) {
            this.trainNoItemStartTime = trainNoItemStartTime;
        }

        public void setTrainNoItemStationName(TextView trainNoItemStationName) {
            this.trainNoItemStationName = trainNoItemStationName;
        }

        public void setTrainNoItemStationNo(TextView trainNoItemStationNo) {
            this.trainNoItemStationNo = trainNoItemStationNo;
        }

        public void setTrainNoItemStopoverTime(TextView trainNoItemStopoverTime) {
            this.trainNoItemStopoverTime = trainNoItemStopoverTime;
        }
    }
}
