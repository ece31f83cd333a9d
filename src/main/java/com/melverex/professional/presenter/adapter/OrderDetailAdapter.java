/*
 * Shows a list of tickets in a RecyclerView, one card per ticket. Data enters through updateList,
 * which swaps in the caller's list and redraws everything. RecyclerView then calls
 * onCreateViewHolder to inflate rows and onBindViewHolder to copy one ticket's passenger, train,
 * seat, price and status fields into the row's views. A click listener that is present at bind
 * time is attached to the row and reports its current layout position.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melverex.professional.model.entities.Ticket;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter$ViewHolder> {

    /**
     * Never null after construction, because the constructor starts it empty and updateList
     * ignores a null argument.
     */
    private List<Ticket> tickets;
    OnItemClickListener onItemClickListener;

    public OrderDetailAdapter() {
        if (this.tickets == null) {
            this.tickets = new ArrayList<Ticket>();
        }
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show only after another
     * notify call. A null argument keeps the old list but still triggers a full redraw.
     */
    public void updateList(List<Ticket> tickets) {
        if (tickets != null) {
            this.tickets = tickets;
        }

        notifyDataSetChanged();
    }

    @Override
    public OrderDetailAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderDetailAdapter$ViewHolder vh = createItemViewHolder(parent, viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(OrderDetailAdapter$ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public OrderDetailAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout's own root params. Explicit params are
        // therefore set below: full width, content height, and a 5 dp margin on every side,
        // converted to pixels for the device.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail, null);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int dp = CommonUtils.dpToPx(parent.getContext(), 5.0F);

        lp.setMargins(dp, dp, dp, dp);

        view.setLayoutParams(lp);
        OrderDetailAdapter$ViewHolder vh = new OrderDetailAdapter$ViewHolder(view);
        return vh;
    }

    public void bindItemViewHolder(final OrderDetailAdapter$ViewHolder holder, int position) {
        // Throws if the position is outside the list. The ticket's passenger and station-train
        // objects are dereferenced without null checks.
        final Ticket ticket = tickets.get(position);
        holder.getItemOrderDetailCoachName().setText(ticket.getCoach_name() + "车");
        holder.getItemOrderDetailPassengerIdTypeName().setText(ticket.getPassengerDTO().getPassenger_id_type_name());
        holder.getItemOrderDetailPassengerName().setText(ticket.getPassengerDTO().getPassenger_name());
        holder.getItemOrderDetailSeatName().setText(ticket.getSeat_name());
        holder.getItemOrderDetailSeatTypeName().setText(ticket.getSeat_type_name());
        holder.getItemOrderDetailStartTrainDatePage().setText(ticket.getStart_train_date_page() + "开");
        holder.getItemOrderDetailStations().setText(ticket.getStationTrainDTO().getFrom_station_name() + " - " + ticket.getStationTrainDTO().getTo_station_name());
        holder.getItemOrderDetailStationTrainCode().setText(ticket.getStationTrainDTO().getStation_train_code());
        holder.getItemOrderDetailStrTicketPricePage().setText(ticket.getStr_ticket_price_page() + "元");
        holder.getItemOrderDetailTicketStatusName().setText("车票状态：" + ticket.getTicket_status_name());
        holder.getItemOrderDetailTicketTypeName().setText(ticket.getTicket_type_name());

        // A handler is attached only if a listener exists when the row is bound. The position is
        // read at click time rather than captured here, so the reported index stays right after
        // items move.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (tickets == null) {
            return 0;
        }
        return tickets.size();
    }

    /**
     * Returns the ticket as a plain Object. A position outside the list throws.
     */
    public Object getItem(int position) {
        return tickets == null ? null : tickets.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 列表项的点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
