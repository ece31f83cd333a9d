/*
 * Shows three bottom tabs as fragments in one container, creating each fragment the first time its
 * tab is shown and otherwise hiding and showing them in one transaction. Tab clicks reach showTab
 * through the RadioGroup listener, which turns the checked id into an index, and selectTab takes
 * the same path from code. Other screens can set the public static selectedTab before returning,
 * so onResume switches to that tab. A second back press within two seconds finishes the activity,
 * and onDestroy then ends the process.
 */
package com.melverex.professional.view.impl;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.fragment.HomeFragment;
import com.melverex.professional.view.fragment.OrderFragment;
import com.melverex.professional.view.fragment.PersonalFragment;
import com.syrotra.huochepiaotong.R;

/**
 * 主界面：底部三个标签，首页(0)、订单(1)、个人(2)。
 * currentTab 是正在显示的标签；selectedTab 是下次回到本页时要显示的标签，其他页面可以预先设好。
 */
public class MainActivity extends BaseActivity {

    /**
     * Static, so it outlives a recreated activity in the same process and onCreate reopens the
     * last shown tab.
     */
    public static int currentTab = 0;
    public static int selectedTab = 0;

    /**
     * The order here sets each tab's index 0 to 2, which must match the fragments slots and the
     * choice of fragment class in showTab.
     */
    private final int[] tabIds = {R.id.main_home, R.id.main_order, R.id.main_personal};
    private final Fragment[] fragments = new Fragment[3];
    private RadioGroup tabGroup;

    private long lastBackTime;
    boolean exitPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabGroup = (RadioGroup) findViewById(R.id.main_group);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the FragmentManager has already restored fragments tagged "tab0" to
            // "tab2", and picking them up here stops showTab from adding duplicates.
            fragments[i] = getFragmentManager().findFragmentByTag("tab" + i);
        }
        selectTab(currentTab);
    }

    public final void selectTab(int tabIndex) {
        // RadioGroup.check does not notify the listener when the button is already checked, so the
        // tab is shown directly.
        if (tabGroup.getCheckedRadioButtonId() == tabIds[tabIndex]) {
            showTab(tabIndex);
        } else {
            tabGroup.check(tabIds[tabIndex]);
        }
    }

    /**
     * Hides every existing fragment before showing or adding the target, leaving one visible; e.g.
     * the first switch from 0 to 2 hides tab0 and adds a new PersonalFragment tagged "tab2".
     */
    private void showTab(int tabIndex) {
        currentTab = tabIndex;
        selectedTab = tabIndex;
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[tabIndex] == null) {
            fragments[tabIndex] = tabIndex == 0 ? new HomeFragment()
                    : tabIndex == 1 ? new OrderFragment() : new PersonalFragment();
            transaction.add(R.id.main_container, fragments[tabIndex], "tab" + tabIndex);
        } else {
            transaction.show(fragments[tabIndex]);
        }
        transaction.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(currentTab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (selectedTab != currentTab) {
            selectTab(selectedTab);
        } else if (fragments[currentTab] != null && fragments[currentTab].isAdded()) {
            // Back from another screen: the shown tab refreshes as it does when it is shown again.
            fragments[currentTab].onHiddenChanged(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 标签页经本页启动的界面，结果交回给标签页
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                // Every non-null tab gets every result, so each must skip request codes it did not
                // issue.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void handleBackPress() {
        long currentClick = System.currentTimeMillis();
        // lastBackTime starts at 0, so the first press only shows the hint; a press 1500 ms later
        // exits, but one 2500 ms later shows the hint again and restarts the window.
        if (currentClick - lastBackTime > 2000L) {
            CommonUtils.showInfo("再次按返回键退出");
            lastBackTime = currentClick;
        } else {
            exitPending = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the whole process after a confirmed exit.
        if (exitPending) {
            System.exit(0);
        }
    }
}
