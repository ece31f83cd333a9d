/*
 * Image view that records taps below a 30dp top band, draws a marker icon centred on each one, and
 * turns the taps into a comma-separated coordinate string. onTouchEvent adds points and
 * invalidates, onDraw paints them, getTouchStr reads them, and clearTouchPoints empties the shared
 * list.
 */
package com.melverex.professional.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class RandCodeImageView extends ImageView {
    private Bitmap icon;
    private int iconWidth;
    private int iconHeight;
    private Paint paint;
    /**
     * Tap positions in view pixels, in tap order; only clearTouchPoints removes them.
     */
    private List<Point> touchPoints = new ArrayList<>();

    public RandCodeImageView(Context context) {
        super(context);
        init();
    }

    public RandCodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RandCodeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from all three constructors; the icon's size is cached for centring in onDraw.
     */
    private void init(){
        icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_choise);
        iconWidth = icon.getWidth();
        iconHeight = icon.getHeight();
        paint = new Paint();
    }

    public void clearTouchPoints(){
        touchPoints.clear();
    }

    /**
     * Returns null when no taps are held; otherwise x,y pairs joined by commas, each converted to
     * dp with 30 taken from y, so y is measured from the bottom of the band. A tap at 100dp,80dp
     * contributes an x of 100 and a y of 50.
     */
    public String getTouchStr() {
        String str = null;
        if (touchPoints.size() > 0) {
            str = "";
            for (int i = 0; i < touchPoints.size(); i++) {
                Point p = touchPoints.get(i);
                if (i > 0) {
                    str += ",";
                }
                str += CommonUtils.pxToDp(getContext(), p.x);
                str += ",";
                str += CommonUtils.pxToDp(getContext(), p.y) - 30;
            }
        }
        if (str != null) {
            Log.d("randCodeImageView", str);
        }
        return str;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchPoints.size() > 0) {
            for (int i=0; i < touchPoints.size(); i++) {
                Point p = touchPoints.get(i);
                // Offsets by half the icon size so the icon's centre sits on the tap.
                canvas.drawBitmap(icon, p.x - iconWidth / 2, p.y - iconHeight / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN below the band is recorded; the event is still passed on to
            // ImageView.
            if (event.getY() > CommonUtils.dpToPx(getContext(), 30.0F)) {
                touchPoints.add(new Point((int) event.getX(), (int) event.getY()));
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }
}
