package com.valravex.wowo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.backend.ApiBackend;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the screen tests: the backend stand-in runs on its default data around each test, and
 * screens are opened, driven and followed as the app itself does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected ApiBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Each test gets a fresh EventBus (screens of earlier tests stay registered on the old one)
        // and clicks enabled (ButterKnife turns them back on from a task the looper may have dropped).
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        backend = new ApiBackend().useDefaultData().start();
    }

    @After
    public void stopBackend() throws InterruptedException {
        // Runs what the last step posted, such as ButterKnife's re-enabling of clicks, which would
        // otherwise be dropped and leave every later bound click ignored.
        settle(0);
        backend.stop();
    }

    /** Stores what a login stores: the uid, the token and the server's public key. */
    protected void signIn() {
        PreferencesManager.putString("uid", "10001");
        PreferencesManager.putString("token", "standin-token-10001");
        PreferencesManager.putString("publickey", backend.getPublicKeyPem());
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The request the app sent to path, waiting for it up to 5 s with the main looper running. */
    protected ApiBackend.Request request(String path) throws InterruptedException {
        ApiBackend.Request request = null;
        for (int i = 0; i < 200 && request == null; i++) {
            settle(0);
            request = backend.awaitRequest(path, 25);
        }
        assertNotNull("no request to " + path, request);
        settle(100);
        return request;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the screen that activity starts (replies arrive on the main looper) and opens it. */
    public static Activity next(Activity activity) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            settle(25);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper for millis (replies of the backend arrive there). */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
