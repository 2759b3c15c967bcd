package com.valravex.wowo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.ui.activity.ActivityGoActivity;
import com.valravex.wowo.ui.activity.GuiActivity;
import com.valravex.wowo.ui.activity.LauncherActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.account.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start chain: launcher, guide or advert, login, main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private ApiBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new ApiBackend().useDefaultData().start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstLaunchOpensTheGuideAndALaterOneTheAdvert() throws Exception {
        Activity first = StartApp.next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertSame(GuiActivity.class, first.getClass());

        first.findViewById(R.id.bt_next).performClick();
        assertEquals("1", PreferencesManager.getString("guide"));
        assertSame(LoginActivity.class, StartApp.next(first).getClass());

        Activity later = StartApp.next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertSame(ActivityGoActivity.class, later.getClass());
    }

    @Test
    public void advertGoesToLoginWithoutUidAndToMainWithOne() throws Exception {
        assertSame(LoginActivity.class, skipAdvert().getClass());

        PreferencesManager.putString("uid", "10001");
        assertSame(MainActivity.class, skipAdvert().getClass());
    }

    private Activity skipAdvert() throws Exception {
        Activity advert = Robolectric.buildActivity(ActivityGoActivity.class).setup().get();
        backend.awaitRequest("index/appstartup", 5000);
        StartApp.settle(100);
        advert.findViewById(R.id.start_skip_count_down).performClick();
        return StartApp.next(advert);
    }

    @Test
    public void loginRefusesAnEmptyPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bt_login).performClick();

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // BaseActivity joined the screen's presenter and model to it.
        assertSame(login, login.mPresenter.mView);
        assertSame(login.mModel, login.mPresenter.mModel);

        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();

        assertSame(MainActivity.class, StartApp.next(login).getClass());
        JsonObject sent = backend.awaitRequest("index/login", 0).jsonObject();
        assertEquals("13800000000", sent.get("phone").getAsString());
        assertEquals("10001", PreferencesManager.getString("uid"));
        assertEquals("standin-token-10001", PreferencesManager.getString("token"));
        assertEquals(backend.getPublicKeyPem(), PreferencesManager.getString("publickey"));
    }
}
