package com.valravex.wowo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.backend.PushServer;
import com.valravex.wowo.ui.activity.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the screen tests: the backend stand-in runs on its default data around each test, and
 * screens are opened, driven and followed as the app itself does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Both are created anew in startBackend and stopped in stopBackend, once per test.
     */
    protected ApiBackend backend;
    protected PushServer push;

    @Before
    public void startBackend() throws Exception {
        // Each test gets a fresh EventBus (screens of earlier tests stay registered on the old one)
        // and clicks enabled (ButterKnife turns them back on from a task the looper may have dropped).
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static set to null, the next EventBus.getDefault() builds a new bus.
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // Started after the statics are reset, so no reply can reach the previous test's bus.
        backend = new ApiBackend().useDefaultData().start();
        push = new PushServer().start();
    }

    @After
    public void stopBackend() throws InterruptedException {
        // Runs what the last step posted, such as ButterKnife's re-enabling of clicks, which would
        // otherwise be dropped and leave every later bound click ignored.
        settle(0);
        backend.stop();
        push.stop();
    }

    /** Stores what a login stores: the uid, the token and the server's public key. */
    protected void signIn() {
        // The same values a login against the backend stores (StartChainTest checks them), so
        // screens act as after a real login.
        PreferencesManager.putString("uid", "10001");
        PreferencesManager.putString("token", "standin-token-10001");
        // Must be this backend's key, read after it has started.
        PreferencesManager.putString("publickey", backend.getPublicKeyPem());
    }

    /** Grants the location permission (the guide asks for it) and gives the framework a last known place. */
    protected static void locatedAt(double longitude, double latitude) {
        // The permission is granted before the place is simulated.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location place = new Location(LocationManager.GPS_PROVIDER);
        place.setLongitude(longitude);
        place.setLatitude(latitude);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(place);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible, as launching it
        // does.
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The main screen of the signed-in user turned to the tab of that radio button. */
    protected static MainActivity openTab(int tab) throws InterruptedException {
        MainActivity main = open(MainActivity.class);
        click(main, tab);
        // Gives the tab's first requests 50 ms for their replies.
        settle(50);
        return main;
    }

    /** The request the app sent to path, waiting for it up to 5 s with the main looper running. */
    protected ApiBackend.Request request(String path) throws InterruptedException {
        return request(path, 1);
    }

    /** The n-th request the app sent to path (1 = the first), waiting for it as request(path) does. */
    protected ApiBackend.Request request(String path, int n) throws InterruptedException {
        // 200 rounds of settle(25) take at least 5 s; each settle sleeps in 10 ms steps, so a
        // round can run a little longer.
        for (int i = 0; i < 200 && backend.requests(path).size() < n; i++) {
            settle(25);
        }
        List<ApiBackend.Request> sent = backend.requests(path);
        assertTrue("fewer than " + n + " requests to " + path + ": " + sent, sent.size() >= n);
        // After the request is found, 100 ms more lets its reply reach the screen before the test
        // reads it.
        settle(100);
        // n counts from 1. With n below 1 the assertion passes and get throws.
        return sent.get(n - 1);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks as a user does: the click, then the main looper runs what it posted. */
    protected static void click(View view) {
        view.performClick();
        // idle() runs only tasks due now; posts delayed to a later time wait for elapse().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at position of a list or grid (with the row's view, as a finger does). */
    protected static void clickItem(AdapterView<?> list, int position) {
        // The row id passed is the position itself.
        list.performItemClick(row(list, position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view the list's adapter makes for the row at position. */
    protected static View row(AdapterView<?> list, int position) {
        // With a null convertView the adapter builds a fresh view, not the one on screen, so
        // changing it changes nothing shown.
        return list.getAdapter().getView(position, null, list);
    }

    /** Presses the positive button of the alert shown last (its listener runs from the looper). */
    protected static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener posts through the looper, so 50 ms of settling lets it run.
        settle(50);
    }

    /**
     * Sets the text directly, with no focus or key events; text watchers still fire.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view under root of that type showing exactly text (any text when text is null). */
    protected static <V extends View> V find(View root, Class<V> type, String text) {
        // A non-null text casts root to TextView, so type must then be a TextView type or this
        // throws.
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        // Depth first, children in index order; the first match is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screens started from the application so far, oldest first. */
    protected static List<String> startedScreens() {
        List<String> names = new ArrayList<>();
        // Each call takes the newest unread start and removes it, so inserting at 0 yields oldest
        // first. A second call returns only screens started since the first.
        for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null; i = shadowOf(app()).getNextStartedActivity()) {
            names.add(0, i.getComponent().getClassName());
        }
        return names;
    }

    /** Makes the system report the activity of that class name as the top of the running task. */
    protected static void inFront(String className) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Classes under com.valravex get the app's package and anything else gets a launcher's, so
        // a package check tells the app from another app.
        task.topActivity = new ComponentName(className.startsWith("com.valravex") ? "com.valravex.wowo" : "com.android.launcher", className);
        ActivityManager manager = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        // Replaces the whole task list with this single task.
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    protected static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The popup window shown last, waiting up to 5 s for one to show. */
    protected static PopupWindow shownPopup() throws InterruptedException {
        // Checks isShowing too, so a popup that was shown earlier and dismissed does not count.
        until(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** The root view of the newest window (a popup's) that holds a view with that id. */
    protected static View windowWith(int id) throws InterruptedException {
        settle(50);
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // The newest window is last in the list, so the search runs backwards.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).findViewById(id) != null) {
                return roots.get(i);
            }
        }
        throw new AssertionError("no window shows the view " + id);
    }

    /** The activity's fragment of that type. */
    protected static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        // The first fragment of that type in the manager's list wins.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the screen that activity starts (replies arrive on the main looper) and opens it. */
    public static Activity next(Activity activity) throws Exception {
        Intent intent = null;
        // The same wait of at least 5 s as request(path). Only starts made by this activity count.
        for (int i = 0; i < 200 && intent == null; i++) {
            settle(25);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
        }
        // Builds the named class with the very intent, so its extras reach the new screen; the
        // class must be an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent of the screen that activity starts, waited for and checked to be screen; it is not opened. */
    protected static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            settle(25);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(activity.getClass().getSimpleName() + " opened no screen", intent);
        // An exact class-name match: a subclass of screen fails.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper until the condition holds, failing after 5 s. */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            settle(25);
        }
        // Checked again after the loop, so a condition met in the last round still passes.
        assertTrue("condition not met within 5 s", condition.getAsBoolean());
    }

    /** Waits up to 5 s for the list or grid to show count rows. */
    protected static void untilRows(AdapterView<?> list, int count) throws InterruptedException {
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /** Waits up to 5 s for a toast saying text (later replies may toast after it). */
    protected static void untilToast(String text) throws InterruptedException {
        // showedToast matches any toast shown so far, not only the latest.
        for (int i = 0; i < 200 && !ShadowToast.showedToast(text); i++) {
            settle(25);
        }
        assertTrue("no toast " + text + ", last: " + toast(), ShadowToast.showedToast(text));
    }

    /** Moves the main looper's clock on by millis, running what was posted for that time. */
    protected static void elapse(long millis) {
        // Only the looper's clock moves; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Sends one touch event at height y to the view. */
    protected static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is always 50; only y differs between events.
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Pulls a refresh layout down (refresh) or up (load more) past its 60 dp header and lets go. */
    protected static void pull(View layout, boolean down) {
        // 60 dp in pixels: at density 2 (xhdpi) this is 120 px.
        float extent = 60 * layout.getResources().getDisplayMetrics().density;
        float sign = down ? 1 : -1;
        // A pull down starts 5 px below the top and a pull up 5 px above the bottom. A view of
        // height 0 counts as 1, so y0 is then -4.
        float y0 = down ? 5 : Math.max(layout.getHeight(), 1) - 5;
        // The first move passes the touch slop by 5 px, so the layout takes it as a drag.
        float y1 = y0 + sign * (ViewConfiguration.get(layout.getContext()).getScaledTouchSlop() + 5);
        // The second move covers twice the header plus 20 px: 260 px at density 2.
        float y2 = y1 + sign * (2 * extent + 20);
        touch(layout, MotionEvent.ACTION_DOWN, y0);
        touch(layout, MotionEvent.ACTION_MOVE, y1);
        touch(layout, MotionEvent.ACTION_MOVE, y2);
        // Let go where the last move ended, so no distance is added.
        touch(layout, MotionEvent.ACTION_UP, y2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes an app of that package, with that meta-data, look installed. */
    protected static void installPackage(String name, Bundle metaData) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.metaData = metaData;
        // Any earlier entry for the same package name is replaced.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Makes WeChat look installed with pay support, as the WeChat SDK looks for it (no signature check). */
    protected static void installWeChat() {
        Bundle metaData = new Bundle();
        metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        installPackage("com.tencent.mm", metaData);
    }

    /**
     * A small real PNG in the cache dir, as a bare path Uri: ImageView.setImageURI of a file: or
     * content: Uri closes a file descriptor by reflection, which JDK 17 refuses without
     * --add-opens java.base/java.io.
     */
    protected static Uri picture(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        // 40 by 30 pixels; a new BufferedImage is all black.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.parse(file.getAbsolutePath());
    }

    /** Answers the picker the activity opened for a result with the given pictures. */
    protected static void pickImages(Activity activity, Uri... pictures) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker was opened", asked);
        // At least one picture is needed, or pictures[0] throws.
        ClipData clip = ClipData.newRawUri("", pictures[0]);
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new ClipData.Item(pictures[i]));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivered to onActivityResult with the request code the picker was started with.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    /** Runs the main looper for millis (replies of the backend arrive there). */
    public static void settle(long millis) throws InterruptedException {
        // The end is wall-clock time. The do-while still idles once when millis is 0.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep lets the backend threads post their replies between idles.
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
