/*
 * Runs BackService's socket against the push server and checks the socket's login, the handling of
 * pushed messages and both ways of logging out. Tests start the service through Robolectric and
 * record it, so the @After hook can post the socket event to each one still on EventBus and end
 * its socket before the next test. Pushed messages carry eject, class and a data object, and the
 * server waits for each acknowledgement. Notifications are read from the notification manager by
 * id 1, and taps are played by sending the notification's content intent and reading which
 * activities it started.
 */
package com.valravex.wowo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.ScreenTest;
import com.valravex.wowo.backend.PushServer;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.service.BackService;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.account.LoginActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.my.MyOrderActivity;
import com.valravex.wowo.ui.activity.my.SettingUpActivity;
import com.valravex.wowo.ui.activity.my.UserModificationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Jobs of the push socket through a real socket: BackService's socket.io client connects over a
 * websocket to the push stand-in ({@link PushServer}, which ScreenTest starts around each test and
 * which socket.io's defaults point at), logs in, takes the server's messages and leaves on logout.
 */
public class PushJobsTest extends ScreenTest {

    /**
     * Upper bound in milliseconds for each wait on the push server; the socket runs on its own
     * threads, so timing varies.
     */
    private static final long WAIT = 5000;

    /**
     * Every service a test started, in start order; services.get(0) is the one startSignedIn made.
     */
    private final List<BackService> services = new ArrayList<>();

    /** Leaves the socket of every service a test started, so none reconnects after the test. */
    @After
    public void dropSockets() {
        for (BackService service : services) {
            // Services that already logged out have left EventBus and are skipped.
            if (EventBus.getDefault().isRegistered(service)) {
                // The Socket-service event is what this hook uses to make a service leave its
                // socket.
                service.onEventMainThread(new MessageEvent("Socket-service"));
            }
        }
    }

    // ---- the socket service ----

    @Test
    public void signedInMainStartsTheSocketServiceWhichLogsInWithTheStoredUidAndToken() throws Exception {
        signIn();
        open(MainActivity.class);
        Intent started = null;
        // Takes started-service intents one by one until the BackService one is found, skipping
        // others MainActivity started.
        for (Intent i = shadowOf(app()).getNextStartedService(); i != null && started == null;
                i = shadowOf(app()).getNextStartedService()) {
            if (BackService.class.getName().equals(i.getComponent().getClassName())) {
                started = i;
            }
        }
        assertNotNull("MainActivity started no BackService", started);
        // Robolectric only records started services, so the found intent is run through
        // startService here.
        startService(started);

        PushServer.Login login = push.awaitLogin(WAIT);
        assertNotNull("no login reached the push server", login);
        // The uid and token come from what signIn stored.
        assertEquals("10001", login.uid);
        assertEquals("standin-token-10001", login.token);
        assertEquals("/socket.io/", login.client.path);
        // The order of query parameters is not fixed, so the query is split on & and checked for
        // both parameters.
        assertTrue(login.client.query, Arrays.asList(login.client.query.split("&")).containsAll(
                Arrays.asList("EIO=3", "transport=websocket")));
        assertTrue(login.client.isConnected());
        // The service logged in once.
        assertEquals(1, push.logins().size());
    }

    // ---- socket messages ----

    @Test
    public void socketMessageIsAckedWithTrueNotifiedAndItsTapOpensTheShop() throws Exception {
        PushServer.Client client = startSignedIn();
        // With MainActivity in front, the tap opens the shop itself, unlike the order test below,
        // where MainActivity is started beneath.
        inFront(MainActivity.class.getName());

        int id = push.sendMessage("{\"eject\":\"1\",\"class\":\"1\",\"data\":{\"title\":\"新店开业\","
                + "\"content\":\"快来看看\",\"type\":\"2\",\"id\":\"s9\"}}");
        PushServer.Ack ack = push.awaitAck(id, WAIT);
        assertNotNull("the message was not acked", ack);
        // The acknowledgement carries the single value true.
        assertEquals("[true]", ack.args);
        assertEquals(client, ack.client);

        Notification notification = awaitNotification(1);
        assertEquals("新店开业", shadowOf(notification).getContentTitle().toString());
        assertEquals("快来看看", shadowOf(notification).getContentText().toString());
        assertEquals("my_channel_01", notification.getChannelId());
        // The message's id, type and class are stored under the keys as spelled, for the tap to
        // read.
        assertEquals("s9", PreferencesManager.getString("notificaiton_id"));
        assertEquals("2", PreferencesManager.getString("notificaiton_type"));
        assertEquals("1", PreferencesManager.getString("notificaiton_calss"));

        // send() fires the content intent as a tap would; type 2 leads to the shop, with the
        // message id as sid.
        notification.contentIntent.send();
        settle(50);
        Intent shop = shadowOf(app()).getNextStartedActivity();
        assertNotNull("the tap opened nothing", shop);
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s9", shop.getStringExtra("sid"));
    }

    @Test
    public void socketOrderMessageTappedWhileTheAppIsAwayHasNoTaskOrIsBehindOpensTheOrdersOverMain() throws Exception {
        startSignedIn();
        // A launcher in front means the app is away.
        inFront("com.android.launcher.Launcher");

        int id = push.sendMessage("{\"eject\":\"1\",\"class\":\"4\",\"data\":{\"title\":\"订单已完成\","
                + "\"content\":\"请评价\",\"type\":\"4\",\"id\":\"o7\"}}");
        assertEquals("[true]", push.awaitAck(id, WAIT).args);
        Notification notification = awaitNotification(1);
        assertEquals("订单已完成", shadowOf(notification).getContentTitle().toString());

        // Expected order: MainActivity started first, then the order list on top of it.
        List<String> overMain = Arrays.asList(MainActivity.class.getName(), MyOrderActivity.class.getName());
        notification.contentIntent.send();
        settle(50);
        assertEquals(overMain, startedScreens());

        // Second case: no tasks at all.
        ActivityManager manager = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.emptyList());
        notification.contentIntent.send();
        settle(50);
        assertEquals(overMain, startedScreens());

        // Current Android lists the app's own task even while another app is in front.
        inFront(MainActivity.class.getName());
        // The app's process is listed but cached, which counts as behind, so the orders still open
        // over MainActivity.
        ActivityManager.RunningAppProcessInfo behind = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, null);
        behind.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(Collections.singletonList(behind));
        notification.contentIntent.send();
        settle(50);
        assertEquals(overMain, startedScreens());
    }

    @Test
    public void socketMessageWithoutEjectIsAckedButPostsNoNotification() throws Exception {
        startSignedIn();

        int id = push.sendMessage("{\"eject\":\"0\",\"class\":\"1\",\"data\":{\"title\":\"静默\","
                + "\"content\":\"不弹出\",\"type\":\"1\",\"id\":\"n3\"}}");
        assertEquals("[true]", push.awaitAck(id, WAIT).args);
        // Gives a late notification time to appear before asserting there is none.
        settle(200);
        assertNull(shadowOf(notifications()).getNotification(1));
        // Nothing is stored either when the message is not ejected.
        assertEquals("", PreferencesManager.getString("notificaiton_id"));
    }

    // ---- logouts ----

    @Test
    public void logoutFromTheSettingsDisconnectsTheSocketFromThePushServer() throws Exception {
        PushServer.Client client = startSignedIn();
        BackService service = services.get(0);
        SettingUpActivity settings = open(SettingUpActivity.class);
        // Saving one's name posts an event too: the socket stays.
        Activity edit = open(UserModificationActivity.class, new Intent().putExtra("modification", "姓名"));
        type(edit, R.id.edit_set_name, "李四");
        click(edit, R.id.tv_modification_ok);
        until(edit::isFinishing);
        // An unrelated MessageEvent leaves the service registered.
        assertTrue(EventBus.getDefault().isRegistered(service));

        // button_setting is the logout.
        click(settings, R.id.button_setting);
        assertTrue("the push server still has the client", push.awaitGone(client, WAIT));
        assertTrue("the client did not leave /user", client.leftNamespace());
        assertFalse(EventBus.getDefault().isRegistered(service));
        assertTrue("the service keeps running", shadowOf(service).isStoppedBySelf());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A disconnect the app asked for is not followed by a reconnect (socket.io waits 1 s at least).
        settle(1500);
        // One client ever seen and none connected means no reconnect happened.
        assertEquals(1, push.clients().size());
        assertTrue(push.connectedClients().isEmpty());
    }

    @Test
    public void serverLogoutForgetsTheUserOpensLoginFromTheServiceWithAToastAndEndsTheSocket() throws Exception {
        PushServer.Client client = startSignedIn();
        // Class 0 is the server-side logout; it is acknowledged like any other message.
        int id = push.sendMessage("{\"eject\":\"0\",\"class\":\"0\",\"data\":{\"title\":\"下线\","
                + "\"content\":\"异地登录\",\"type\":\"0\",\"id\":\"x1\"}}");
        assertEquals("[true]", push.awaitAck(id, WAIT).args);
        untilToast("登录失效,请重新登录");
        // Login is the only screen started, and it comes from the service rather than a screen.
        assertEquals(Collections.singletonList(LoginActivity.class.getName()), startedScreens());
        // The stored uid is cleared.
        assertEquals("", PreferencesManager.getString("uid"));
        assertTrue("the old socket stays logged in", push.awaitGone(client, WAIT));
        assertTrue("the service keeps running", shadowOf(services.get(0)).isStoppedBySelf());
    }

    // ---- helpers ----

    /** Signs in, starts BackService as MainActivity does and waits for its login; its connection. */
    private PushServer.Client startSignedIn() throws InterruptedException {
        signIn();
        startService(new Intent(app(), BackService.class));
        PushServer.Login login = push.awaitLogin(WAIT);
        assertNotNull("no login reached the push server", login);
        return login.client;
    }

    private BackService startService(Intent intent) {
        // create() then startCommand(0, 1) runs the service's start path with flags 0 and start id
        // 1. The service is recorded so dropSockets can end its socket.
        BackService service = Robolectric.buildService(BackService.class, intent).create().startCommand(0, 1).get();
        services.add(service);
        return service;
    }

    /** The notification of that id, waiting up to 5 s (the socket's thread posts it). */
    private static Notification awaitNotification(int id) throws InterruptedException {
        // Polls up to 200 times 25 ms, about 5 s.
        for (int i = 0; i < 200 && shadowOf(notifications()).getNotification(id) == null; i++) {
            settle(25);
        }
        Notification notification = shadowOf(notifications()).getNotification(id);
        assertNotNull("no notification " + id, notification);
        return notification;
    }
}
