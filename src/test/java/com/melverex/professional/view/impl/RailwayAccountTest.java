package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.syrotra.huochepiaotong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.RailwayAccountService;

/** The railway account (captcha login, sign-out) and its passengers, from the personal tab. */
@RunWith(RobolectricTestRunner.class)
public class RailwayAccountTest {

    @Before
    public void setUp() {
        TestSupport.services();
        RailwayAccountService.signOutEverywhere();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void logInWithCaptchaAndSignOut() {
        MainActivity main = openPersonalTab();
        waitUntil(() -> "12306帐号(未登录)".equals(state(main)));

        main.findViewById(R.id.personal_12306).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        settle(300);
        waitUntil(() -> login.randCodeImageView.getDrawable() != null);
        login.loginUser.setText("traveller");
        login.loginPassword.setText("secret");

        // a wrong answer is refused and a new picture comes
        Drawable first = login.randCodeImageView.getDrawable();
        RailwayOrderTest.touch(login.randCodeImageView, RailwayAccountService.captchaPoints(false));
        login.loginSignIn.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> login.randCodeImageView.getDrawable() != first);

        RailwayOrderTest.touch(login.randCodeImageView, RailwayAccountService.captchaPoints(true));
        login.loginSignIn.performClick();
        waitUntil(login::isFinishing);
        waitUntil(() -> "12306帐号(已登录)".equals(state(main)));

        main.findViewById(R.id.personal_12306).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "12306帐号(未登录)".equals(state(main)));
    }

    @Test
    public void addEditAndDeletePassenger() {
        MainActivity main = openPersonalTab();
        main.findViewById(R.id.personal_common_passengers).performClick();
        PassengerManagerActivity list = next(main, PassengerManagerActivity.class);
        settle(200);
        list.passengerManagerAdd.performClick();

        // the form's own checks refuse an empty name or ID
        AddPassengerActivity add = next(list, AddPassengerActivity.class);
        // The name and ID rules run as the first commit has them: their stripped values (the name
        // pattern's prefix, the ID check weights) stay stripped, so the name pattern matches "2,15}"
        // only and an ID passes when its check digit is "1".
        add.addPassengerCode.setText("110101199003074511");
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        add.addPassengerName.setText(NAME);
        add.addPassengerCode.setText("");
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        add.addPassengerCode.setText("110101199003074511");
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        waitUntil(add::isFinishing);
        list = reloaded(add);
        row(list, "110101199003074511").findViewById(R.id.item_passenger_manager_edit).performClick();

        EditPassengerActivity edit = next(list, EditPassengerActivity.class);
        edit.editPassengerCode.setText("110101198807124521");
        shadowOf(edit).clickMenuItem(R.id.action_confirm);
        waitUntil(edit::isFinishing);
        list = reloaded(edit);
        assertNull(row(list, "110101199003074511"));
        row(list, "110101198807124521").findViewById(R.id.item_passenger_manager_edit).performClick();

        edit = next(list, EditPassengerActivity.class);
        edit.editPassengerDelete.performClick();
        waitUntil(edit::isFinishing);
        assertNull(row(reloaded(edit), "110101198807124521"));
    }

    private static final String NAME = "2,15}";

    private static MainActivity openPersonalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_personal).performClick();
        return main;
    }

    /** The 12306 row of the personal tab, once the tab is shown. */
    private static String state(MainActivity main) {
        TextView text = (TextView) main.findViewById(R.id.personal_12306_text);
        return text == null ? null : text.getText().toString();
    }

    /** The passenger list the given screen went back to, once loaded from the server and laid out. */
    private static PassengerManagerActivity reloaded(android.app.Activity from) {
        PassengerManagerActivity list = next(from, PassengerManagerActivity.class);
        settle(200);
        waitUntil(() -> PublicData.getInstance().getPassengersList() != null);
        settle(300);
        return list;
    }

    /** The row of the passenger with this ID number (as the list shows it). */
    private static View row(PassengerManagerActivity list, String idNo) {
        RecyclerView rows = list.passengerManagerList;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (idNo.contentEquals(((TextView) row.findViewById(R.id.item_passenger_manager_idcard)).getText())) {
                return row;
            }
        }
        return null;
    }
}
