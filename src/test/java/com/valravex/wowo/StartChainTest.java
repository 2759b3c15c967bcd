package com.valravex.wowo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.ui.activity.ActivityGoActivity;
import com.valravex.wowo.ui.activity.GuiActivity;
import com.valravex.wowo.ui.activity.LauncherActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.account.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The start chain: launcher, guide or advert, login, main screen.
 */
public class StartChainTest extends ScreenTest {

    @Test
    public void firstLaunchOpensTheGuideAndALaterOneTheAdvert() throws Exception {
        // No guide flag is stored yet, so the launcher should open the guide.
        Activity first = next(open(LauncherActivity.class));
        assertSame(GuiActivity.class, first.getClass());
        // What every request's log and the about screen read, and only the launcher writes.
        assertEquals(36, PreferencesManager.getString("uuid").length());
        assertEquals("1.0", PreferencesManager.getString("veresion"));

        first.findViewById(R.id.bt_next).performClick();
        // This flag is what makes the later launch below open the advert instead of the guide.
        assertEquals("1", PreferencesManager.getString("guide"));
        assertSame(LoginActivity.class, next(first).getClass());

        Activity later = next(open(LauncherActivity.class));
        assertSame(ActivityGoActivity.class, later.getClass());
    }

    @Test
    public void advertGoesToLoginWithoutUidAndToMainWithOne() throws Exception {
        // With no uid stored, skipping goes to login; once a uid is stored, the same path leads to
        // the main screen.
        assertSame(LoginActivity.class, skipAdvert().getClass());

        PreferencesManager.putString("uid", "10001");
        assertSame(MainActivity.class, skipAdvert().getClass());
    }

    @Test
    public void advertWithoutAWaitStillSendsAVisitorToLogin() throws Exception {
        // A startup reply with no image and a wait of "0", so the advert has no countdown and must
        // move on by itself.
        backend.setJson("index/appstartup", "{\"img\":\"\",\"type\":\"0\",\"sid\":\"1\",\"wait\":\"0\",\"url\":\"\"}");
        Activity advert = open(ActivityGoActivity.class);
        // Waits until the request reaches the backend, so its reply is handled before the next
        // screen is awaited.
        request("index/appstartup");

        assertSame(LoginActivity.class, next(advert).getClass());
    }

    private Activity skipAdvert() throws Exception {
        Activity advert = open(ActivityGoActivity.class);
        request("index/appstartup");
        advert.findViewById(R.id.start_skip_count_down).performClick();
        return next(advert);
    }

    @Test
    public void loginRefusesAnEmptyPhone() {
        LoginActivity login = open(LoginActivity.class);
        // The phone field is left empty, so the press should only toast and start no screen.
        login.findViewById(R.id.bt_login).performClick();

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // BaseActivity joined the screen's presenter and model to it.
        assertSame(login, login.mPresenter.mView);
        assertSame(login.mModel, login.mPresenter.mModel);

        type(login, R.id.et_login_phone, "13800000000");
        type(login, R.id.et_login_password, "123456");
        // click() also runs the main looper, so the login request goes out before next() waits.
        click(login, R.id.bt_login);

        assertSame(MainActivity.class, next(login).getClass());
        // Reads the body of the login request as JSON.
        JsonObject sent = backend.awaitRequest("index/login", 0).jsonObject();
        assertEquals("13800000000", sent.get("phone").getAsString());
        // These are the same values ScreenTest.signIn stores, so other tests can start signed in
        // without logging in.
        assertEquals("10001", PreferencesManager.getString("uid"));
        assertEquals("standin-token-10001", PreferencesManager.getString("token"));
        assertEquals(backend.getPublicKeyPem(), PreferencesManager.getString("publickey"));
    }
}
