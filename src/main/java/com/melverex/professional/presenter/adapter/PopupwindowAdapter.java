/*
 * Drives a popup list that runs in one of two modes fixed at construction. Mode 0 shows the
 * entries of the sortTypes array in Constants, and mode 1 shows hotel districts supplied through
 * setDistricts. Rows are inflated from one layout and filled through a ButterKnife holder. Binding
 * sets the label, a debounced click that reports to the listener, a marker image for the selected
 * row, and the visibility of the top and bottom dividers. The listener and the selected position
 * only take effect on rows bound after they are set.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.config.Constants;
import com.melverex.professional.greendao.HotelDistrict;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class PopupwindowAdapter extends RecyclerView.Adapter<PopupwindowAdapter.ViewHolder> {

    private List<HotelDistrict> districts;
    private OnItemClickListener onItemClickListener;

    /**
     * This is the mode switch: 0 means sort types and 1 means districts. Any other value leaves
     * row labels unset and clicks unreported.
     */
    private int sortType=-1;
    /**
     * This is the row whose image is shown. At -1 binding never touches image visibility, so rows
     * keep whatever the layout or a recycled row left.
     */
    private int selectedPosition = -1;
    private Activity activity;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    public PopupwindowAdapter(Activity activity,int sortType) {
        this.activity=activity;
        this.sortType=sortType;
        // districts is always null at this point, so an empty list is created and getItemCount
        // returns 0 in district mode until data arrives.
        if(districts==null)
            districts=new ArrayList<>();
    }
    /**
     * model is the sort-type entry in mode 0 but the clicked view in mode 1, so receivers must
     * branch on sortType.
     */
    public static interface OnItemClickListener {
        void onItemClick(Object model, int pos, int sortType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PopupwindowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PopupwindowAdapter.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent here.
        View view =activity.getLayoutInflater().inflate(R.layout.item_hotel_query_sort_layout,parent,false);
        return new PopupwindowAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_hotel_query_sort_name)
        TextView itemHotelQuerySortName;
        @Bind(R.id.item_hotel_query_sort_image)
        ImageView itemHotelQuerySortImage;
        @Bind(R.id.item_hotel_query_layout)
        LinearLayout itemHotelQueryLayout;
        @Bind(R.id.item_hotel_query_sort_line)
        View itemHotelQuerySortLine;
        @Bind(R.id.item_hotel_query_sort_top_line)
        View itemHotelQuerySortTopLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getSortName() {
            return itemHotelQuerySortName;
        }

        public ImageView getSortImage() {
            return itemHotelQuerySortImage;
        }

        public LinearLayout getLayout() {
            return itemHotelQueryLayout;
        }
        public View getSortLine() {
            return itemHotelQuerySortLine;
        }
        public View getSortTopLine() {
            return itemHotelQuerySortTopLine;
        }
    }


    public void bindItemHolder(ViewHolder holder, final int position) {
        if(sortType==0)
            holder.getSortName().setText(Constants.CONFIG.sortTypes[position]);
        else if(sortType==1){
            HotelDistrict district=districts.get(position);
            holder.getSortName().setText(district.getDistrictName());
        }
        // A handler is attached only when a listener exists at bind time. A recycled row bound
        // without one keeps its previous handler.
        if (onItemClickListener != null) {
            holder.getLayout().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if(0==sortType)
                        onItemClickListener.onItemClick(Constants.CONFIG.sortTypes[position],position,sortType);
                    else if(1==sortType)
                        onItemClickListener.onItemClick(view,position,sortType);
                }
            });
        }
        if (-1 != selectedPosition) {
            if (position == selectedPosition) {
                holder.getSortImage().setVisibility(View.VISIBLE);
            } else {
                holder.getSortImage().setVisibility(View.GONE);
            }
        }
        // The bottom divider is hidden on the last row. In sort mode the comparison uses the sort
        // type count rather than the district list size.
        if (getItemCount() - 1 == position) {
            holder.getSortLine().setVisibility(View.GONE);

        } else {
            holder.getSortLine().setVisibility(View.VISIBLE);

        }
        // Only row 0 shows the top line. Combined with the bottom lines, this draws a line above
        // the first row and one between each pair of rows.
        if (0== position) {
            holder.getSortTopLine().setVisibility(View.VISIBLE);
        } else{
            holder.getSortTopLine().setVisibility(View.GONE);
        }
    }



    public void setDistricts(List<HotelDistrict> districts) {
        // The list must be non-empty, because its first entry is read. If that entry lacks the
        // fixed name, a district carrying only that name is inserted into the caller's own list at
        // index 0. For example, [A, B] becomes [X, A, B]; passing that list again adds nothing
        // more.
        if (!districts.get(0).getDistrictName().equals("商圈不限")) {
            HotelDistrict district = new HotelDistrict();
            district.setDistrictName("商圈不限");
            districts.add(0, district);
        }
        this.districts = districts;
        notifyDataSetChanged();
    }



    public Object getItem(int position) {
        return sortType==0?Constants.CONFIG.starRatings[position]:districts.get(position);
    }

    @Override
    public int getItemCount() {
        // Mode 0 counts the sortTypes array and any other mode counts districts. bindItemHolder
        // compares against this count to find the last row.
        return sortType==0?Constants.CONFIG.sortTypes.length:districts.size();
    }

    @Override
    public void onBindViewHolder(PopupwindowAdapter.ViewHolder holder, int position) {
        bindItemHolder(holder,position);
    }
}
