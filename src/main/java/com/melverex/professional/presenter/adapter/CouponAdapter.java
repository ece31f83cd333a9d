/*
 * Shows coupons in a RecyclerView; each row has a type title and background, a limit description,
 * a validity period, the formatted amount, a minimum-spend text and a select marker. At bind time
 * the visible marker follows selectedCoupon, matched by id. A tap passes the coupon to
 * OnItemClickListener and switches the visible marker through the selectImages map of bound
 * positions. The tap counts only when selectedPosition is not -1 and the coupon's limit money does
 * not exceed totalMoney. The list setters do not notify the RecyclerView, so callers refresh it
 * themselves.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.model.entities.Coupon;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CouponAdapter extends RecyclerView.Adapter {

    /**
     * Indexed by coupon type; 0, 1, 2, 3 and 4 are used in bindHolder.
     */
    private final static String[] couponTypeNames = {"通用产品", "火车票使用", "机票使用", "汽车票使用", "酒店使用"};
    /**
     * Starts as an empty list; setCoupons replaces the reference and addCoupons appends to
     * whatever list is current.
     */
    private List<Coupon> coupons;
    private Activity activity;
    /**
     * Only ever compared with -1: at -1 every tap is ignored, and any other value lets taps
     * through.
     */
    private int selectedPosition = -1;
    private Coupon selectedCoupon;
    private OnItemClickListener itemClickListener;
    /**
     * At the default 0, a tap on any coupon whose limit is above 0 is ignored.
     */
    private float totalMoney = 0f;

    public CouponAdapter(Activity activity) {
        this.activity = activity;
        selectImages = new LinkedHashMap<Integer, ImageView>();
        if (null == coupons) {
            coupons = new ArrayList<Coupon>();
        }
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedCoupon(Coupon selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_coupon_money)
        TextView itemCouponMoney;
        @Bind(R.id.item_coupon_use_limit_money)
        TextView itemCouponUseLimitMoney;
        @Bind(R.id.item_coupon_title)
        TextView itemCouponTitle;
        @Bind(R.id.item_coupon_limit_desc)
        TextView itemCouponLimitDesc;
        @Bind(R.id.item_coupon_limit_time)
        TextView itemCouponLimitTime;
        @Bind(R.id.item_coupon_select_image)
        ImageView itemCouponSelectImage;
        @Bind(R.id.item_coupon_left_layout)
        LinearLayout itemCouponLeftLayout;

        public TextView getMoneyView() {
            return itemCouponMoney;
        }

        public TextView getUseLimitMoneyView() {
            return itemCouponUseLimitMoney;
        }

        public TextView getTitleView() {
            return itemCouponTitle;
        }

        public TextView getLimitDescView() {
            return itemCouponLimitDesc;
        }

        public ImageView getSelectImageView() {
            return itemCouponSelectImage;
        }

        public TextView getLimitTimeView() {
            return itemCouponLimitTime;
        }

        public LinearLayout getLeftLayout() {
            return itemCouponLeftLayout;
        }

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false builds the row without attaching it; its layout
        // params are then replaced by full-width ones with 5 dp top and bottom margins.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_coupon_layout, parent, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int m = CommonUtils.dpToPx(parent.getContext(), 5f);
        params.setMargins(0, m, 0, m);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    // select marker of each bound position, used to switch the selection on click
    private LinkedHashMap<Integer, ImageView> selectImages;

    public void bindHolder(ViewHolder holder, int position) {
        // position indexes coupons directly, so the list must hold at least position + 1 items
        // when the row is bound.
        final Coupon coupon = coupons.get(position);
        // A type outside 0 to 4 keeps the title and background of whatever coupon the
        // recycled holder showed before.
        if (0 == coupon.getCouponType()) {
            holder.getTitleView().setText(couponTypeNames[0]);
            holder.getLeftLayout().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.coupon_all));
        } else if (2 == coupon.getCouponType()) {
            holder.getTitleView().setText(couponTypeNames[2]);
            holder.getLeftLayout().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.coupon_flight));
        } else if (1 == coupon.getCouponType()) {
            holder.getTitleView().setText(couponTypeNames[1]);
            holder.getLeftLayout().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.coupon_train));
        } else if (3 == coupon.getCouponType()) {
            holder.getTitleView().setText(couponTypeNames[3]);
            holder.getLeftLayout().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.coupon_all));
        } else if (4 == coupon.getCouponType()) {
            holder.getTitleView().setText(couponTypeNames[4]);
            holder.getLeftLayout().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.coupon_hotel));
        }
        holder.getLimitDescView().setText("*限制说明:" + coupon.getLimitDesc());
        // Shows the period as "start - end", using Java string conversion for both values.
        holder.getLimitTimeView().setText(coupon.getUsefulTime() + " - " + coupon.getLimitEndTime());
        String money = CommonUtils.formatMoney(coupon.getCouponMoney());
        holder.getMoneyView().setText(money);
        holder.getUseLimitMoneyView().setText(coupon.getMoneyLimitDesc());


        // Keyed by adapter position; a recycled marker is moved to its new position, so each
        // marker appears under one key only.
        selectImages.values().remove(holder.getSelectImageView());
        selectImages.put(position, holder.getSelectImageView());

        // The click listener is attached only when a listener was set before this row was bound.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(new CouponClick(coupon, position));
        }

        // Holders are recycled, so the marker is set on every bind; it is visible only for the
        // coupon carrying selectedCoupon's id.
        if (null != selectedCoupon && selectedCoupon.getId() == coupon.getId()) {
            holder.getSelectImageView().setVisibility(View.VISIBLE);
        } else {
            holder.getSelectImageView().setVisibility(View.GONE);
        }
    }

    /**
     * Neither setter calls notifyDataSetChanged; the rows shown change only after the caller
     * refreshes the adapter.
     */
    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void addCoupons(List<Coupon> coupons) {
        this.coupons.addAll(coupons);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        bindHolder(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holds the coupon and position captured at bind time, so a tap acts on the row as it was last
     * bound.
     */
    private class CouponClick extends NoDoubleClickListener {

        Coupon coupon;
        int position;

        public CouponClick(Coupon coupon, int position) {
            this.position = position;
            this.coupon = coupon;
        }

        @Override
        public void onSingleClick(View v) {
            if (selectedPosition == -1) {
                return;
            }
            // For example, a coupon with limit money 100 ignores the tap when totalMoney is 80; at
            // 80 and 80 the tap goes through.
            if (coupon.getCouponLimitMoney() > totalMoney) {
                return;
            }

            // The tap does not update selectedCoupon, so after a rebind the markers follow
            // whatever selectedCoupon has been set since.
            itemClickListener.onItemClick(coupon);
            // Walks the bound markers; only the tapped position's marker is shown.
            for (Map.Entry<Integer, ImageView> entry : selectImages.entrySet()) {
                if (position == entry.getKey()) {
                    entry.getValue().setVisibility(View.VISIBLE);
                } else {
                    entry.getValue().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives the tapped coupon only after both checks in onSingleClick have passed.
     */
    public interface OnItemClickListener {
        void onItemClick(Coupon coupon);
    }
}
