package com.syrotra.huochepiaotong.wxapi;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.view.impl.InformationDetailActivity;
import com.melverex.professional.view.impl.MainActivity;
import com.syrotra.huochepiaotong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import standin.AppAccountService;

/** The app's own account (mobile + SMS code) from the personal and home tabs, and WeChat sign-in on a notice page. */
@RunWith(RobolectricTestRunner.class)
public class AppAccountTest {

    static final String MOBILE = "13800138000";

    @Before
    public void setUp() {
        TestSupport.services();
        PublicData.getInstance().setUser(null);
    }

    @Test
    public void signInWithSmsCodeAndSignOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_personal).performClick();
        settle(200);
        TextView state = (TextView) main.findViewById(R.id.personal_leyou_user_login_state);
        waitUntil(() -> "(未登录)".equals(state.getText().toString()));
        main.findViewById(R.id.personal_sign_in).performClick();

        WXEntryActivity entry = next(main, WXEntryActivity.class);
        entry.wxentryMobile.setText("1380013");
        entry.wxentryGetCaptcha.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        entry.wxentryMobile.setText(MOBILE);
        settle(350);
        entry.wxentryGetCaptcha.performClick();
        // the code was sent: the button counts down before it can be asked again
        waitUntil(() -> !entry.wxentryGetCaptcha.isEnabled());
        String code = AppAccountService.smsCode(MOBILE);

        entry.wxentryCaptcha.setText(code.equals("000000") ? "111111" : "000000");
        entry.wxentrySignIn.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(entry.isFinishing());

        entry.wxentryCaptcha.setText(code);
        settle(350);
        entry.wxentrySignIn.performClick();
        waitUntil(entry::isFinishing);

        main.findViewById(R.id.main_home).performClick();
        settle(200);
        main.findViewById(R.id.main_personal).performClick();
        settle(200);
        assertEquals("(已登录)", state.getText().toString());
        assertEquals(MOBILE, ((TextView) main.findViewById(R.id.personal_leyou_user_nickname)).getText().toString());

        main.findViewById(R.id.personal_sign_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "(未登录)".equals(state.getText().toString()));
    }

    @Test
    public void signingInFromTheHomeRedPacketOpensThePage() {
        MainActivity.currentTab = 0;
        MainActivity.selectedTab = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(200);
        main.findViewById(R.id.home_bottom_daily_red_layout).performClick();
        Intent request = shadowOf(main).peekNextStartedActivity();
        WXEntryActivity entry = next(main, WXEntryActivity.class);
        entry.wxentryMobile.setText(MOBILE);
        settle(350);
        entry.wxentryGetCaptcha.performClick();
        waitUntil(() -> !entry.wxentryGetCaptcha.isEnabled());
        entry.wxentryCaptcha.setText(AppAccountService.smsCode(MOBILE));
        settle(350);
        entry.wxentrySignIn.performClick();
        waitUntil(entry::isFinishing);

        shadowOf(main).receiveResult(request, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        InformationDetailActivity page = next(main, InformationDetailActivity.class);
        assertEquals("每日红包", page.getIntent().getStringExtra("title"));
    }

    @Test
    public void weChatSignInOnTheRedPacketPageGivesTheOpenId() throws Exception {
        User user = new User();
        user.setUser_id(AppAccountService.userId(MOBILE));
        user.setUser_phone(MOBILE);
        PublicData.getInstance().setUser(user);
        Intent intent = new Intent().putExtra("title", "每日红包").putExtra("intent_type", 7)
                .putExtra("jump_url", "http://user.ticketapp.example/index.php?r=interface/sign_days");
        ActivityController<InformationDetailActivity> controller =
                Robolectric.buildActivity(InformationDetailActivity.class, intent).setup();
        InformationDetailActivity page = controller.get();
        WebView web = (WebView) page.findViewById(R.id.information_web_view);
        settle(100);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("sign_days&mobile=" + MOBILE));

        // the page's button calls the app's bridge; WeChat answers the app's WXEntryActivity with a code
        Object bridge = shadowOf(web).getJavascriptInterface("lyObj");
        Method wxLogin = bridge.getClass().getMethod("wxLogin", String.class, String.class);
        wxLogin.invoke(bridge, "wxstandinappid", "wxstandinsecret");
        settle(100);
        WXEntryActivity entry = next(page, WXEntryActivity.class);
        assertTrue(entry.isFinishing());

        controller.pause().resume();
        String openId = AppAccountService.openId("wxstandinappid");
        waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:wxLoginResult("));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("," + openId + "')"));
    }
}
