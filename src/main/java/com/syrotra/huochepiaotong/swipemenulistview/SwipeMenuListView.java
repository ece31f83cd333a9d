/*
 * Extends ListView so that one row at a time can be dragged sideways to reveal a menu.
 * onTouchEvent runs a small gesture state machine with three states: idle, swiping and vertical
 * scrolling. ACTION_DOWN picks the SwipeItemView under the finger, and the first move beyond the
 * slops decides between swiping and scrolling. While swiping, every event goes to the row's
 * onSwipe and the list itself only sees a cancel. An open row stays in swipingItem across
 * gestures; setAdapter wraps every adapter in SwipeMenuAdapter, and the creator, listeners and
 * interpolators are only stored here.
 */
package com.syrotra.huochepiaotong.swipemenulistview;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    /**
     * List position of the row under the last ACTION_DOWN, or -1 once an opened row has closed on
     * ACTION_UP.
     */
    private int touchedPosition;
    /**
     * Package-private row that receives swipe events. While it is null, every event except
     * ACTION_DOWN goes straight to ListView.
     */
    SwipeItemView swipingItem;
    MenuCreator menuCreator;
    OnMenuItemClickListener itemClickListener;
    private OnSwipeListener swipeListener;
    private Interpolator closeInterpolator;
    private Interpolator openInterpolator;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Truncates to int. For example, 3 dp at density 2.0 gives 6 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getContext().getResources().getDisplayMetrics());
    }

    private void init() {
        // Field initializers run after super() and before init(), so the slops still hold their dp
        // defaults here and are replaced by pixel values. At density 2.0 this gives a vertical
        // slop of 10 px and a horizontal slop of 3 px × 2.0 = 6 px.
        horizontalSlop = dpToPx(horizontalSlop);
        verticalSlop = dpToPx(verticalSlop);
        swipeState = STATE_IDLE;
    }
    
    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    private float downX;
    private float downY;

    private static final int STATE_IDLE = 0;
    private static final int STATE_SWIPING = 1;
    private static final int STATE_VERTICAL_SCROLLING = 2;

    /**
     * Reset to STATE_IDLE on every ACTION_DOWN. Once it becomes STATE_VERTICAL_SCROLLING, it stays
     * there for the rest of the gesture.
     */
    private int swipeState;

    /**
     * Stored in dp until init() converts it to pixels.
     */
    private int verticalSlop = 5;
    private int horizontalSlop = 3;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a swiping row, only ACTION_DOWN is examined, so ordinary list scrolling and
        // clicks bypass the state machine.
        if(ev.getAction() != MotionEvent.ACTION_DOWN && swipingItem == null) {
            return super.onTouchEvent(ev);
        }
        int action = MotionEventCompat.getActionMasked(ev);
        boolean consumed = true;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Keeps the previous position before it is overwritten, so a press on the same
                // open row can be recognised.
                int swipePosition = touchedPosition;

                downX = ev.getX();
                downY = ev.getY();
                swipeState = STATE_IDLE;
                // pointToPosition returns INVALID_POSITION (-1) off any row, so getChildAt below
                // gets a negative index and returns null.
                touchedPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                
                // 再次按下已打开的条目时，交给该条目处理
                if (touchedPosition == swipePosition && swipingItem != null && swipingItem.isOpen()) {
                    // Goes straight to swiping, without waiting for the slop, so the open row
                    // follows the finger from the first move.
                    swipeState = STATE_SWIPING;
                    swipingItem.onSwipe(ev);
                    return consumed;
                }
                
                // 获取点击到的条目
                View view = getChildAt(touchedPosition - getFirstVisiblePosition());
                // 已有打开的条目时先将其关闭
                if (swipingItem != null && swipingItem.isOpen()) {
                    swipingItem.closeMenu();
                    swipingItem = null;
                    // The press that closes a menu is not given to any row. Because swipingItem is
                    // now null, the rest of this gesture goes to ListView through the early return
                    // at the top.
                    return super.onTouchEvent(ev);
                }
                
                // A null view or a non-swipe row leaves swipingItem null.
                if (view instanceof SwipeItemView) {
                    swipingItem = (SwipeItemView) view;
                } else {
                    swipingItem = null;
                }
                
                if (swipingItem != null) {
                    // The row receives the ACTION_DOWN so that its later onSwipe calls have a
                    // starting point.
                    swipingItem.onSwipe(ev);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // An ACTION_UP that ends a scroll or a tap falls through to ListView unchanged.
                if (swipeState == STATE_SWIPING) {
                    if (swipingItem != null) {
                        swipingItem.onSwipe(ev);
                        // 条目已关闭时清除当前侧滑条目
                        if (!swipingItem.isOpen()) {
                            touchedPosition = -1;
                            swipingItem = null;
                        }
                    }
                    // Turning the ACTION_UP into ACTION_CANCEL makes ListView end its touch
                    // handling without treating the swipe as a click on the row.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return consumed;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Both distances are measured from the ACTION_DOWN point, not from the previous
                // move.
                float dy = Math.abs((ev.getY() - downY));
                float dx = Math.abs((ev.getX() - downX));
                // While swiping, the row gets the move and ListView only sees a cancel, so the
                // list neither scrolls nor keeps the row pressed.
                if (swipeState == STATE_SWIPING) {
                    if (swipingItem != null) {
                        swipingItem.onSwipe(ev);
                    }
                    // 侧滑时取消ListView自身的触摸处理
                    getSelector().setState(new int[] { 0 });
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return consumed;
                } else if (swipeState == STATE_IDLE) {
                    // ListView上下滚动
                    if (Math.abs(dy) > verticalSlop) {
                        // Vertical is tested first. At density 2.0, a move of dx 8 and dy 12
                        // becomes scrolling, while dx 8 and dy 4 becomes swiping.
                        swipeState = STATE_VERTICAL_SCROLLING;
                        break;
                    }
                    // 开始侧滑
                    if (dx > horizontalSlop) {
                        // The move that crosses the slop still falls through to ListView. Only
                        // later moves are routed to the row.
                        swipeState = STATE_SWIPING;
                    }
                }
            }
        }
        // Reached for ACTION_DOWN, non-swipe ACTION_UP, idle or scrolling moves, and any other
        // action.
        consumed = super.onTouchEvent(ev);
        return consumed;
    }
    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter, including null, is wrapped, so ListView holds a SwipeMenuAdapter that is
        // given this list, the context and the caller's adapter.
        super.setAdapter(new SwipeMenuAdapter(this, getContext(), adapter));
    }
    
    public void setCloseInterpolator(Interpolator interpolator) {
        closeInterpolator = interpolator;
    }

    public void setMenuCreator(MenuCreator creator) {
        this.menuCreator = creator;
    }
    
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }
    
    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }
    
    public void setOpenInterpolator(Interpolator interpolator) {
        openInterpolator = interpolator;
    }
    
}
