/*
 * Fills a RecyclerView with one row per RoomInfo on a hotel detail screen. setRooms hands over the
 * list. onCreateViewHolder inflates a row through inflateViewHolder, and onBindViewHolder passes
 * each row to bindViewHolder. bindViewHolder writes the room type, price, bed type, rate plan,
 * order button state and divider. The click listener is read during binding, so rows bound before
 * setOnItemClickListener is called get no tap handling until they are bound again.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.model.entities.RoomInfo;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailRoomAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Starts as an empty list, so getItemCount is 0 before setRooms is called. If setRooms is
     * passed null, getItemCount still returns 0.
     */
    private List<RoomInfo> rooms = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public HotelDetailRoomAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called from the order button with the RoomInfo that was captured when that row was bound.
     */
    public interface OnItemClickListener {
        void onRoomClick(RoomInfo room);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return rooms == null ? 0 : rooms.size();
    }

    /**
     * Keeps the caller's list reference, not a copy, and does not notify the RecyclerView, so the
     * caller has to trigger the refresh.
     */
    public void setRooms(List<RoomInfo> rooms) {
        this.rooms = rooms;
    }

    /**
     * Views are recycled, so the order button is set back to its bookable look on every bind
     * before a room's state can grey it out.
     */
    public void bindViewHolder(ViewHolder holder, final int position) {
       final RoomInfo roomInfo = rooms.get(position);
        holder.getRoomTypeView().setText(roomInfo.getRoomTypeName());
        // The price is shown with a yuan sign in front, for example a sale price of 299 becomes
        // "¥299".
        holder.getPriceView().setText("¥"+roomInfo.getSalePrice());
        // A null or empty bed description hides the view. The VISIBLE branch restores a recycled
        // row that was hidden for an earlier room.
        if (TextUtils.isEmpty(roomInfo.getBedTypeDesc())){
            holder.getBedTypeView().setVisibility(View.GONE);
        }else {
            holder.getBedTypeView().setVisibility(View.VISIBLE);
            holder.getBedTypeView().setText(roomInfo.getBedTypeDesc());
        }
        // Unlike the bed type, only null hides the rate plan. An empty string leaves the view
        // visible with no text.
        if(roomInfo.getRatePlanName()!=null){
            holder.getRatePlanView().setVisibility(View.VISIBLE);
            holder.getRatePlanView().setText(roomInfo.getRatePlanName());
        }else {
            holder.getRatePlanView().setVisibility(View.GONE);
        }
        holder.getOrderButton().setBackgroundResource(R.drawable.b_button);
        holder.getOrderButton().setEnabled(true);
        holder.getOrderButton().setText("预订");
        // roomState is parsed as an integer, and only 3 greys out and disables the button and
        // labels it "无房". Any other number leaves the bookable look set just above. Non-numeric
        // text throws NumberFormatException during binding.
        if(!TextUtils.isEmpty(roomInfo.getRoomState())){
            switch (Integer.parseInt(roomInfo.getRoomState())){
                case 3:
                    holder.getOrderButton().setBackgroundColor(Color.LTGRAY);
                    holder.getOrderButton().setEnabled(false);
                    holder.getOrderButton().setText("无房");
                    break;
            }
        }
        if (itemClickListener != null) {
            // onSingleClick hands the listener the roomInfo captured for this position when the
            // row was bound.
            holder.getOrderButton().setOnClickListener(new NoDoubleClickListener() {      //make this viewHolder has no double click ;
                @Override
                public void onSingleClick(View view) {
                    itemClickListener.onRoomClick(roomInfo);
                }
            });
        }
        // Only the last row hides its divider. For example, with 3 rooms the row at position 2 has
        // no line.
        if(position==rooms.size()-1){
            holder.getLineView().setVisibility(View.GONE);
        }else {
            holder.getLineView().setVisibility(View.VISIBLE);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the activity and no parent, so no parent-based layout
        // parameters are applied to its root.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_hotel_detail_room_layout, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The constructor fills the annotated fields through ButterKnife, and the getters below expose
     * them to bindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.item_hotel_detail_room_type_name)
        TextView itemHotelDetailRoomTypeName;
        @Bind(R.id.item_hotel_detail_bed_type_desc)
        TextView itemHotelDetailBedTypeDesc;
        @Bind(R.id.item_hotel_detail_sale_price)
        TextView itemHotelDetailSalePrice;
        @Bind(R.id.item_hotel_detail_order_button)
        TextView itemHotelDetailOrderButton;
        @Bind(R.id.item_hotel_detail_line)
        View itemHotelDetailLine;
        @Bind(R.id.item_hotel_detail_rate_plan_name)
        TextView itemHotelDetailRatePlanName;

        public TextView getRoomTypeView() {
            return itemHotelDetailRoomTypeName;
        }

        public TextView getBedTypeView() {
            return itemHotelDetailBedTypeDesc;
        }

        public TextView getPriceView() {
            return itemHotelDetailSalePrice;
        }

        public TextView getOrderButton() {
            return itemHotelDetailOrderButton;
        }

        public View getLineView() {
            return itemHotelDetailLine;
        }

        public TextView getRatePlanView() {
            return itemHotelDetailRatePlanName;
        }
    }
}
