/*
 * Feeds a RecyclerView with train query results: updateList swaps in the list and triggers a full
 * rebind, onCreateViewHolder delegates to inflateViewHolder, and onBindViewHolder delegates to
 * bindItem. bindItem fills one row's times, stations, icons and duration, then builds the seat
 * strip. It asks getTicketStatus for a sale-status message: null means seat counts are shown, and
 * any other text replaces the seats. getTicketStatus reads the date held by the PublicData
 * singleton, and bindItem takes its inflation context and colours from the same singleton. A click
 * listener takes effect only on rows bound after setOnItemClickListener is called.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.TrainInfo;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.entities.TrainSeat;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrainQueryAdapter extends RecyclerView.Adapter {

    /**
     * Row data. It is never null after construction, because the constructor fills it and
     * updateList ignores a null argument.
     */
    private List<TrainItem> trainItems;

    /**
     * Optional; bindItem attaches a row click handler only while this is non-null.
     */
    TrainQueryAdapter.OnItemClickListener onItemClickListener;


    public TrainQueryAdapter() {
        // The field has no initializer, so this check always passes and the adapter starts with an
        // empty list.
        if (trainItems == null) trainItems = new ArrayList<>();
    }

    /**
     * The row is inflated without a parent, so it carries no layout params from the RecyclerView.
     * The explicit params make it full width, wrap its height and add a 5dp margin, converted by
     * CommonUtils.dpToPx, on every side.
     */
    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_train_query, null);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int marge = CommonUtils.dpToPx(viewGroup.getContext(), 5.0f);
        p.setMargins(marge,marge,marge,marge);
        view.setLayoutParams(p);
        return new ViewHolder(view);
    }

    /**
     * Returns null only when the list is null; an index outside the list throws from List.get.
     */
    public Object getItem(int position) {
        return trainItems == null ? null : trainItems.get(position);
    }

    /**
     * Returns the text shown in place of seat counts, or null when the train is on sale and counts
     * should be shown. With no yp_info, the controlled-train message is used, falling back to the
     * fixed no-ticket label when that message is empty too.
     */
    public String getTicketStatus(TrainInfo trainInfo) {
        String statusText = null;
        if (trainInfo.getYp_info() == null || "".equals(trainInfo.getYp_info())) {
            statusText = trainInfo.getControlled_train_message() == null
                    || "".equals(trainInfo.getControlled_train_message()) ? "无票" : trainInfo.getControlled_train_message();
        } else {
            // Cloned because current.add below shifts the date; changing the singleton's calendar
            // would affect every later call.
            Calendar current = (Calendar) PublicData.getInstance().getCalendar().clone();
            Calendar now = Calendar.getInstance();
            int hourNow = now.get(Calendar.HOUR_OF_DAY);
            int minuteNow = now.get(Calendar.MINUTE);

            // sale_time must hold at least four digits as HHmm: "0830" gives hour 8 and minute 30.
            // A shorter or non-numeric value throws.
            String saleTimeStr = trainInfo.getSale_time();
            int hourSaleTime = Integer.parseInt(saleTimeStr.substring(0, 2));
            int minuteSaleTime = Integer.parseInt(saleTimeStr.substring(2, 4));

            //距离起售还有的天数
            long nowDay = now.getTimeInMillis() / 1000 / 60 / 60 / 24;
            // Both times are turned into whole days since the epoch by integer division, then
            // control_day is subtracted. With selected day 20020, today 20000 and control_day 15,
            // leftDay is 5, so sales open in five days; with control_day 25 it is -5, already on
            // sale.
            long leftDay = current.getTimeInMillis() / 1000 / 60 / 60 / 24 - nowDay - trainInfo.getControl_day();
            // control_train_day is read as yyyyMMdd: trainDay holds the year, trainMonth the month
            // and trainDate the day of month.
            String controlTrainDay = trainInfo.getControl_train_day();
            int trainDay = Integer.parseInt(controlTrainDay.substring(0, 4));
            int trainMonth = Integer.parseInt(controlTrainDay.substring(4, 6));
            int trainDate = Integer.parseInt(controlTrainDay.substring(6, 8));
            int dayNow = current.get(Calendar.DAY_OF_MONTH);
            // Calendar months run from 0, hence the + 1 to match the parsed month.
            int monthNow = current.get(Calendar.MONTH) + 1;
            int yearNow = current.get(Calendar.YEAR);

            statusText = "暂售至" + trainMonth + "月" + trainDate + "日";
            // If the selected date lies after control_train_day, the label naming that last
            // on-sale date is returned at once and the sale-time checks are skipped.
            if (yearNow > trainDay
                    || (yearNow == trainDay && monthNow > trainMonth)
                    || (yearNow == trainDay && monthNow == trainMonth && dayNow > trainDate)) {
                return statusText;
            } else {
                // Moves the clone back by control_day so it holds the sale-opening date used in
                // the label below.
                current.add(Calendar.DATE, trainInfo.getControl_day() * -1);
                // Minutes are printed only when non-zero, so "1400" yields just the hour and
                // "0830" yields hour and minute.
                String saleTimeMinuteStr = minuteSaleTime > 0 ? minuteSaleTime + "分" : "";
                // If sales open on a later day, the label shows the opening date plus the hour. On
                // the opening day itself, it shows just the time until the sale hour and minute
                // pass, then null is returned. A negative leftDay also gives null.
                if (leftDay > 0) {
                    statusText = current.get(Calendar.MONTH) + 1 + "月"
                            + current.get(Calendar.DAY_OF_MONTH) + "日"
                            + hourSaleTime + "点" + saleTimeMinuteStr + "起售";
                } else if (leftDay == 0) {
                    if (hourNow < hourSaleTime || (hourNow == hourSaleTime && minuteNow < minuteSaleTime)) {
                        statusText = hourSaleTime + "点" + saleTimeMinuteStr + "起售";
                    } else {
                        statusText = null;
                    }
                } else {
                    statusText = null;
                }
            }

        }
        return statusText;
    }

    public void bindItem(final ViewHolder viewHolder, final int i) {
        //初始化
        TrainItem trainItem = trainItems.get(i);

        //耗时
        int cost = Integer.parseInt(trainItem.getQueryLeftNewDTO().getLishiValue());
        // getLishiValue is a minute count, so 135 becomes 2 hours and 15 minutes. A non-numeric
        // value throws from parseInt.
        int costHour = cost / 60;
        int costMinute = cost % 60;
        String costStr = costHour + "时" + costMinute + "分";
        viewHolder.getCostView().setText(costStr);

        //终点站
        viewHolder.getEndStationView().setText(trainItem.getQueryLeftNewDTO().getTo_station_name());

        //终点站时间
        int diffDay = Integer.parseInt(trainItem.getQueryLeftNewDTO().getDay_difference());
        // A day difference of 0 adds no prefix and 1 adds the next-day prefix. 2 or more adds an
        // ordinal day counted from one, so 2 shows day 3.
        String diffDayStr = "";
        if (diffDay == 1)
            diffDayStr = "次日";
        else if (diffDay > 1)
            diffDayStr = "第" + (diffDay + 1) + "日";
        viewHolder.getEndTimeView().setText(diffDayStr + trainItem.getQueryLeftNewDTO().getArrive_time());

        //终点站图标
        int endIcon = R.mipmap.label_pass;
        if (trainItem.getQueryLeftNewDTO().getTo_station_name()
                .equals(trainItem.getQueryLeftNewDTO().getEnd_station_name())) {
            endIcon = R.mipmap.label_end;
        }
        viewHolder.getEndIconView().setImageResource(endIcon);

        //出发站图标
        int startIcon = R.mipmap.label_pass;
        if (trainItem.getQueryLeftNewDTO().getFrom_station_name()
                .equals(trainItem.getQueryLeftNewDTO().getStart_station_name())) {
            startIcon = R.mipmap.label_start;
        }
        viewHolder.getStartIconView().setImageResource(startIcon);

        //出发站
        viewHolder.getStartStationView().setText(trainItem.getQueryLeftNewDTO().getFrom_station_name());

        //发车时间
        viewHolder.getStartTimeView().setText(trainItem.getQueryLeftNewDTO().getStart_time());

        //设置车次
        viewHolder.getTrainNumberView().setText(trainItem.getQueryLeftNewDTO().getStation_train_code());

        // Holders are recycled, so seat views left from an earlier row must be cleared before this
        // row's are added.
        viewHolder.getSeatLayout().removeAllViews();

        List<TrainSeat> seats = trainItem.getQueryLeftNewDTO().getTrainSeatList();
        LayoutInflater inflater = LayoutInflater.from(PublicData.getInstance().getContext());
        String msg = getTicketStatus(trainItem.getQueryLeftNewDTO());

        // A null status gives one seat view per seat, with the count highlighted when above zero.
        // Any other status gives a single seat view with its number and unit hidden and the status
        // text as its label.
        if (msg == null) {
            // A null seat list leaves the strip empty.
            if (seats != null) {
                for (int j = 0; j < seats.size(); j++) {
                    TrainSeat trainSeat = seats.get(j);
                    View seatItem = inflater.inflate(R.layout.train_seat_item, null);

                    //设置供坐数据
                    ((TextView)seatItem.findViewById(R.id.train_seat_item_seat)).setText(trainSeat.getSeatName());
                    TextView seatNumberView = (TextView) seatItem.findViewById(R.id.train_seat_item_number);
                    seatNumberView.setText(msg == null ? trainSeat.getSeatNum() + "" : "*");
                    if (trainSeat.getSeatNum() > 0) {
                        seatNumberView.setTextColor(PublicData.getInstance().getContext().getResources().getColor(R.color.color_primary));
                    } else {
                        seatNumberView.setTextColor(PublicData.getInstance().getContext().getResources().getColor(R.color.text_color_secondary));
                    }
                    viewHolder.getSeatLayout().addView(seatItem);
                }
            }
        } else {
            View seatItem = inflater.inflate(R.layout.train_seat_item, null);
            seatItem.findViewById(R.id.train_seat_item_number).setVisibility(View.GONE);
            seatItem.findViewById(R.id.train_seat_item_unit).setVisibility(View.GONE);
            ((TextView)seatItem.findViewById(R.id.train_seat_item_seat)).setText(msg);

            viewHolder.getSeatLayout().addView(seatItem);
        }

        if (onItemClickListener != null) {
            // The position is read at click time through getLayoutPosition rather than captured
            // from i, so it follows rows that shift after binding.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(viewHolder.itemView,viewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return trainItems == null ? 0 : trainItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public void setOnItemClickListener(TrainQueryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list keeps the current one but still notifies, so every visible row is rebound.
     */
    public void updateList(List<TrainItem> trainItems) {
        if (trainItems != null) {
            this.trainItems = trainItems;
        }
        notifyDataSetChanged();
    }

    //onItemClick~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and its layout position.
         */
        void onItemClick(View itemView, int adapterPosition);
    }

    //ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_train_query_seat)
        LinearLayout itemTrainQuerySeat;
        @Bind(R.id.item_train_query_start_time)
        TextView itemTrainQueryStartTime;
        @Bind(R.id.item_train_query_icon_start)
        ImageView itemTrainQueryIconStart;
        @Bind(R.id.item_train_query_start_station)
        TextView itemTrainQueryStartStation;
        @Bind(R.id.item_train_query_train_number)
        TextView itemTrainQueryTrainNumber;
        @Bind(R.id.item_train_query_end_time)
        TextView itemTrainQueryEndTime;
        @Bind(R.id.item_train_query_icon_end)
        ImageView itemTrainQueryIconEnd;
        @Bind(R.id.item_train_query_end_station)
        TextView itemTrainQueryEndStation;
        @Bind(R.id.item_train_query_cost)
        TextView itemTrainQueryCost;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills each @Bind field with the view carrying that id in the row layout.
            ButterKnife.bind(this, view);
        }

        public LinearLayout getSeatLayout() {
            return itemTrainQuerySeat;
        }

        public TextView getStartTimeView() {
            return itemTrainQueryStartTime;
        }

        public ImageView getStartIconView() {
            return itemTrainQueryIconStart;
        }

        public TextView getStartStationView() {
            return itemTrainQueryStartStation;
        }

        public TextView getTrainNumberView() {
            return itemTrainQueryTrainNumber;
        }

        public TextView getEndTimeView() {
            return itemTrainQueryEndTime;
        }

        public ImageView getEndIconView() {
            return itemTrainQueryIconEnd;
        }

        public TextView getEndStationView() {
            return itemTrainQueryEndStation;
        }

        public TextView getCostView() {
            return itemTrainQueryCost;
        }

        /**
         * The setters replace the bound views, so later bindItem calls write to whichever view was
         * set last.
         */
        public void setItemTrainQueryCost(TextView itemTrainQueryCost) {
            this.itemTrainQueryCost = itemTrainQueryCost;
        }

        public void setItemTrainQueryEndStation(TextView itemTrainQueryEndStation) {
            this.itemTrainQueryEndStation = itemTrainQueryEndStation;
        }

        public void setItemTrainQueryEndTime(TextView itemTrainQueryEndTime) {
            this.itemTrainQueryEndTime = itemTrainQueryEndTime;
        }

        public void setItemTrainQueryIconEnd(ImageView itemTrainQueryIconEnd) {
            this.itemTrainQueryIconEnd = itemTrainQueryIconEnd;
        }

        public void setItemTrainQueryIconStart(ImageView itemTrainQueryIconStart) {
            this.itemTrainQueryIconStart = itemTrainQueryIconStart;
        }

        public void setItemTrainQuerySeat(LinearLayout itemTrainQuerySeat) {
            this.itemTrainQuerySeat = itemTrainQuerySeat;
        }

        public void setItemTrainQueryStartStation(TextView itemTrainQueryStartStation) {
            this.itemTrainQueryStartStation = itemTrainQueryStartStation;
        }

        public void setItemTrainQueryStartTime(TextView itemTrainQueryStartTime) {
            this.itemTrainQueryStartTime = itemTrainQueryStartTime;
        }

        public void setItemTrainQueryTrainNumber(TextView itemTrainQueryTrainNumber) {
            this.itemTrainQueryTrainNumber = itemTrainQueryTrainNumber;
        }
    }

}
