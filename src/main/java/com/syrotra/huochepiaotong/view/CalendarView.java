/*
 * Draws a one-month calendar grid and turns taps into day picks or month changes. populateDays
 * fills a 6×7 array of DayCell objects for the month lying monthOffset months from today. It
 * disables past days and padding days, and marks today and the day matching AppState's selected
 * date. onDraw lays out a 50 dp title band with arrows and the year and month, a weekday row and
 * six square day rows, storing each cell's bounds for hit testing. onTouchEvent records what was
 * pressed on down and acts on up. monthOffset and selectedCellIndex are static, so every instance
 * shares them.
 */
package com.syrotra.huochepiaotong.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.MonthDisplayHelper;
import android.view.MotionEvent;
import android.view.View;

import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.ViewStyleables;
import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.state.AppState;

import java.util.Calendar;

public class CalendarView extends View {
    
   
    /**
     * Column 0 is Sunday, the week start that the two-argument MonthDisplayHelper uses, so labels
     * line up with getDigitsForRow.
     */
    private static final String[] weekdayLabels = new String[] { "日", "一", "二", "三", "四", "五", "六" };
    /**
     * Rebuilt by populateDays on every month change. Each cell's bounds are assigned only in
     * onDraw.
     */
    private DayCell[][] dayCells;
    private Bitmap selectedIconBitmap;

    private Paint paint;
    private Context context;

    private int contentWidth;
    private int contentHeight;
    
    /**
     * Styleable index 1, defaulting to 12 px. Half of it is added to text baselines to push labels
     * down toward the vertical centre.
     */
    int textPadding;
    
    private int reservedOffset = 0;
    private int reservedCount = 0;
    private int reservedState = 0;
    private int reservedFlag = 0;
    
    /**
     * Months relative to the current month: 0 is this month and 1 is next month. Being static, it
     * survives recreating the view in the same process.
     */
    private static int monthOffset = 0;
    /**
     * Encodes monthOffset * 100 + row * 10 + col, or -1 for none. For example, offset 1, row 2,
     * column 3 gives 123, which decodes to row 123 / 10 % 10 = 2 and column 123 % 10 = 3.
     */
    private static int selectedCellIndex = -1;
    /**
     * Uses the same encoding as selectedCellIndex. It is set only when today falls in the
     * displayed month.
     */
    private int todayCellIndex = -1;
    private String targetText = "出发";

    private int leftArrowX;
    private int leftArrowY;
    private int rightArrowX;
    private int rightArrowY;
    /**
     * Distance of the arrows from the side edges, and also the extra touch margin around each
     * arrow.
     */
    private int arrowMargin;
    
    private Bitmap leftArrowBitmap;
    private Bitmap rightArrowBitmap;
    
    private int sideMargin;
    
    private boolean leftArrowPressed;
    private boolean rightArrowPressed;
    private boolean cellPressed;
    
	private OnCellTouchListener cellTouchListener = null;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                ViewStyleables.CalendarView);
        // Reads the dimension, then recycles the TypedArray as the API requires.
        textPadding = styledAttributes.getDimensionPixelSize(1, 12);
        styledAttributes.recycle();
        sideMargin = ClickListeners.dpToPx(context, 20.0F);
        dayCells = new DayCell[6][7];
        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(0xFF7F7F7F);
        paint.setTextSize(ClickListeners.dpToPx(context, 18.0F));
        paint.setStyle(Paint.Style.FILL);
        
        // The cast requires the view to be inflated with an Activity context; any other context
        // throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        contentWidth = dm.widthPixels;
        // width / 7 * 7 is seven square cell heights: the weekday row plus six day rows, rounded
        // down. For example, width 1080 gives 154 × 7 = 1078, plus the 50 dp title and the 20 dp
        // side margin.
        contentHeight = (int) (dm.widthPixels/7 * 7) + ClickListeners.dpToPx(getContext(), 50.0F) + sideMargin;

        leftArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_green_left);
        rightArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_green_right);
        arrowMargin = ClickListeners.dpToPx(getContext(), 15.0F);
        
        selectedIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xuanriqi);
        populateDays();
    }

    // 日期状态: 0 可选, 1 今天, 2 已选, 3 不可选
    private void populateDays() {
        // Cleared first so the search below can find the selected day inside the month being
        // shown.
        selectedCellIndex = -1;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // Starts at today's month, then steps one month at a time until monthOffset is reached.
        MonthDisplayHelper helper = new MonthDisplayHelper(year, month);
        
        if (monthOffset > 0) {
            int i = 0;
            for (i = 0; i < monthOffset; i++) {
                helper.nextMonth();
            }
        } else if (monthOffset < 0) {
            int i = 0;
            for (i = 0; i > monthOffset; i--) {
                helper.previousMonth();
            }
        }
        
        // 填充日期
        for (int row = 0; row < 6; ++row) {
            int[] days = helper.getDigitsForRow(row);
            for (int col = 0; col < days.length; ++col) {
                if(helper.isWithinCurrentMonth(row, col)) {
                    // Days before today are disabled (state 3). For example, with today on 15
                    // March, 10 March is disabled while any April day is selectable (state 0).
                    if (year > helper.getYear() || 
                            (year == helper.getYear() && month > helper.getMonth()) ||
                            (year == helper.getYear() && month == helper.getMonth() && day > days[col])) {
                        dayCells[row][col] = new DayCell(this, helper.getYear(), helper.getMonth(), days[col], col + 1, 3);
                    } else {
                        dayCells[row][col] = new DayCell(this, helper.getYear(), helper.getMonth(), days[col], col + 1, 0);
                    }
                    // 设置今天
                    if (year == helper.getYear() && month == helper.getMonth() && day == days[col]) {
                        // Today overrides the past/selectable state with state 1.
                        todayCellIndex = monthOffset * 100 + 10 * row + col; 
                        dayCells[row][col].state = 1;
                    }
                    
                    // 设置已选日期
                    if (selectedCellIndex == -1 && helper.getYear() == AppState.getInstance().getSelectedYear() && helper.getMonth() == AppState.getInstance().getSelectedMonth() && days[col] == AppState.getInstance().getSelectedDay()) {
                        // Only the first cell matching AppState's year, month and day becomes
                        // selected (state 2). This is checked after today, so it wins if both
                        // match.
                        selectedCellIndex = monthOffset * 100 + 10 * row + col;
                        dayCells[row][col].state = 2;
                    }
                } else {
                    // Padding digits from neighbouring months are always disabled, and they are
                    // stored with the displayed month's year and month, not their own.
                    dayCells[row][col] = new DayCell(this, helper.getYear(), helper.getMonth(), days[col], col + 1, 3);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        // Height of the title band holding the arrows and the year/month label.
        int titleHeight = ClickListeners.dpToPx(getContext(), 50.0F);
        int cellWidth = width / 7;
        // Cells are square, one seventh of the current width.
        int cellHeight = cellWidth;
        paint.setStrokeWidth(1);
        
        // 绘制左右切换图标
        leftArrowX = arrowMargin;
        // Centres each arrow vertically in the title band. The positions are stored because
        // onTouchEvent hit-tests against them.
        leftArrowY = titleHeight/2 + 0 - leftArrowBitmap.getHeight()/2;
        rightArrowX = getWidth() - rightArrowBitmap.getWidth() - arrowMargin;
        rightArrowY = titleHeight/2 + 0 - rightArrowBitmap.getHeight()/2;
        canvas.drawBitmap(leftArrowBitmap, leftArrowX, leftArrowY, paint);
        canvas.drawBitmap(rightArrowBitmap, rightArrowX, rightArrowY, paint);
        
        // 绘制年份和月份
        String textLabel = dayCells[0][0].year + "年" + (dayCells[0][0].month + 1) + "月";
        // The label above uses cell [0][0], which always carries the displayed month because
        // padding cells are stored with it.
        paint.setColor(Color.BLACK);
        Rect rect = new Rect();
        paint.getTextBounds(textLabel, 0, textLabel.length(), rect);
        // Centres the label horizontally using its measured text bounds.
        canvas.drawText(textLabel, width / 2 - rect.width()/2, titleHeight/2 + 0 + textPadding/2, paint);
        
        // 绘制星期
        paint.setColor(getResources().getColor(R.color.text_dark));
        // The loop variable row actually walks the seven columns, so the bounds check always
        // passes.
        for (int row = 0; row < 7; ++row) {
            String textLable = "";
            if (row >= 0 && row < weekdayLabels.length) {
                textLable = weekdayLabels[row];
            }
            rect = new Rect();
            paint.getTextBounds(textLable, 0, textLable.length(), rect);
            canvas.drawText(textLable, row * cellWidth + cellWidth/2 - rect.width()/2, 
                    titleHeight + 0 + cellHeight / 3 + textPadding/2, paint);
        }

        // 绘制日期
        for (int row = 0; row < 6; ++row) {
            for (int col = 0; col < 7; ++col) {
               // Row index + 1 leaves the first cell-height under the title for weekday labels.
               // For example, with a cell of 154 and a title of 100 px, cell [0][0] spans y 254 to
               // 408.
               dayCells[row][col].bounds = new Rect(col * cellWidth, 
                            titleHeight + 0 + (row + 1) * cellHeight, 
                            (col + 1) * cellWidth, 
                            titleHeight + 0 + (row + 2) * cellHeight);
                DayCell cell = dayCells[row][col];
                // Each cell's paint colour is saved and restored at the end, so state colours do
                // not carry over into the next draw.
                int oldColor = cell.paint.getColor();
                if (cell.state == 2) {
                    // The selection icon is scaled into the full cell bounds, and the day number
                    // is drawn over it in white.
                    canvas.drawBitmap(cell.calendarView.selectedIconBitmap, null, cell.bounds, cell.paint);
                    cell.paint.setColor(Color.WHITE);
                    // The text is shrunk to 12 dp for this cell only and set back to 18 dp right
                    // after drawing.
                    cell.paint.setTextSize(ClickListeners.dpToPx(cell.calendarView.context, 12.0F));
                    canvas.drawText("" + cell.day, cell.bounds.centerX(), cell.bounds.centerY() + cell.calendarView.textPadding / 2, cell.paint);
                    cell.paint.setTextSize(ClickListeners.dpToPx(cell.calendarView.context, 18.0F));
                } else if (cell.state == 1) {
                    cell.paint.setColor(cell.calendarView.getResources().getColor(R.color.bg));
                    cell.paint.setColor(cell.calendarView.getResources().getColor(R.color.surplus_ticket_item_open));
                    cell.paint.setTextSize(ClickListeners.dpToPx(cell.calendarView.context, 12.0F));
                    // Today's cell shows the label 今天 instead of its day number.
                    canvas.drawText("今天", cell.bounds.centerX(), cell.bounds.centerY() + cell.calendarView.textPadding / 2, cell.paint);
                    cell.paint.setTextSize(ClickListeners.dpToPx(cell.calendarView.context, 18.0F));
                } else {
                    if (cell.state == 0) {
                        cell.paint.setColor(cell.calendarView.getResources().getColor(R.color.text_dark));
                    } else if (cell.state == 3) {
                        // Disabled days, meaning past or padding days, are drawn in light grey.
                        cell.paint.setColor(0xFFD5D2D2);
                    }
                    canvas.drawText("" + cell.day, cell.bounds.centerX(), cell.bounds.centerY() + cell.calendarView.textPadding / 2, cell.paint);
                }
                cell.paint.setColor(oldColor);
            }
        }
        
        // The calendar is fully drawn before View's default onDraw is called.
        super.onDraw(canvas);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize;
        int heightSize;

        int w;
        int h;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY takes the parent's size. Otherwise the size is the screen width (or the computed
        // content height) plus padding, capped by AT_MOST. The height below follows the same rule.
        if(widthMode == MeasureSpec.EXACTLY){
            // Parent has told us how big to be. So be it.
            w = widthSize;
        }else {
            // Use the screen width plus padding
            w = contentWidth + getPaddingLeft() + getPaddingRight();
            // Parent has imposed a maximum size on us
            if (widthMode == MeasureSpec.AT_MOST) {
                w = Math.min(w, widthSize);
            }
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if(heightMode == MeasureSpec.EXACTLY){
            h = heightSize;
        }else {
            // Use the content height plus padding
            h = contentHeight + getPaddingTop() + getPaddingBottom();
            // Parent has imposed a maximum size on us
            if (heightMode == MeasureSpec.AT_MOST) {
                h = Math.min(h,heightSize);
            }
        }
        setMeasuredDimension(w, h);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only down, move and up are handled. All other actions fall through, and the method still
        // returns true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                cellPressed = false;
                leftArrowPressed = false;
                rightArrowPressed = false;
                for (int row = 0; row < 6; ++row) {
                    for (int col = 0; col < 7; ++col) {
                        // Disabled cells never register a press. Touches on the title or weekday
                        // rows match no cell.
                        if (dayCells[row][col].bounds.contains((int) x, (int) y)
                                && dayCells[row][col].state != 3) {
                            // The press is recorded on down, but the listener is only called on
                            // up.
                            selectedCellIndex = monthOffset * 100 + 10 * row + col;
                            cellPressed = true;
                        }
                    }
                }
                
                // The arrow's hit box is its bitmap grown by arrowMargin on every side.
                if (x < leftArrowX + leftArrowBitmap.getWidth() + arrowMargin
                        && x > leftArrowX - arrowMargin
                        && y < leftArrowY + leftArrowBitmap.getHeight() + arrowMargin
                        && y > leftArrowY - arrowMargin) {
                    leftArrowPressed = true;
                }
                if (x < rightArrowX + rightArrowBitmap.getWidth() + arrowMargin
                        && x > rightArrowX - arrowMargin
                        && y < rightArrowY + rightArrowBitmap.getHeight() + arrowMargin
                        && y > rightArrowY - arrowMargin) {
                    rightArrowPressed = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                // On up, at most one action runs: a cell press first, then the left arrow, then
                // the right arrow.
                if (cellPressed) {
                    cellPressed = false;
                    if (cellTouchListener != null) {
                        // Decodes the row and column from the two low digits of selectedCellIndex.
                        cellTouchListener.onCellTouch(
                                dayCells[selectedCellIndex / 10 % 10][selectedCellIndex % 10]);
                    }
                } else if (leftArrowPressed) {
                    leftArrowPressed = false;
                    // Changing the month rebuilds every cell and clears the selection.
                    // postInvalidate then schedules a redraw with the new month.
                    monthOffset--;
                    populateDays();
                    postInvalidate();
                } else if (rightArrowPressed) {
                    rightArrowPressed = false;
                    monthOffset++;
                    populateDays();
                    postInvalidate();
                }
            }
        }
        // Returning true on down is what makes the view receive the move and up events that
        // follow.
        return true;
    }

    public void setOnCellTouchListener(OnCellTouchListener listener) {
        cellTouchListener = listener;
    }
    
    /**
     * Only stores the text in targetText.
     */
    public void setTaget(String taget) {
        targetText = taget;
    }
}
