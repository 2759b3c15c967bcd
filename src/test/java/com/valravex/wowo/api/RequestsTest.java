/*
 * Runs the app's presenters and models against a local ApiBackend that is started fresh for each
 * test, and checks both ends of each call: what the backend decrypted (fields, uid, log block) and
 * what the fake view received. Each test sets up backend replies, wires a presenter to a fake view
 * and a real model with setVM, and calls a presenter method with a body built by ApiParamUtil. It
 * then waits for the request with awaitRequest and for the view with waitUntil. The "publickey"
 * preference set in setUp decides whether the backend can decrypt a body, and two tests overwrite
 * it with a foreign key. Replies reach the views only as the main looper is idled, so every view
 * assertion comes after waitUntil.
 */
package com.valravex.wowo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.frame.zxmvp.baseapp.BaseApplication;
import com.google.gson.JsonObject;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.MainContract;
import com.valravex.wowo.mvp.contract.account.LoginContract;
import com.valravex.wowo.mvp.contract.car.CarContract;
import com.valravex.wowo.mvp.contract.my.MyContract;
import com.valravex.wowo.mvp.model.MainModel;
import com.valravex.wowo.mvp.model.account.LoginModel;
import com.valravex.wowo.mvp.model.car.CarModel;
import com.valravex.wowo.mvp.model.my.MyModel;
import com.valravex.wowo.mvp.presenter.MainPresenter;
import com.valravex.wowo.mvp.presenter.account.LoginPresenter;
import com.valravex.wowo.mvp.presenter.car.CarPresenter;
import com.valravex.wowo.mvp.presenter.my.MyPresenter;
import com.valravex.wowo.ui.activity.account.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Requests of the app's own presenters and models going through the envelope (ApiParamUtil) to the
 * API backend stand-in and their replies coming back to the views.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    /**
     * Bounds both backend.awaitRequest and waitUntil, so a missing request or reply fails after
     * ten seconds rather than hanging.
     */
    private static final long TIMEOUT_MS = 10000;

    private ApiBackend backend;

    @Before
    public void setUp() throws Exception {
        // start() returns the backend itself, so the field holds a running instance.
        backend = new ApiBackend().start();
        // Gives canned replies to paths no test overrides; the login test relies on them for uid
        // "10001" and a PEM public key.
        backend.useDefaultData();
        // The app encrypts bodies for whatever key is stored here, so storing the backend's own
        // key lets it decrypt; the decrypt-failure tests overwrite this entry afterwards.
        PreferencesManager.putString("publickey", backend.getPublicKeyPem());
    }

    @After
    public void tearDown() {
        // Stops the server so the next test's setUp starts a new one with no recorded requests or
        // overrides.
        backend.stop();
    }

    @Test
    public void loginSendsDecryptablePhoneAndPasswordAndViewGetsLoginBean() throws Exception {
        FakeLoginView view = new FakeLoginView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.setVM(RuntimeEnvironment.getApplication(), view, new LoginModel());

        // The login body carries phone, password and regid; the backend decrypts it so each value
        // can be read back with field().
        presenter.getTypeLogin(ApiParamUtil.getLoginBody("13800000000", "secret-pw", "reg-42"));

        ApiBackend.Request request = backend.awaitRequest("index/login", TIMEOUT_MS);
        assertNotNull("the stand-in took no login request: " + backend.requests(), request);
        assertFalse(request.decryptFailed);
        // Login goes out without a uid in the envelope, unlike getuid bodies whose uid arrives in
        // request.uid.
        assertNull(request.uid);
        assertEquals("13800000000", request.field("phone"));
        assertEquals("secret-pw", request.field("password"));
        assertEquals("reg-42", request.field("regid"));
        // The envelope adds a log object: os is "android", version is the client prefix followed
        // by BaseApplication.version, and build is the bare version.
        JsonObject log = request.jsonObject().getAsJsonObject("log");
        assertNotNull(log);
        assertEquals("android", log.get("os").getAsString());
        assertEquals("用户端" + BaseApplication.version, log.get("version").getAsString());
        assertEquals(BaseApplication.version, log.get("build").getAsString());

        // The reply is delivered through the main looper, so the bean stays null until waitUntil
        // idles it.
        waitUntil(() -> view.bean != null);
        assertEquals("10001", view.bean.getUid());
        assertTrue(view.bean.getPublickey().startsWith("-----BEGIN PUBLIC KEY-----"));
    }

    @Test
    public void toJsonLoginRequestCarriesUidInEnvelope() throws Exception {
        // setJson replaces the default reply for this one path; money is sent as the string
        // "12.50" and comes back unchanged.
        backend.setJson("user/getuserinfo", "{\"uid\":\"777\",\"name\":\"王五\",\"money\":\"12.50\"}");
        FakeMyView view = new FakeMyView();
        MyPresenter presenter = new MyPresenter();
        presenter.setVM(RuntimeEnvironment.getApplication(), view, new MyModel());

        // getuid("777") puts the uid into the envelope itself, which the backend reports as
        // request.uid.
        presenter.getTypeLoginOk(ApiParamUtil.getuid("777"));

        ApiBackend.Request request = backend.awaitRequest("user/getuserinfo", TIMEOUT_MS);
        assertNotNull("the stand-in took no getuserinfo request: " + backend.requests(), request);
        assertFalse(request.decryptFailed);
        assertEquals("777", request.uid);
        assertNotNull(request.jsonObject().getAsJsonObject("log"));

        waitUntil(() -> view.bean != null);
        assertEquals("王五", view.bean.getName());
        assertEquals("12.50", view.bean.getMoney());
    }

    @Test
    public void listReplyReachesView() throws Exception {
        // A JSON array reply becomes a list of HeadlineBean that keeps the server's order.
        backend.setJson("Content/MapNewList", "[{\"id\":\"1\",\"title\":\"洗车\"},{\"id\":\"2\",\"title\":\"打蜡\"}]");
        FakeCarView view = new FakeCarView();
        CarPresenter presenter = new CarPresenter();
        presenter.setVM(RuntimeEnvironment.getApplication(), view, new CarModel());

        presenter.getTypeHeadline(ApiParamUtil.getAllBody());

        assertNotNull(backend.awaitRequest("Content/MapNewList", TIMEOUT_MS));
        waitUntil(() -> view.list != null);
        assertEquals(2, view.list.size());
        assertEquals("2", view.list.get(1).getId());
        assertEquals("打蜡", view.list.get(1).getTitle());
    }

    @Test
    public void failureMessageReachesOnError() throws Exception {
        // setFailure makes the path answer with status 500 and this message, which should reach
        // showToast instead of onTypeHeadline.
        backend.setFailure("Content/MapNewList", 500, "服务繁忙");
        FakeCarView view = new FakeCarView();
        CarPresenter presenter = new CarPresenter();
        presenter.setVM(RuntimeEnvironment.getApplication(), view, new CarModel());

        presenter.getTypeHeadline(ApiParamUtil.getAllBody());

        assertNotNull(backend.awaitRequest("Content/MapNewList", TIMEOUT_MS));
        waitUntil(() -> !view.toasts.isEmpty());
        assertEquals("服务繁忙", view.toasts.get(0));
        // On failure onTypeHeadline is never called, so the list stays null.
        assertNull(view.list);
    }

    @Test
    public void bodyEncryptedForAnotherKeyIsAnsweredDecryptFailed() throws Exception {
        // A freshly generated key that the backend does not hold, so it cannot decrypt the body:
        // decryptFailed is true and json is null.
        PreferencesManager.putString("publickey", otherPublicKeyPem());
        FakeCarView carView = new FakeCarView();
        CarPresenter carPresenter = new CarPresenter();
        carPresenter.setVM(RuntimeEnvironment.getApplication(), carView, new CarModel());

        carPresenter.getTypeHeadline(ApiParamUtil.getAllBodyjm("10001"));

        ApiBackend.Request request = backend.awaitRequest("Content/MapNewList", TIMEOUT_MS);
        assertNotNull(request);
        assertTrue(request.decryptFailed);
        assertNull(request.json);
        waitUntil(() -> !carView.toasts.isEmpty());
        // The backend answers an undecryptable body with DECRYPT_FAILED, and CarPresenter passes
        // that message to the view's showToast.
        assertEquals(ApiBackend.DECRYPT_FAILED, carView.toasts.get(0));

        // A presenter whose _onError shows the message itself (as MainPresenter does before it
        // sends the user to login).
        FakeMyView myView = new FakeMyView();
        MyPresenter myPresenter = new MyPresenter();
        myPresenter.setVM(RuntimeEnvironment.getApplication(), myView, new MyModel());
        // The foreign key is still stored, so this request fails to decrypt as well.
        myPresenter.getTypeLoginOk(ApiParamUtil.getuid("10001"));
        assertNotNull(backend.awaitRequest("user/getuserinfo", TIMEOUT_MS));
        // The message is shown as a real Toast rather than through the fake view, so it is read
        // back through ShadowToast.
        waitUntil(() -> ApiBackend.DECRYPT_FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(myView.bean);
    }

    @Test
    public void decryptFailureSendsMainScreenUserToLogin() throws Exception {
        PreferencesManager.putString("publickey", otherPublicKeyPem());
        // A real Activity from Robolectric, so the start of the login screen and the finish can be
        // observed through shadowOf(activity).
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FakeMainView view = new FakeMainView();
        MainPresenter presenter = new MainPresenter();
        presenter.setVM(activity, view, new MainModel());

        presenter.getTypeAppudapter(ApiParamUtil.getAllBodyjm("10001"));

        ApiBackend.Request request = backend.awaitRequest("index/appupdate", TIMEOUT_MS);
        assertNotNull(request);
        assertTrue(request.decryptFailed);
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(ApiBackend.DECRYPT_FAILED, ShadowToast.getTextOfLatestToast());
        // After a decrypt failure onTypeAppudapter is never called.
        assertNull(view.update);
    }

    /** Idles the main looper (where replies arrive) until the condition holds, or fails. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is fixed once. Each pass idles the main looper so posted replies run, then
        // tests the condition, and only then the clock, so a condition met on the first pass
        // returns at once.
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("no reply reached the view within " + TIMEOUT_MS + " ms");
            }
            // The short sleep gives the backend's threads time to answer between polls.
            Thread.sleep(10);
        }
    }

    /** The PEM public key of a key pair the stand-in does not hold. */
    private static String otherPublicKeyPem() throws Exception {
        // Generates a fresh 2048-bit RSA pair and keeps only the public half; getEncoded gives its
        // X.509 form.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        byte[] x509 = generator.generateKeyPair().getPublic().getEncoded();
        // Base64 in 64-character lines separated by newlines, wrapped in the same BEGIN PUBLIC KEY
        // header that the login test checks on the backend's key.
        return "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(x509)
                + "\n-----END PUBLIC KEY-----\n";
    }

    /**
     * Records the bean from each callback; volatile makes the write visible to waitUntil's polling
     * whichever thread delivers it. showToast drops messages, which is why the main-screen test
     * reads toasts through ShadowToast.
     */
    private static class FakeMainView implements MainContract.View {
        volatile AllBean update;
        volatile AllBean popup;

        @Override
        public void onTypeAppudapter(AllBean allBean) {
            this.update = allBean;
        }

        @Override
        public void onTypePopupWindow(AllBean allBean) {
            this.popup = allBean;
        }

        @Override
        public void showToast(String message) {
        }
    }

    /**
     * Keeps the login bean and every toast message so tests can check which callback fired.
     */
    private static class FakeLoginView implements LoginContract.View {
        volatile LoginBean bean;
        final List<String> toasts = new ArrayList<>();

        @Override
        public void onTypeLoginResult(LoginBean bean) {
            this.bean = bean;
        }

        @Override
        public void showToast(String message) {
            toasts.add(message);
        }
    }

    /**
     * Keeps the bean from onTypeLogin and collects toasts; the decrypt test asserts that the bean
     * stays null.
     */
    private static class FakeMyView implements MyContract.View {
        volatile LoginBean bean;
        final List<String> toasts = new ArrayList<>();

        @Override
        public void onTypeLogin(LoginBean bean) {
            this.bean = bean;
        }

        @Override
        public void showToast(String message) {
            toasts.add(message);
        }
    }

    /**
     * Keeps the list from onTypeHeadline and collects toasts, so a test can see whether a reply
     * arrived as data or as an error message.
     */
    private static class FakeCarView implements CarContract.View {
        volatile List<HeadlineBean> list;
        final List<String> toasts = new ArrayList<>();

        @Override
        public void onTypeHeadline(List<HeadlineBean> bean) {
            this.list = bean;
        }

        @Override
        public void showToast(String message) {
            toasts.add(message);
        }
    }
}
