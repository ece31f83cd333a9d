/*
 * Shows a picture fetched by address: setImageUrl stores the address in a and the loader in d,
 * then asks for a load, and each onLayout asks again, so a load set before the view has a size
 * starts once layout gives it one. Field e holds the request in flight. It is kept for a repeated
 * address, cancelled when the address changes or the view detaches, and cleared on detach.
 * Resource b is shown while waiting and c on error.
 */
package com.android.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.VolleyError;

public class NetworkImageView extends ImageView {
    // URL of the image to load
    private String a;
    private ImageLoader d;
    // container of the request in flight
    private ImageLoader.ImageContainer e;
    // resource shown while loading or when no URL is set
    int b;
    // resource shown when loading fails
    int c;

    public NetworkImageView(Context context) {
        this(context, (AttributeSet)null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows resource b when it is non-zero, else clears the bitmap, so a changed or empty address
     * never leaves the previous picture on screen.
     */
    private void a() {
        if(this.b != 0) {
            this.setImageResource(this.b);
        } else {
            this.setImageBitmap((Bitmap)null);
        }

    }

    /**
     * isInLayoutPass is true only when called from onLayout; the listener reads it later to decide
     * whether an immediate reply must be deferred.
     */
    void a(final boolean isInLayoutPass) {
        int width = this.getWidth();
        int height = this.getHeight();
        ImageView.ScaleType scaleType = this.getScaleType();
        boolean wrapWidth = false;
        boolean wrapHeight = false;
        if(this.getLayoutParams() != null) {
            wrapWidth = this.getLayoutParams().width == -2;
            wrapHeight = this.getLayoutParams().height == -2;
        }

        boolean isFullyWrapContent = wrapWidth && wrapHeight;
        // A view with no size yet is skipped unless both sides are WRAP_CONTENT (-2); onLayout
        // calls again once a size exists.
        if(width != 0 || height != 0 || isFullyWrapContent) {
            if(TextUtils.isEmpty(this.a)) {
                if(this.e != null) {
                    this.e.cancelRequest();
                    this.e = null;
                }

                this.a();
            } else {
                // The same address already in flight returns at once, so repeated layout passes do
                // not restart the load.
                if(this.e != null && this.e.getRequestUrl() != null) {
                    if(this.e.getRequestUrl().equals(this.a)) {
                        return;
                    }

                    this.e.cancelRequest();
                    this.a();
                }

                // A side that wraps its content passes 0 rather than its pixel size, so that side
                // puts no bound on the decoded image.
                int maxWidth = wrapWidth?0:width;
                int maxHeight = wrapHeight?0:height;
                // Needs d; setImageUrl sets it together with the address, so a non-empty address
                // with a null loader fails here.
                this.e = this.d.get(this.a, new ImageLoader.ImageListener() {
                    public void onErrorResponse(VolleyError error) {
                        if(NetworkImageView.this.c != 0) {
                            NetworkImageView.this.setImageResource(NetworkImageView.this.c);
                        }

                    }

                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // A reply served at once during layout is posted to the view's queue and
                        // replayed with isImmediate false, so the bitmap is set after the layout
                        // pass instead of inside it.
                        if(isImmediate && isInLayoutPass) {
                            NetworkImageView.this.post(new Runnable() {
                                public void run() {
                                    onResponse(response, false);
                                }
                            });
                        } else {
                            // A reply with no bitmap yet, such as the immediate reply before a
                            // download ends, shows b when b is set.
                            if(response.getBitmap() != null) {
                                NetworkImageView.this.setImageBitmap(response.getBitmap());
                            } else if(NetworkImageView.this.b != 0) {
                                NetworkImageView.this.setImageResource(NetworkImageView.this.b);
                            }

                        }
                    }
                }, maxWidth, maxHeight, scaleType);
            }
        }
    }

    protected void drawableStateChanged() {
        super.drawableStateChanged();
        this.invalidate();
    }

    protected void onDetachedFromWindow() {
        // Clearing e lets a later layout pass start a fresh load of the same address instead of
        // returning early at the same-address check.
        if(this.e != null) {
            this.e.cancelRequest();
            this.setImageBitmap((Bitmap)null);
            this.e = null;
        }

        super.onDetachedFromWindow();
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.a(true);
    }

    public void setImageUrl(String url, ImageLoader imageLoader) {
        this.a = url;
        this.d = imageLoader;
        this.a(false);
    }

    public void setDefaultImageResId(int defaultImage) {
        this.b = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        this.c = errorImage;
    }
}
