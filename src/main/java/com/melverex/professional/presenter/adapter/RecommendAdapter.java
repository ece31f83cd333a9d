/*
 * Lists recommended apps in a RecyclerView, each row showing the name, description and an icon
 * loaded through Universal Image Loader. One placeholder covers loading, empty and failed URIs,
 * and images are cached in memory and on disk. A debounced row click hands the bound app to the
 * listener. A static listener fades an icon in only the first time its URI finishes loading,
 * recording URIs in a shared synchronized list so later displays appear without animation.
 */
package com.melverex.professional.presenter.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.melverex.professional.model.entities.RecommendApp;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {

    private List<RecommendApp> apps;
    /**
     * One listener instance serves every row, and its record of shown URIs is static, so that
     * record spans all adapters in the process.
     */
    private ImageLoadingListener displayListener = new AnimateFirstDisplayListener();;
    private DisplayImageOptions displayOptions;
    private OnClickRecommendListener listener;

    public RecommendAdapter(List<RecommendApp> apps, OnClickRecommendListener listener) {
        this.apps = apps;
        this.listener=listener;
        // A null argument is replaced by an empty list, so the list set here is never null for
        // binding or counting.
        if (apps == null) {
            this.apps = new ArrayList<>();
        }
        displayOptions=new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.loading_icon)
                .showImageForEmptyUri(R.mipmap.loading_icon)
                .showImageOnFail(R.mipmap.loading_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    /**
     * 当RecyclerView需要一个ViewHolder的时候该方法被调用。
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its own root params are dropped and replaced by
        // the explicit params set below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, null);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The 5 dp margin is converted to pixels by dpToPx and applied to the top and bottom only,
        // which spaces rows apart vertically.
        int margin= CommonUtils.dpToPx(parent.getContext(),5);
        params.setMargins(0,margin,0,margin);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_recommend_icon)
        ImageView itemRecommendIcon;
        @Bind(R.id.item_recommend_name)
        TextView itemRecommendName;
        @Bind(R.id.item_recommend_desc)
        TextView itemRecommendDesc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public ImageView getIcon() {
            return itemRecommendIcon;
        }

        public TextView getName() {
            return itemRecommendName;
        }

        public TextView getDesc() {
            return itemRecommendDesc;
        }

    }

    /**
     * 为ViewHolder设定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public void bindItemHolder(ViewHolder holder, int position) {
        // app is final, so the click handler captures the item bound here. A later rebind installs
        // a new handler for the new item.
        final RecommendApp app = apps.get(position);
        holder.getName().setText(app.getAppName());
        holder.getDesc().setText(app.getDesc());
        // The options supply the placeholder until the bitmap is ready, and the shared listener
        // then decides whether the icon fades in.
        ImageLoader.getInstance().displayImage(app.getIconLink(), holder.getIcon(), displayOptions, displayListener);
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if(listener!=null)
                    listener.onRecommendClick(app);
            }
        });
    }

    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     */
    @Override
    public int getItemCount() {
        // Returns 0 when no list is set.
        return apps == null ? 0 : apps.size();
    }

    public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * This list is shared by every listener instance and wrapped as synchronized so concurrent
         * add and contains calls stay consistent. This class only adds to it, at most once per
         * distinct URI.
         */
        public static final List<String> displayedImageUris = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap skips the fade and leaves the URI unrecorded, so a later successful
            // load of the same URI still animates.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImageUris.contains(imageUri);
                if (firstDisplay) {
                    // The fade lasts 500 ms. For example, two rows with the same icon URL that
                    // complete in turn animate only the first, because the URI is recorded right
                    // after.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImageUris.add(imageUri);
                }
            }
        }
    }

    public static interface OnClickRecommendListener {
        void onRecommendClick(RecommendApp app);
    }

}
