/*
 * Drives whole screens of the app against the ApiBackend that ScreenTest provides. The tests cover
 * the start (update check, hot-coupon popup, tabs, advert, guide), sharing, push handling and the
 * account flows. Each test sets replies with setJson or setFailure, opens an activity, and drives
 * it by typing and clicking. It then checks the request the backend received (its fields and uid)
 * and what the app did next: the started screen, a toast, a dialog, a popup or a notification.
 * Push tests send JPush-style broadcasts through push(), which also lets the looper settle. Static
 * and preference state persists between steps, so one test resets BaseApplication.msgid itself.
 */
package com.valravex.wowo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.frame.zxmvp.baseapp.BaseApplication;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valravex.wowo.R;
import com.valravex.wowo.ScreenTest;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.service.BackService;
import com.valravex.wowo.ui.activity.ActivityGoActivity;
import com.valravex.wowo.ui.activity.GuiActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.WebViewfiveActivity;
import com.valravex.wowo.ui.activity.account.FindPwdActivity;
import com.valravex.wowo.ui.activity.account.LoginActivity;
import com.valravex.wowo.ui.activity.account.RegisterActivity;
import com.valravex.wowo.ui.activity.car.CarOrderListActivity;
import com.valravex.wowo.ui.activity.home.PopupActivityActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.my.CodeActivity;
import com.valravex.wowo.ui.activity.my.PwdModificationActivity;
import com.valravex.wowo.ui.activity.my.SettingUpActivity;
import com.valravex.wowo.ui.activity.my.WebViewActivity;
import com.valravex.wowo.ui.fragment.my.MyFragment;
import com.valravex.wowo.view.dialog.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Jobs of the start (update check, hot-coupon popup, promo page, advert and guide branches), push
 * (JPush receiver, socket service, notification taps), account (register, codes, forgotten and
 * changed password, logout) and sharing.
 */
public class AccountJobsTest extends ScreenTest {

    /**
     * Points at a mipmap packaged with the app; used wherever a reply or an intent extra needs an
     * image address.
     */
    private static final String ICON = "android.resource://com.valravex.wowo/mipmap/icon_logo";
    /**
     * The prefix that the opened-push handler puts in the "url" extra for code 1; the news id
     * travels separately in the "id" extra.
     */
    private static final String NEWS_URL = "http://apix.shop.example/user/Content/newsDetails/id/";

    // ---- START ----

    @Test
    public void mainOffersANewVersionFromTheMarket() throws Exception {
        // Status "1" offers an update, and the dialog shows "content" as its message; ejectHot
        // gets an empty object so the main screen's other start request is still answered.
        backend.setJson("index/appupdate", "{\"status\":\"1\",\"title\":\"发现新版本 2.0\",\"content\":\"修复问题\"}");
        backend.setJson("home/ejectHot", "{}");
        signIn();
        MainActivity main = open(MainActivity.class);

        // The update check sends appid "1".
        assertEquals("1", request("index/appupdate").field("appid"));
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        // The positive button opens the market page for the app's own package id.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.valravex.wowo", market.getDataString());
    }

    @Test
    public void hotCouponPopupOpensThePromoPageInItsColours() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        request("home/ejectHot");
        // The default ejectHot reply makes the main screen show this popup.
        PopupWindow popup = shownPopup();

        // Tapping the image both dismisses the popup and opens the promo page.
        click(popup.getContentView().findViewById(R.id.iv_home_bg));
        assertFalse(popup.isShowing());
        Activity promo = next(main);
        assertSame(PopupActivityActivity.class, promo.getClass());
        // The promo page takes its background and share-text colours from the default reply:
        // orange background, white text.
        int orange = Color.parseColor("#FF7043");
        assertEquals(orange, ((ColorDrawable) promo.findViewById(R.id.pop_bg).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) promo.findViewById(R.id.tv_share)).getCurrentTextColor());

        // The code row opens WebViewfiveActivity with the face-to-face title.
        click(promo, R.id.rl_code);
        Activity face = next(promo);
        assertSame(WebViewfiveActivity.class, face.getClass());
        assertEquals("面对面", text(face, R.id.ui_title));
    }

    @Test
    public void mainTabsShowOneFragmentAndKeepEachOnceMade() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        // The home fragment is created at start under the tag "tab_home".
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab_home");

        click(main, R.id.rb_main_my);
        // Gives the fragment transaction time to commit before the tags are looked up.
        settle(50);
        Fragment my = main.getSupportFragmentManager().findFragmentByTag("tab_my");
        assertTrue(my instanceof MyFragment);
        assertTrue(home.isHidden());
        assertFalse(my.isHidden());

        click(main, R.id.rb_main_home);
        settle(50);
        // The same instance comes back, so switching tabs shows and hides the existing fragments
        // instead of recreating them.
        assertSame(home, main.getSupportFragmentManager().findFragmentByTag("tab_home"));
        assertFalse(home.isHidden());
        assertTrue(my.isHidden());
    }

    @Test
    public void advertImageOpensItsTargetAndAnIdleAdvertGoesOnByItself() throws Exception {
        // Type "2" with sid "s4" makes a tap open ShopDetailsActivity with that sid; wait "3" is
        // the countdown in seconds.
        backend.setJson("index/appstartup", "{\"img\":\"" + ICON + "\",\"type\":\"2\",\"sid\":\"s4\",\"wait\":\"3\"}");
        ActivityGoActivity advert = open(ActivityGoActivity.class);
        // The skip label ends with "s 跳过" once the countdown runs.
        until(() -> text(advert, R.id.start_skip_count_down).endsWith("s 跳过"));
        click(advert, R.id.iv_bg);
        Intent shop = started(advert, ShopDetailsActivity.class);
        assertEquals("s4", shop.getStringExtra("sid"));
        assertTrue(advert.isFinishing());

        ActivityGoActivity idle = open(ActivityGoActivity.class);
        until(() -> text(idle, R.id.start_skip_count_down).endsWith("s 跳过"));
        // Three seconds of clock, matching wait "3", let the untouched advert move on by itself;
        // without signIn it goes to LoginActivity and finishes.
        elapse(3000);
        assertSame(LoginActivity.class, next(idle).getClass());
        assertTrue(idle.isFinishing());
    }

    @Test
    public void guideShowsItsStartButtonOnlyOnTheLastPage() {
        GuiActivity guide = open(GuiActivity.class);
        View next = guide.findViewById(R.id.bt_next);
        LinearLayout dots = (LinearLayout) guide.findViewById(R.id.in_ll);

        // Tapping the third dot shows the start button; tapping the first sets it to GONE, not
        // INVISIBLE.
        click(dots.getChildAt(2));
        assertEquals(View.VISIBLE, next.getVisibility());
        click(dots.getChildAt(0));
        assertEquals(View.GONE, next.getVisibility());
    }

    // ---- SHARE ----

    @Test
    public void promoShareWindowSendsTheLinkOrSaysATargetIsNotReady() throws Exception {
        signIn();
        // The promo page reads its image, background colour, button image and font colour from
        // these extras.
        Intent intent = new Intent(app(), PopupActivityActivity.class)
                .putExtra("hot", ICON).putExtra("color", "#3366CC").putExtra("btnimg", ICON).putExtra("foncolor", "#000000");
        PopupActivityActivity promo = open(PopupActivityActivity.class, intent);

        click(promo, R.id.rl_share);
        PopupWindow more = shownPopup();
        // The weibo item dismisses the window and only shows a toast.
        click(more.getContentView().findViewById(R.id.more_window_weibo));
        assertFalse(more.isShowing());
        assertEquals("等待开发~", toast());

        click(promo, R.id.rl_share);
        // Reuses the same window object, so the second tap on the share row must show that same
        // PopupWindow again.
        click(more.getContentView().findViewById(R.id.more_window_weixin));
        // Lets the share call report back before the toast is read.
        settle(50);
        // The share went through ShareUtils to UMeng, which reaches no platform here.
        assertEquals("分享失败", toast());
    }

    @Test
    public void shareDialogTellsThePickedPlatformAndClosesOnEveryItem() {
        Activity host = open(AppCompatActivity.class);
        List<SHARE_MEDIA> picked = new ArrayList<>();
        ShareDialog dialog = new ShareDialog(host);
        // The callback records each platform handed over.
        dialog.setItemClickCallBack(picked::add);
        dialog.show();

        // The friend-circle item hands over WEIXIN_CIRCLE and closes the dialog.
        click(dialog.findViewById(R.id.text_share_friend_circle));
        assertEquals(Collections.singletonList(SHARE_MEDIA.WEIXIN_CIRCLE), picked);
        assertFalse(dialog.isShowing());

        dialog.show();
        // The copy item closes the dialog without calling the callback, so the list keeps one
        // entry.
        click(dialog.findViewById(R.id.text_share_copy));
        assertEquals(1, picked.size());
        assertFalse(dialog.isShowing());
    }

    // ---- PUSH ----

    @Test
    public void customPushMessagePostsANotificationThatOpensMain() throws Exception {
        // A custom message with MESSAGE and TITLE extras makes the receiver post notification 1 on
        // channel my_channel_01, whose tap opens MainActivity.
        push(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "洗车完成")
                .putExtra("cn.jpush.android.TITLE", "洗车提醒"));

        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("洗车提醒", shadowOf(notification).getContentTitle().toString());
        assertEquals("洗车完成", shadowOf(notification).getContentText().toString());
        assertEquals("my_channel_01", notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void registrationIdGoesWithTheLoginAndEveryRequestsLog() throws Exception {
        // The receiver keeps the registration id, and the login then sends it as regid and as
        // log.msgid.
        push(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "reg-8"));
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_phone, "13800000000");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.bt_login);
        ApiBackend.Request sent = request("index/login");
        // Reset right after the request is taken and before any assertion, so a failing check
        // cannot leave the id set for later tests.
        BaseApplication.msgid = ""; // a static: later tests start without an id
        assertEquals("reg-8", sent.field("regid"));
        assertEquals("reg-8", sent.jsonObject().getAsJsonObject("log").get("msgid").getAsString());
    }

    @Test
    public void openedPushOpensItsScreenOverTheRunningApp() throws Exception {
        // With MainActivity in front, code 1 opens WebActivity straight from the application
        // context; code 3 starts nothing.
        inFront(MainActivity.class.getName());
        push(opened("{\"value\":{\"code\":\"1\",\"data\":{\"id\":\"n8\"}}}"));
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("n8", web.getStringExtra("id"));
        assertEquals(NEWS_URL, web.getStringExtra("url"));

        push(opened("{\"value\":{\"code\":\"3\"}}"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void openedPushPutsMainUnderItsScreenWhenTheAppHasNoTaskOrIsAway() throws Exception {
        // Code 2 starts MainActivity and then CarOrderListActivity over it, both when no task
        // exists and when the launcher is in front.
        List<String> overMain = Arrays.asList(MainActivity.class.getName(), CarOrderListActivity.class.getName());
        push(opened("{\"value\":{\"code\":\"2\"}}"));
        assertEquals(overMain, startedScreens());

        inFront("com.android.launcher.Launcher");
        push(opened("{\"value\":{\"code\":\"2\"}}"));
        assertEquals(overMain, startedScreens());
    }

    // ---- ACCOUNT ----

    @Test
    public void registerWithAnSmsCodeStoresTheCredentialsAndReturnsToLogin() throws Exception {
        // The code request's reply id "c77" must come back as code_id in the register request.
        backend.setJson("index/getwosms", "{\"id\":\"c77\"}");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_register);
        Activity register = next(login);
        assertSame(RegisterActivity.class, register.getClass());

        // With no phone typed, the code button only shows a toast and sends no request.
        click(register, R.id.tv_auth_code);
        assertEquals("请输入手机号码", toast());
        type(register, R.id.et_register_username, "13900000000");
        click(register, R.id.tv_auth_code);
        ApiBackend.Request code = request("index/getwosms");
        assertEquals("13900000000", code.field("phone"));
        // Type "4" marks a registration code, and the button is disabled once the request has
        // gone.
        assertEquals("4", code.field("type"));
        assertFalse(register.findViewById(R.id.tv_auth_code).isEnabled());

        type(register, R.id.et_register_password, "pw1234");
        type(register, R.id.et_register_code, "1234");
        type(register, R.id.et_register_code_ren, "INV1");
        // Ticks the agreement box, without which the submit button refuses.
        click(register, R.id.ck_register_chkced);
        click(register, R.id.login_bt);

        Activity back = next(register);
        assertSame(LoginActivity.class, back.getClass());
        // The return to login follows the successful reply, so the request is already recorded and
        // a zero timeout is enough.
        ApiBackend.Request sent = backend.awaitRequest("index/appregister", 0);
        assertEquals("c77", sent.field("code_id"));
        assertEquals("1234", sent.field("code"));
        assertEquals("INV1", sent.field("invite"));
        assertEquals("pw1234", sent.field("password"));
        assertEquals("注册成功", toast());
        // The login screen opens with the new phone number already filled in.
        assertEquals("13900000000", text(back, R.id.et_login_phone));
        assertTrue(register.isFinishing());
    }

    @Test
    public void registerChecksEachFieldThenShowsTheServersRefusal() throws Exception {
        backend.setFailure("index/appregister", 400, "验证码错误");
        RegisterActivity register = open(RegisterActivity.class);
        // Each row holds the toast expected after a submit and the value typed just before it into
        // fields[i]; row 0 types nothing, which is why fields[0] is a placeholder 0. Submitting an
        // empty form asks for the phone, then the password, then the code, and finally for the
        // agreement.
        String[][] steps = {
                {"请输入手机号", null},
                {"请输入密码", "13900000000"},
                {"请输入验证码", "pw1234"},
                {"请确认阅读用户协议", "1234"}};
        int[] fields = {0, R.id.et_register_username, R.id.et_register_password, R.id.et_register_code};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) {
                type(register, fields[i], steps[i][1]);
            }
            click(register, R.id.login_bt);
            assertEquals(steps[i][0], toast());
        }
        // Waits so that a wrongly sent request would be recorded before the check for none.
        settle(200);
        assertTrue(backend.requests("index/appregister").isEmpty());

        // With the box ticked the request goes out, and the server's refusal shows as a toast
        // without leaving the screen.
        click(register, R.id.ck_register_chkced);
        click(register, R.id.login_bt);
        request("index/appregister");
        untilToast("验证码错误");
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void voiceCodeIsAskedForTheTypedPhone() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_register_username, "13900000001");
        click(register, R.id.tv_yy_code);

        // The voice-code request carries the typed phone, and its button is disabled afterwards.
        assertEquals("13900000001", request("index/VoiceMsm").field("phone"));
        assertFalse(register.findViewById(R.id.tv_yy_code).isEnabled());
    }

    @Test
    public void registerLinksOpenTheAgreementAndThePrivacyPolicy() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.tv_ysxy);
        // The privacy link opens WebActivity with the policy address in the "url" extra.
        Intent privacy = started(register, WebActivity.class);
        assertEquals("http://api.register-demo.example/user/index/privacy", privacy.getStringExtra("url"));

        click(register, R.id.ll_agreement);
        Activity agreement = next(register);
        assertSame(WebViewActivity.class, agreement.getClass());
        // The agreement screen fetches index/protocol and loads the returned HTML with
        // loadDataWithBaseURL.
        request("index/protocol");
        WebView web = (WebView) agreement.findViewById(R.id.webview);
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("使用本应用即表示同意本协议"));
    }

    @Test
    public void forgottenPasswordNeedsACodeAndTwoEqualPasswords() throws Exception {
        backend.setJson("index/getwosms", "{\"id\":\"f5\"}");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_forget);
        Activity find = next(login);
        assertSame(FindPwdActivity.class, find.getClass());

        type(find, R.id.et_find_phone, "13900000002");
        type(find, R.id.et_find_code, "4321");
        type(find, R.id.et_find_password, "new111");
        type(find, R.id.et_find_password_two, "new111");
        // With every field filled but no code requested yet, submit still refuses.
        click(find, R.id.bt_find_ok);
        assertEquals("请先获取验证码", toast());

        click(find, R.id.tv_find_code);
        assertEquals("13900000002", request("index/getwosms").field("phone"));
        type(find, R.id.et_find_password_two, "new222");
        click(find, R.id.bt_find_ok);
        assertEquals("两次密码输入不一致", toast());

        type(find, R.id.et_find_password_two, "new111");
        click(find, R.id.bt_find_ok);
        // code_id is the "f5" from the code reply, and the new password is sent as password_a.
        ApiBackend.Request sent = request("index/retrievepassword");
        assertEquals("f5", sent.field("code_id"));
        assertEquals("4321", sent.field("code"));
        assertEquals("new111", sent.field("password_a"));
        // The screen finishes on success, and the toast asks the user to log in again.
        until(find::isFinishing);
        assertEquals("密码修改成功,请重新登录", toast());
    }

    @Test
    public void passwordChangeGoesFromThePhoneCodeToTheNewPassword() throws Exception {
        signIn();
        // The stored username fills the phone field on CodeActivity.
        PreferencesManager.putString("username", "13800000000");
        backend.setJson("index/getwosms", "{\"id\":\"m3\"}");
        SettingUpActivity settings = open(SettingUpActivity.class);
        click(settings, R.id.rel_setting_pwd);
        Activity code = next(settings);
        assertSame(CodeActivity.class, code.getClass());
        assertEquals("13800000000", text(code, R.id.et_code_phone));

        click(code, R.id.tv_code_get);
        request("index/getwosms");
        type(code, R.id.et_code_code, "5678");
        // Next carries the code_id, code and phone on to PwdModificationActivity, which sends them
        // together with the old password as "password" and the new one as "password_b".
        click(code, R.id.bt_code_next);
        Activity pwd = next(code);
        assertSame(PwdModificationActivity.class, pwd.getClass());

        type(pwd, R.id.et_former_pwd, "old111");
        type(pwd, R.id.et_new_pwd, "new111");
        type(pwd, R.id.et_new_pwd_two, "new111");
        click(pwd, R.id.bt_new_pwd_ok);
        ApiBackend.Request sent = request("user/editUserPassword");
        // The request carries the signed-in uid in its envelope.
        assertEquals("10001", sent.uid);
        assertEquals("m3", sent.field("code_id"));
        assertEquals("5678", sent.field("code"));
        assertEquals("13800000000", sent.field("phone"));
        assertEquals("old111", sent.field("password"));
        assertEquals("new111", sent.field("password_b"));
        assertSame(LoginActivity.class, next(pwd).getClass());
        assertEquals("修改成功,请重新登录", toast());
    }

    @Test
    public void passwordChangeRefusesBadInputAndShowsTheServersRefusal() throws Exception {
        signIn();
        backend.setFailure("user/editUserPassword", 400, "验证码已过期");
        // These extras supply what CodeActivity would otherwise pass on.
        Intent intent = new Intent(app(), PwdModificationActivity.class)
                .putExtra("code_id", "m3").putExtra("code", "5678").putExtra("phone", "13800000000");
        PwdModificationActivity pwd = open(PwdModificationActivity.class, intent);

        // The checks run in order: old password, new password, and then equality of the two new
        // entries.
        click(pwd, R.id.bt_new_pwd_ok);
        assertEquals("请输入原密码", toast());
        type(pwd, R.id.et_former_pwd, "old111");
        click(pwd, R.id.bt_new_pwd_ok);
        assertEquals("新密码不能为空", toast());
        type(pwd, R.id.et_new_pwd, "new111");
        click(pwd, R.id.bt_new_pwd_ok);
        assertEquals("两次密码输入不一致", toast());
        settle(200);
        assertTrue(backend.requests("user/editUserPassword").isEmpty());

        type(pwd, R.id.et_new_pwd_two, "new111");
        click(pwd, R.id.bt_new_pwd_ok);
        request("user/editUserPassword");
        untilToast("验证码已过期");
        assertNull(shadowOf(pwd).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheCredentialsLeavesThePushSocketAndOpensLogin() throws Exception {
        signIn();
        PreferencesManager.putString("username", "13800000000");
        PreferencesManager.putString("password", "123456");
        // Creating the socket service registers it on EventBus; logout must unregister it.
        BackService socket = Robolectric.buildService(BackService.class).create().get();
        assertTrue(EventBus.getDefault().isRegistered(socket));
        SettingUpActivity settings = open(SettingUpActivity.class);

        // Logout opens login with an empty phone field, finishes settings, and empties the stored
        // password, uid and token.
        click(settings, R.id.button_setting);
        Activity login = next(settings);
        assertSame(LoginActivity.class, login.getClass());
        assertTrue(settings.isFinishing());
        assertEquals("", text(login, R.id.et_login_phone));
        assertEquals("", PreferencesManager.getString("password"));
        assertEquals("", PreferencesManager.getString("uid"));
        assertEquals("", PreferencesManager.getString("token"));
        assertFalse(EventBus.getDefault().isRegistered(socket));
    }

    // ---- helpers ----

    private static Intent opened(String extra) {
        // Wraps the JSON payload as the EXTRA of a notification-opened intent.
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra);
    }

    /** Sends a push intent as the JPush service does: a broadcast in the app's category. */
    private static void push(Intent intent) throws InterruptedException {
        // setPackage limits delivery to the app's own receivers, and the short settle lets them
        // run before the test checks the result.
        app().sendBroadcast(intent.addCategory("com.valravex.wowo").setPackage("com.valravex.wowo"));
        settle(50);
    }
}
