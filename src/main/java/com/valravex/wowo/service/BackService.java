/*
 * Keeps a Socket.IO connection open for the signed-in user while the service runs, and turns
 * pushed messages into notifications or a forced sign-out. onCreate builds and connects the socket
 * from the uid and token stored in preferences, then registers with EventBus. Each connect sends a
 * login event with those values. Incoming "message" events are acknowledged and parsed, may be
 * shown as a notification, and end the session when their class field is "0". Sign-out, whether
 * from a push or an EventBus event, disconnects, unregisters and stops the service, and onDestroy
 * repeats only the cleanup still pending.
 */
package com.valravex.wowo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.ui.activity.account.LoginActivity;
import com.zx.zxutils.util.ZXToastUtil;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BackService extends Service {
    /**
     * Created once in socket(). It stays null if building the socket throws before IO.socket
     * returns, which is why onDestroy checks it.
     */
    private Socket socket;
    static final String socket_url = "https://push.service.example:4002/user";
    private static final String TAG = "Socket-service";


    @Override
    public void onCreate() {
        super.onCreate();
        socket();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only logs the extra and returns null, so binding yields no interface and the service is
        // meant to be started instead.
        String type = intent.getStringExtra("type");
        System.out.println("sevice_student_id---------------" + type);
        return null;
    }

    public void socket() {
        // uid and token are read once and captured by the connect listener, so every reconnect
        // sends these values; credentials saved later are used only when the service is created
        // again.
        final String uid = PreferencesManager.getString("uid");
        final String token = PreferencesManager.getString("token");
        try {
            IO.Options opts = new IO.Options();
            // websocket skips the polling transport, and forceNew gives this service its own
            // connection manager. With reconnection the client retries after drops, which fires
            // "connect" again and so re-sends login.
            opts.transports = new String[]{"websocket"};
            opts.forceNew = true;
            opts.reconnection = true;

            socket = IO.socket(socket_url, opts);
            socket.on("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jo = new JSONObject();
                        jo.put("uid", uid);
                        jo.put("token", token);
                        socket.emit("login", jo.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).on("connect_error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    EngineIOException e = (EngineIOException) args[0];
                    Log.d(TAG, "SocketIO 连接出错" + e.getLocalizedMessage());

                }

            }).on("error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                }
            }).on("message", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // The last argument is the server's acknowledgement callback. Calling it
                    // before parsing confirms receipt even when the JSON turns out malformed.
                    Ack ack = (Ack) args[args.length - 1];
                    ack.call(true);
                    String msg = String.valueOf(args[0]);
                    JSONObject jobj = null;

                    try {
                        jobj = new JSONObject(msg);


                        // getString throws JSONException if eject, class or any of data's title,
                        // content, type or id is missing, which skips both the notification and
                        // the sign-out check for that message.
                        String eject = jobj.getString("eject");//是否弹出通知
                        String login = jobj.getString("class");//登录判断
                        String title = jobj.getJSONObject("data").getString("title");
                        String content = jobj.getJSONObject("data").getString("content");
                        String type = jobj.getJSONObject("data").getString("type");
                        String id = jobj.getJSONObject("data").getString("id");
                        // For example, eject "1" with class "0" shows a notification and also
                        // forces sign-out, while eject "0" with class "1" does neither.
                        if (eject.equals("1")) {
                            processCustomMessage(title, content, type, id, login);
                        }

                        if (login.equals("0")) {
                            // Empty strings overwrite the saved credentials, so a later socket()
                            // call reads no usable uid or token.
                            PreferencesManager.putString("username", "");
                            PreferencesManager.putString("password", "");
                            PreferencesManager.putString("uid", "");
                            PreferencesManager.putString("token", "");
                            // Socket.IO listeners run off the main thread, so the activity start,
                            // the toast and logout are posted to the main looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // NEW_TASK is required because the activity is started from a
                                    // Service context rather than an Activity.
                                    startActivity(new Intent(BackService.this, LoginActivity.class)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));  //被迫退出登录
                                    ZXToastUtil.showToast("登录失效,请重新登录");
                                    logout();
                                }
                            });
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }


                }

            }).on("disconnect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                }
            });
            socket.connect();
        } catch (Exception e) {

            e.printStackTrace();

        }
    }


    private void processCustomMessage(String title, String content, String type, String id, String login) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;

        //适配8.0 系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android 8.0. Re-creating "my_channel_01" on every message
            // keeps a single channel, since an existing id is reused.
            manager.createNotificationChannel(new NotificationChannel("my_channel_01", "我是渠道名字", NotificationManager.IMPORTANCE_HIGH));//IMPORTANCE_HIGH 表示设置渠道重要程度
            builder = new Notification.Builder(this, "my_channel_01");//与渠道id对应
        } else {
            builder = new Notification.Builder(this);
        }


        // The values go under fixed keys, so each message overwrites the previous one's id, type
        // and class.
        PreferencesManager.putString("notificaiton_id", id);
        PreferencesManager.putString("notificaiton_type", type);
        PreferencesManager.putString("notificaiton_calss", login);


        Intent intent = new Intent(this, NotificationClickReceiver.class);
        // Request code 0 and an intent without extras give every notification the same
        // PendingIntent, so nothing message-specific is carried in it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        builder.setContentIntent(pendingIntent);

        builder.setTicker("new message")
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // The fixed id 1 makes each new message replace the previous notification rather than
        // stack.
        manager.notify(1, notification);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only an event whose message equals the same text as TAG triggers logout. Other
        // MessageEvents are ignored.
        if ("Socket-service".equals(event.getMsg())) {
            logout();
        }
    }

    /** Both logouts drop the socket and end the service, so the next sign-in starts it afresh. */
    private void logout() {
        socket.disconnect();
        // Because of this unregister, onDestroy checks isRegistered first. stopSelf then leads to
        // onDestroy, which disconnects the socket once more.
        EventBus.getDefault().unregister(this);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // socket is null only when socket() failed before the client was built.
        if (socket != null) {
            socket.disconnect();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
