/*
 * Shows two message lists, notices (type 0) and events (type 1), in one ListView under a
 * swipe-to-refresh layout. selectType ticks the matching checkbox, swaps in that type's adapter,
 * stores the type in the static currentType and posts a MessageLoadRunnable 100 ms later.
 * loadMessages serves AppState's cached list unless it is null or a refresh is forced. In that
 * case it disables both type tabs, shows the spinner and starts an ApiTask with a callback holding
 * this activity, and enableLayouts turns the tabs back on.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.c.a.b.f_2;
import com.syrotra.huochepiaotong.adapter.NoticeAdapter;
import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.model.ApiTask;
import com.syrotra.huochepiaotong.state.AppState;
import com.syrotra.huochepiaotong.state.RequestType;
import com.syrotra.huochepiaotong.state.TabSelectListener;

public class MessageCenterActivity extends BaseActivity implements TabSelectListener {
    /**
     * Static, so it outlives the activity; -1 means no type has been chosen yet, and otherwise
     * onCreate reopens the last type.
     */
    static int currentType = -1;
    NoticeAdapter noticeAdapter;
    EventAdapter eventAdapter;
    private CheckBox noticeCheckBox;
    private CheckBox eventCheckBox;
    private ListView listView;
    SwipeRefreshLayout swipeRefresh;
    d_2 displayOptions;
    LinearLayout emptyView;
    f_2 imageLoader;
    private Handler handler = new Handler();

    /**
     * Both flags are passed to the scroll listener built in onResume.
     */
    private boolean pauseOnScroll = false;
    private boolean pauseOnFling = true;


    final void selectType(int type) {
        // Ignored while a refresh runs, so the type cannot change while a load's results are
        // pending.
        if (swipeRefresh.isRefreshing())
            return;
        noticeCheckBox.setChecked(false);
        eventCheckBox.setChecked(false);
        // Any type other than 0 or 1 leaves both boxes unchecked and the adapter unchanged, yet it
        // is still stored in currentType.
        switch (type) {
            default:
                break;

            case 0:
                noticeCheckBox.setChecked(true);
                listView.setAdapter(noticeAdapter);
                noticeAdapter.reloadData();
                noticeAdapter.notifyDataSetChanged();

                break;

            case 1:
                eventCheckBox.setChecked(true);
                listView.setAdapter(eventAdapter);
                eventAdapter.reloadData();
                eventAdapter.notifyDataSetChanged();
                break;

        }

        currentType = type;
        // The load runs 100 ms later through handler, which was created with the activity, rather
        // than inside this call.
        handler.postDelayed(new MessageLoadRunnable(this), 100L);
    }

    // Shows cached messages of the current type, or requests them when missing or forced
    static void loadMessages(MessageCenterActivity activity, boolean forceRefresh) {
        // 8 is View.GONE; only the event branch can show the empty view again.
        activity.emptyView.setVisibility(8);
        if (currentType == 0) {
            if (AppState.getInstance().noticeList != null && !forceRefresh) {
                activity.noticeAdapter.reloadData();
                activity.noticeAdapter.notifyDataSetChanged();
            } else {
                ApiTask task = new ApiTask(activity, RequestType.NOTICE_LIST,
                        new NoticeListCallback(activity), false);
                // Disables both type layouts until enableLayouts runs, so the user cannot switch
                // types mid-request.
                activity.setLayoutsEnabled();
                activity.swipeRefresh.setRefreshing(true);
                task.execute(new String[0]);
            }
        } else if (currentType == 1) {
            if (AppState.getInstance().eventList != null && !forceRefresh) {
                activity.eventAdapter.reloadData();
                activity.eventAdapter.notifyDataSetChanged();
                // Only events check for zero rows; an empty cached notice list leaves the empty
                // view hidden.
                if (activity.eventAdapter.getCount() == 0) {
                    activity.emptyView.setVisibility(0);
                }
            } else {
                ApiTask task = new ApiTask(activity, RequestType.EVENT_LIST,
                        new EventListCallback(activity), false);
                activity.setLayoutsEnabled();
                activity.swipeRefresh.setRefreshing(true);
                task.execute(new String[0]);
            }
        }
    }

    /**
     * Package-visible; it turns both type layouts off, and enableLayouts is its counterpart.
     */
    final void setLayoutsEnabled() {
        findViewById(R.id.message_center_notice_layout).setEnabled(false);
        findViewById(R.id.message_center_event_layout).setEnabled(false);
    }

    static void enableLayouts(MessageCenterActivity activity) {
        activity.findViewById(R.id.message_center_notice_layout).setEnabled(true);
        activity.findViewById(R.id.message_center_event_layout).setEnabled(true);
    }

    @Override
    protected final void goBack() {
        super.goBack();
        // The event cache is emptied on each back navigation, so its entries do not carry over to
        // the next visit.
        EventCache.entries.clear();
        ActivityNavigator.navigateTo(this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        findViewById(R.id.back).setOnClickListener(new MessageCenterBackListener(this));
        imageLoader = f_2.a();
        e_2 optionsBuilder = new e_2()
                .a(R.drawable.loading_default)
                .b(R.drawable.loading_default)
                .c(R.drawable.loading_default)
                .a().b().c();
        displayOptions = optionsBuilder.d();
        noticeCheckBox = (CheckBox) findViewById(R.id.message_center_notice);
        findViewById(R.id.message_center_notice_layout).setOnClickListener(
                new MessageTypeClickListener(this, 0));
        eventCheckBox = (CheckBox) findViewById(R.id.message_center_event);
        findViewById(R.id.message_center_event_layout).setOnClickListener(
                new MessageTypeClickListener(this, 1));
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.message_center_swipe);
        swipeRefresh.setColorSchemeColors(new int[] { 0xff0cdaaf, 0xff4f90d3, 0xfff1c40f,
                0xff6cb5f4 });
        swipeRefresh.setOnRefreshListener(new MessageRefreshListener(this));
        listView = (ListView) findViewById(R.id.message_center_list);
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        noticeAdapter = new NoticeAdapter(this);
        eventAdapter = new EventAdapter(this, this);
        emptyView = (LinearLayout) findViewById(R.id.message_center_none);
        if (currentType == -1) {
            selectType(0);
        } else {
            selectType(currentType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        listView.setOnScrollListener(new com.c.a.b.f.c(imageLoader,
                pauseOnScroll, pauseOnFling));
    }
}
