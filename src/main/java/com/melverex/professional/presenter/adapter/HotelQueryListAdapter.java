/*
 * Feeds a RecyclerView with hotel search results, one row per HotelDetail showing its picture,
 * Chinese name, minimum price and star description. onCreateViewHolder and onBindViewHolder only
 * delegate to inflateViewHolder and bindViewHolder, which do the work on the inner ViewHolder.
 * Pictures load through the Universal Image Loader singleton with shared display options, and a
 * listener fades each picture in only the first time its URI is displayed. A tap, filtered through
 * NoDoubleClickListener, reaches an optional OnItemClickListener with the row's hotel.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.melverex.professional.model.entities.HotelDetail;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class HotelQueryListAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty ArrayList so addHotels works before setHotels. setHotels may replace it
     * with any list, including null, which getItemCount treats as empty.
     */
    private List<HotelDetail> hotels;
    private Activity activity;
    private DisplayImageOptions displayOptions;
    /**
     * One listener instance serves every row. Its record of shown URIs is static, so it is also
     * shared with every other adapter that uses this class.
     */
    private ImageLoadingListener imageLoadingListener = new AnimateFirstDisplayListener();
    private OnItemClickListener itemClickListener;

    public HotelQueryListAdapter(Activity activity) {
        this.activity = activity;
        if (hotels == null) {
            hotels = new ArrayList<>();
        }
        // Placeholders cover three cases: still loading, an empty URI and a failed load. Loaded
        // bitmaps are cached in memory and on disk, and EXIF orientation is applied.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.image_loading)//加载过程中使用的空白image
                .showImageForEmptyUri(R.mipmap.image_no)//加载为空的时候使用的image
                .showImageOnFail(R.mipmap.image_fail_loading)//加载失败时的image
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The hotel is captured as final, so the click reports the hotel bound at this time rather
     * than whatever later sits at the position.
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        final HotelDetail hotel = hotels.get(position);
        ImageLoader.getInstance().displayImage(hotel.getAppearancePicUrl(), holder.getItemHotelQueryImage(),
                displayOptions, imageLoadingListener);
        holder.getItemHotelQueryName().setText(hotel.getHotelChnName());
        holder.getItemHotelQueryPrice().setText(hotel.getMinPrice());
        holder.getItemHotelQueryStarDesc().setText(hotel.getHotelStarDesc());
        // The handler is attached only if a listener is already set when the row is bound. Rows
        // bound earlier pick up a later setOnItemClickListener only when they are bound again.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    itemClickListener.onItemClick(hotel);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_query, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the given list itself and sends no change notification, so the caller has to trigger
     * the refresh.
     */
    public void setHotels(List<HotelDetail> hotels) {
        this.hotels = hotels;
    }

    /**
     * Appends in place to the current list, which may be the very list passed to setHotels. No
     * change notification is sent here either.
     */
    public void addHotels(List<HotelDetail> hotels) {
        this.hotels.addAll(hotels);
    }

    @Override
    public int getItemCount() {
        return hotels == null ? 0 : hotels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        this.bindViewHolder((HotelQueryListAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_hotel_query_image)
        ImageView itemHotelQueryImage;
        @Bind(R.id.item_hotel_query_name)
        TextView itemHotelQueryName;
        @Bind(R.id.item_hotel_query_star_desc)
        TextView itemHotelQueryStarDesc;
        @Bind(R.id.item_hotel_query_price)
        TextView itemHotelQueryPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public ImageView getItemHotelQueryImage() {
            return itemHotelQueryImage;
        }

        public TextView getItemHotelQueryName() {
            return itemHotelQueryName;
        }

        public TextView getItemHotelQueryStarDesc() {
            return itemHotelQueryStarDesc;
        }

        public TextView getItemHotelQueryPrice() {
            return itemHotelQueryPrice;
        }
    }

    public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * The list is static and synchronized, so the record of shown URIs lasts for the whole
         * process and tolerates access from more than one thread. It only grows, and contains
         * scans it item by item.
         */
        public static final List<String> displayedImageUris = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap gets no animation and is not recorded.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImageUris.contains(imageUri);
                if (firstDisplay) {
                    // Fades the image in over 500 milliseconds. A second display of the same URI,
                    // for example after scrolling back, appears without the fade.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImageUris.add(imageUri);
                }
            }
        }
    }

    /**
     * Receives the hotel of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(HotelDetail hotel);
    }
}
