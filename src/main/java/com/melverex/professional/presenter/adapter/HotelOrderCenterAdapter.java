/*
 * Lists hotel orders, held as FlightOrder objects, in a RecyclerView. For each row, bindViewHolder
 * takes the first child info for the stay dates and seat class. It parses the order's extension
 * JSON with fastjson to get the original request (room count) and the hotel info (hotel name). It
 * then writes the price, a coloured status, the date range and a room summary. setOrders replaces
 * the list and addOrders appends to it, and neither one notifies the RecyclerView.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.FlightOrderChildInfo;
import com.melverex.professional.model.entities.HotelDetail;
import com.melverex.professional.model.entities.HotelOriginalRequest;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HotelOrderCenterAdapter extends RecyclerView.Adapter {

    private List<FlightOrder> orders;
    private Activity activity;

    public HotelOrderCenterAdapter(Activity activity) {
        this.activity = activity;
        // The field has no initializer, so it is always null here and every new adapter starts
        // with an empty list.
        if (orders == null) {
            orders = new ArrayList<FlightOrder>();
        }
    }

    private OnItemClickListener itemClickListener;


    public interface OnItemClickListener {
        /**
         * The position passed is the holder's layout position at the moment of the click, not the
         * one from binding.
         */
        void onOrderClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.item_hotel_order_name)
        TextView itemHotelOrderName;
        @Bind(R.id.item_hotel_order_price)
        TextView itemHotelOrderPrice;
        @Bind(R.id.item_hotel_order_status)
        TextView itemHotelOrderStatus;
        @Bind(R.id.item_hotel_order_date)
        TextView itemHotelOrderDate;
        @Bind(R.id.item_hotel_order_room_type)
        TextView itemHotelOrderRoomType;

        public TextView getNameView() {
            return itemHotelOrderName;
        }

        public TextView getPriceView() {
            return itemHotelOrderPrice;
        }

        public TextView getStatusView() {
            return itemHotelOrderStatus;
        }

        public TextView getDateView() {
            return itemHotelOrderDate;
        }

        public TextView getRoomTypeView() {
            return itemHotelOrderRoomType;
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its layout parameters are set by hand: full
        // width, wrapped height and a 5dp margin on every side.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_order, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding = CommonUtils.dpToPx(parent.getContext(), 5.0F);
        layoutParams.setMargins(padding, padding, padding, padding);
        layout.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public Object getItem(int position) {
        // The check only covers a null list. An index out of range still throws.
        return orders == null ? null : orders.get(position);
    }


    /**
     * Any missing piece (child info, extension, original request, hotel info) returns early
     * after the holder's text has been cleared, so a recycled row shows blank fields.
     */
    public void bindViewHolder(final ViewHolder holder, int position) {
        FlightOrder order = orders.get(position);
        holder.getNameView().setText("");
        holder.getPriceView().setText("");
        holder.getStatusView().setText("");
        holder.getDateView().setText("");
        holder.getRoomTypeView().setText("");
        String realPrice = "";
        String status = "";
        JSONObject extension = null;
        HotelOriginalRequest originalRequest = null;
        HotelDetail hotelDetail = null;
        int days = 0;
        String roomNum = "";
        String startDate = "";
        String leaveDate = "";
        String startMonth = "";
        String leaveMonth = "";
        String startDay = "";
        String leaveDay = "";
        // Only the first child info is used, for the stay dates and the seat class.
        List<FlightOrderChildInfo> orderChildInfos = order.getOrderChildInfo();
        if (orderChildInfos == null || orderChildInfos.size() == 0) {
            return;
        }
        FlightOrderChildInfo orderChildInfo = orderChildInfos.get(0);
        String extensionStr = order.getOrderExtension();
        if (TextUtils.isEmpty(extensionStr)) {
            return;
        }
        // A parse failure is printed and leaves extension null, which the next check turns into an
        // early return.
        try {
            extension = JSONObject.parseObject(extensionStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (extension == null) {
            return;
        }
        // Both keys hold JSON text that is parsed again into typed objects, and a missing key
        // yields null. The parse of original_request is not inside the try, so malformed text
        // there throws out of bindViewHolder.
        String hotelDetailStr = extension.getString("hotel_info");
        String roomRequestStr = extension.getString("original_request");
        if (roomRequestStr == null) {
            return;
        }
        originalRequest = JSONObject.parseObject(roomRequestStr, HotelOriginalRequest.class);
        if (originalRequest == null || hotelDetailStr == null) {
            return;
        }
        hotelDetail = JSONObject.parseObject(hotelDetailStr, HotelDetail.class);
        if (hotelDetail == null) {
            return;
        }
        String startTimeStr = orderChildInfo.getStartTime();
        String arriveTimeStr = orderChildInfo.getArriveTime();
        // Both times are read with the "yyyy-MM-dd" pattern. Calendar.MONTH is zero-based, hence
        // the +1, so month index 2 shows as "3". Dates are built as year/month/day without zero
        // padding.
        Calendar startTime = CommonUtils.parseCalendar(startTimeStr, "yyyy-MM-dd");
        Calendar arriveTime = CommonUtils.parseCalendar(arriveTimeStr, "yyyy-MM-dd");
        days = PublicData.getInstance().getDaysBetween(startTime, arriveTime);
        startMonth = (startTime.get(Calendar.MONTH) + 1) + "";
        leaveMonth = (arriveTime.get(Calendar.MONTH) + 1) + "";
        startDay = startTime.get(Calendar.DAY_OF_MONTH) + "";
        leaveDay = arriveTime.get(Calendar.DAY_OF_MONTH) + "";
        startDate = startTime.get(Calendar.YEAR) + "/" + startMonth + "/" + startDay;
        leaveDate = arriveTime.get(Calendar.YEAR) + "/" + leaveMonth + "/" + leaveDay;
        roomNum=originalRequest.getRoomNum();
        // A real price of 0 falls back to the total amount, so real 0 with a total of 580 shows
        // "¥580".
        if(order.getOrderRealPrice()==0){
            realPrice = order.getOrderTotalAmount()+"";
        }else {
            realPrice = order.getOrderRealPrice()+"";
        }
        holder.getPriceView().setText("¥" + realPrice);
        status = order.getOrderStatus();
        // Each known status string picks a colour, and any other status gets the secondary text
        // colour. "有退房记录" is also shortened to "有退房" before it is shown.
        if ("未支付".equals(status) || "待支付".equals(status)) {
            holder.getStatusView().setTextColor(activity.getResources().getColor(R.color.color_accent));
        } else if ("预订中".equals(status) || "预订成功".equals(status)) {
            holder.getStatusView().setTextColor(activity.getResources().getColor(R.color.color_primary));
        } else if ("预订失败".equals(status)) {
            holder.getStatusView().setTextColor(activity.getResources().getColor(R.color.text_color_red));
        } else if ("有退房记录".equals(status)) {
            holder.getStatusView().setTextColor(activity.getResources().getColor(R.color.color_primary));
            status="有退房";
        } else {
            holder.getStatusView().setTextColor(activity.getResources().getColor(R.color.text_color_secondary));
        }
        holder.getStatusView().setText(status);
        holder.getNameView().setText(hotelDetail.getHotelChnName());
        holder.getDateView().setText(startDate + "至" + leaveDate);
        // The summary appends the room count and nights to the seat class, for example roomNum "2"
        // and days 3 give seat class + "(2间3晚)".
        String extensionInfo = "(" + roomNum + "间" + days + "晚)";
        holder.getRoomTypeView().setText(orderChildInfo.getSeatClass() + extensionInfo);
        // Rows that returned early above get no listener set in this bind. The handler reads
        // getLayoutPosition when clicked, so it reflects moves since binding.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int position = holder.getLayoutPosition();
                    itemClickListener.onOrderClick(holder.itemView, position);     //点击事件监听
                }
            });
        }
    }

    /**
     * Stores the reference as given. After setOrders(null), getItemCount returns 0 but addOrders
     * throws NullPointerException.
     */
    public void setOrders(List<FlightOrder> orders) {
        this.orders = orders;
    }

    public void addOrders(List<FlightOrder> orders) {
        // Appends into the current list, which after setOrders is the caller's own list object.
        this.orders.addAll(orders);
    }


    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
