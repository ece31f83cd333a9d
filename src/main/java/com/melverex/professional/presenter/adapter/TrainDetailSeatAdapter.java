/*
 * Shows one row per seat class of a train in a RecyclerView, each with a name, a remaining count,
 * a price and an order button. The host passes a TrainInfo to updateTrain. Its seat list becomes
 * the rows. Its web-purchase flag, together with each seat's count, decides whether a row's button
 * is active. onCreateViewHolder and onBindViewHolder hand off to createSeatViewHolder and
 * bindSeatHolder, which fill the nested ViewHolder whose views ButterKnife binds. Button taps go
 * to the registered OnItemClickListener with the row's position at tap time.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.melverex.professional.model.entities.TrainInfo;
import com.melverex.professional.model.entities.TrainSeat;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailSeatAdapter extends RecyclerView.Adapter {

    private Activity activity;

    /**
     * Starts empty, so getItemCount is 0 and nothing is bound before updateTrain. Afterwards it
     * holds the list object returned by getTrainSeatList.
     */
    private List<TrainSeat> seatList;

    private OnItemClickListener onItemClickListener;

    /**
     * Null until updateTrain runs, and bindSeatHolder reads it without a null check. Rows can only
     * appear after it is set, because seatList is replaced nowhere but in updateTrain.
     */
    private TrainInfo trainInfo;

    public TrainDetailSeatAdapter(Activity activity) {
        this.activity = activity;
        if(seatList==null){
            seatList = new ArrayList<>();
        }
    }

    public Object getItem(int position) {
        return seatList==null?null:seatList.get(position);
    }

    /**
     * A null trainInfo is ignored and nothing is refreshed. A TrainInfo whose seat list is null
     * still replaces trainInfo and refreshes, but the previous rows stay and are now judged
     * against the new purchase flag.
     */
    public void updateTrain(TrainInfo trainInfo){
        if(trainInfo!=null){
            this.trainInfo = trainInfo;
            List<TrainSeat> trainSeats = trainInfo.getTrainSeatList();
            if(trainSeats!=null) {
                this.seatList = trainSeats;
            }
            notifyDataSetChanged();
        }

    }



    @Override
    public int getItemCount() {
        return seatList==null?0:seatList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSeatHolder((ViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSeatViewHolder(parent,viewType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public ViewHolder createSeatViewHolder(ViewGroup parent, int viewType){
        // Inflating with a null parent drops the layout root's own params. For that reason
        // full-width, wrap-height LinearLayout params are set here, with the result of
        // CommonUtils.dpToPx(context, 5) as the margin on every side.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_detail_seat, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = CommonUtils.dpToPx(parent.getContext(),5);
        layoutParams.setMargins(padding,padding,padding,padding);
        itemView.setLayoutParams(layoutParams);
        return new ViewHolder(itemView);
    }

    public void bindSeatHolder(final ViewHolder holder, final int position){
        TrainSeat seat = seatList.get(position);
        // Both conditions must hold. With canWebBuy "Y" and 3 seats the row is active. With "Y"
        // and 0 seats, or any other flag value and 5 seats, it is disabled.
        boolean enable = "Y".equals(trainInfo.getCanWebBuy())&&seat.getSeatNum()>0;
        holder.getNameView().setText(seat.getSeatName());
        holder.getCountView().setText(seat.getSeatNum()+"张");
        holder.getPriceView().setText(seat.getSeatPrice()+"元");
        holder.getOrderButton().setText("预订");
        // The enabled look is restored on every bind because holders are recycled. A holder last
        // used for a disabled row would otherwise stay gray and disabled.
        holder.getOrderButton().setEnabled(true);
        holder.getNameView().setTextColor(activity.getResources().getColor(R.color.text_color_primary));
        holder.getCountView().setTextColor(activity.getResources().getColor(R.color.text_color_primary));
        // Cleared so that, when no listener is registered, a recycled button does not keep a
        // callback from an earlier bind.
        holder.getOrderButton().setOnClickListener(null);
        holder.getOrderButton().setTextColor(Color.WHITE);
        if(onItemClickListener!=null){
            holder.getOrderButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured from the bind, so it
                    // reflects inserts or moves that did not rebind this row.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView,pos);
                }
            });
        }
        // Applied after the reset, so this disabled styling is the final state for rows that fail
        // the purchase check.
        if(!enable){
            holder.getOrderButton().setEnabled(false);
            holder.getNameView().setTextColor(activity.getResources().getColor(R.color.text_color_secondary));
            holder.getCountView().setTextColor(activity.getResources().getColor(R.color.text_color_secondary));
            holder.getOrderButton().setTextColor(Color.GRAY);
        }
    }

    public interface OnItemClickListener{
        public void onItemClick(View view,int position);
    }

    /**
     * Holds the four row views, which ButterKnife.bind fills by id from the inflated item layout.
     * The getters return whatever view each setter last stored.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.item_train_detail_seat_name)
        TextView itemTrainDetailSeatName;

        @Bind(R.id.item_train_detail_seat_price)
        TextView itemTrainDetailSeatPrice;

        @Bind(R.id.item_train_detail_seat_count)
        TextView itemTrainDetailSeatCount;

        @Bind(R.id.item_train_detail_seat_order)
        Button itemTrainDetailSeatOrder;

        ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public TextView getNameView(){
            return itemTrainDetailSeatName;
        }

        public TextView getPriceView(){
            return itemTrainDetailSeatPrice;
        }

        public TextView getCountView(){
            return  itemTrainDetailSeatCount;
        }

        public Button getOrderButton(){
            return itemTrainDetailSeatOrder;
        }

        public void setItemTrainDetailSeatCount(TextView itemTrainDetailSeatCount) {
            this.itemTrainDetailSeatCount = itemTrainDetailSeatCount;
        }

        public void setItemTrainDetailSeatName(TextView itemTrainDetailSeatName) {
            this.itemTrainDetailSeatName = itemTrainDetailSeatName;
        }

        public void setItemTrainDetailSeatOrder(Button itemTrainDetailSeatOrder) {
            this.itemTrainDetailSeatOrder = itemTrainDetailSeatOrder;
        }

        public void setItemTrainDetailSeatPrice(TextView itemTrainDetailSeatPrice) {
            this.itemTrainDetailSeatPrice = itemTrainDetailSeatPrice;
        }
    }

}
