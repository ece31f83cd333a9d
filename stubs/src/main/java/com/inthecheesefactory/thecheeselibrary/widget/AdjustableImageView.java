/*
 * STAND-IN for the AdjustableImageView widget (thecheeselibrary), which no registry serves. An
 * ImageView that, when adjustViewBounds is set, sizes itself to the drawable's aspect ratio from
 * the space it is given, also growing beyond the drawable's own size.
 */
package com.inthecheesefactory.thecheeselibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdjustableImageView extends ImageView {

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (!getAdjustViewBounds() || drawable == null
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float ratio = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();

        if (widthMode != MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.EXACTLY) {
            // fill the width, height from the ratio, within the height allowed
            int width = widthSize;
            int height = Math.round((width - horizontalPadding) * ratio) + verticalPadding;
            if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                height = heightSize;
                if (widthMode == MeasureSpec.AT_MOST) {
                    width = Math.round((height - verticalPadding) / ratio) + horizontalPadding;
                }
            }
            setMeasuredDimension(width, height);
        } else if (heightMode != MeasureSpec.UNSPECIFIED && widthMode != MeasureSpec.EXACTLY) {
            // fill the height, width from the ratio, within the width allowed
            int height = heightSize;
            int width = Math.round((height - verticalPadding) / ratio) + horizontalPadding;
            if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                width = widthSize;
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
