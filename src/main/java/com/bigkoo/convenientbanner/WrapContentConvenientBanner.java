/*
 * Provides a banner whose height follows its content. `init` inflates a layout holding a
 * `WrapContentCBLoopViewPager` and the page-indicator group, binds both to the inherited fields,
 * and then runs `initViewPager`. `onMeasure` measures every child with no height limit and then
 * fixes the banner to the tallest result.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.view.WrapContentCBLoopViewPager;
import com.syrotra.huochepiaotong.R;

public class WrapContentConvenientBanner<T> extends ConvenientBanner {

    public WrapContentConvenientBanner(Context context, boolean canLoop) {
        super(context, canLoop);
    }

    public WrapContentConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        View hView = LayoutInflater.from(context).inflate(R.layout.include_wrap_viewpager, this, true);
        // The cast requires the view with this id to be a `WrapContentCBLoopViewPager`, or
        // inflation ends in a ClassCastException.
        viewPager = (WrapContentCBLoopViewPager) hView.findViewById(R.id.wrapcbLoopViewPager);
        loPageTurningPoint = (ViewGroup) hView.findViewById(R.id.loPageTurningPoint);
        // Runs only after both inherited fields are assigned.
        initViewPager();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // size to the tallest child
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each child report its natural height. For example,
            // children measuring 120 and 80 px give 120.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }
        // With no children the height stays 0, so the banner collapses to zero height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
