/*
 * LinearLayoutManager that sizes its RecyclerView to fit every adapter item and turns off vertical
 * scrolling. onMeasure walks every position and calls measureChild, which fetches the view from
 * the recycler, measures it, writes its decorated size plus margins into the shared measureResult
 * array and recycles it. onMeasure reads the array right after each call.
 */
package com.melverex.professional.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**Usage
 * mRecyclerView.setLayoutManager(new WrappingLinearLayoutManager(this));
 * Description
 * 1.support wrap_content;
 * */
public class WrappingLinearLayoutManager extends LinearLayoutManager {
    /**
     * Scratch pair of width and height, overwritten by every measureChild call.
     */
    private int[] measureResult=new int[2];

    public WrappingLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * onMeasure below measures the rows itself: RecyclerView then brings its item count up to
     * date before calling it (auto-measure, the default of LinearLayoutManager, calls it first).
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is off for both orientations.
        return false;
    }

    /**
     * A GONE view counts as zero by zero. Otherwise the view is measured once with its margins,
     * then again with specs built from the parent spec minus padding and decoration insets, using
     * its own layout width and height.
     */
    private void measureChild(RecyclerView.Recycler recycler,int index,int parentWidthMeasure,int parentHeightMeasure, int[] measureResult) {
        final View child = recycler.getViewForPosition(index);
        if(child.getVisibility() == View.GONE) {
            measureResult[0] = 0;
            measureResult[1] = 0;
            return;
        }
        measureChildWithMargins(child, 0, 0);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasure, getPaddingLeft() + getPaddingRight() + getLeftDecorationWidth(child) + getRightDecorationWidth(child), lp.width);
        int childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(parentHeightMeasure,  getPaddingTop() + getPaddingBottom() +  getTopDecorationHeight(child) + getBottomDecorationHeight(child), lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        measureResult[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin
                + lp.rightMargin;
        measureResult[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin
                + lp.topMargin;
        recycler.recycleView(child);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        // The main axis gets an UNSPECIFIED spec so items keep their full length, and those
        // lengths are summed; the cross axis takes the first item only. Three vertical rows 40
        // high, the first 300 wide, give 300 by 120.
        for (int i=0;i<getItemCount();i++){
             if(getOrientation()==HORIZONTAL) {
                 measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), heightSpec,measureResult);
                 width += measureResult[0];
                 if(i==0) height=measureResult[1];
             }else {
                 measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),measureResult);
                 height+=measureResult[1];
                 if(i==0) width=measureResult[0];
             }
        }

        // Only EXACTLY replaces the sum; AT_MOST and UNSPECIFIED keep it, even beyond an AT_MOST
        // limit.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
            {
                width = widthSize;
                break;
            }
            default:break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
            {
                height = heightSize;
                break;
            }
            default:break;
        }
       setMeasuredDimension(width,height);    }
}
