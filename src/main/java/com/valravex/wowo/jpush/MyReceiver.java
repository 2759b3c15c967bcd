/*
 * Receives broadcasts from the push service and branches on the action string. A registration
 * broadcast stores the device's registration id in BaseApplication.msgid. A custom message becomes
 * a local notification through processCustomMessage. A tapped notification opens a screen chosen
 * by the "code" string nested under "value" in the EXTRA JSON. Every action first logs all extras
 * through printBundle. Any exception in onReceive, such as malformed JSON or a missing key, is
 * caught and printed, so a bad push starts no screen but does not crash the receiver.
 */
package com.valravex.wowo.jpush;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.frame.zxmvp.baseapp.BaseApplication;
import com.valravex.wowo.R;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.car.CarOrderListActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions not matched by any branch below fall through to the last else and are only
        // logged.
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // Kept in the static BaseApplication.msgid; each registration broadcast overwrites
                // the previous value.
                BaseApplication.msgid = regId;

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d("TAG", "[MyReceiver] 接收到推送下来的自定义消息 message: " + bundle.getString("cn.jpush.android.MESSAGE"));
                Log.d("TAG", "[MyReceiver] 接收到推送下来的自定义消息 title: " + bundle.getString("cn.jpush.android.TITLE"));
                Log.d("TAG", "[MyReceiver] 接收到推送下来的自定义消息 type: " + bundle.getString("cn.jpush.android.CONTENT_TYPE"));
                Log.d("TAG", "[MyReceiver] 接收到推送下来的自定义消息 extrt:" + bundle.getString("cn.jpush.android.EXTRA"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // EXTRA must be a JSON object holding a "value" object with a string "code". A
                // missing level makes getJSONObject or getString throw JSONException, which the
                // outer catch swallows. Here the code is only logged.
                JSONObject value = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                JSONObject code1 = value.getJSONObject("value");
                String code = code1.getString("code");
                Log.e("这里是code的参数", code);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // getRunningTasks(1) returns at most the top task; an empty list is treated as the
                // app not running.
                ActivityManager taskInfo = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> tasks = taskInfo.getRunningTasks(1);
                // Parsed before the running check because both branches need it; for example EXTRA
                // {"value":{"code":"1","data":{"id":"42"}}} yields code "1" and, further down, id
                // "42".
                JSONObject value = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                JSONObject code1 = value.getJSONObject("value");
                String code = code1.getString("code");
                // The app counts as running only when the top activity's class name contains the
                // package prefix; an empty list or another app's activity on top sends control to
                // the else branch.
                if (!tasks.isEmpty() && tasks.get(0).topActivity.getClassName().contains("com.valravex.wowo")) {//如果app正在运行的话是的跳到这里
                    Intent itent = new Intent();
                    // A receiver's Context is not an Activity, so a new task flag is needed for
                    // startActivity to launch a screen from here.
                    itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Any code other than "2" or "1" starts nothing; "2" equals
                    // TypeReceiver.MCS_NEW_ORDER and "1" equals TypeReceiver.MCS_NOTICE_ALL.
                    if (code.equals("2")) {//新订单通知
                        itent.setClass(context, CarOrderListActivity.class);
                        context.startActivity(itent);
                    } else if (code.equals("1")) {//系统通知
                        // For code "1" the nested "data" object must carry an "id"; WebActivity
                        // receives the id and a base URL as two separate extras.
                        String id = code1.getJSONObject("data").getString("id");
                        itent.setClass(context, WebActivity.class);
                        itent.putExtra("id", id);
                        itent.putExtra("url", "http://apix.shop.example/user/Content/newsDetails/id/");
                        context.startActivity(itent);
                    }
                } else {//如果app没运行
                    // When the app is not running, MainActivity goes first in the array and the
                    // target screen second, so the target opens on top with MainActivity beneath
                    // it in the back stack.
                    Intent main = new Intent(context, MainActivity.class);
                    main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent itent = new Intent();
                    // The array holds references to both intents, so the setClass and putExtra
                    // calls made on itent below still apply when startActivities runs.
                    Intent[] intents = {main, itent};
                    if (code.equals("2")) {
                        itent.setClass(context, CarOrderListActivity.class);
                        context.startActivities(intents);
                    } else if (code.equals("1")) {
                        String id = code1.getJSONObject("data").getString("id");
                        itent.setClass(context, WebActivity.class);
                        itent.putExtra("id", id);
                        itent.putExtra("url", "http://apix.shop.example/user/Content/newsDetails/id/");
                        context.startActivities(intents);
                    }
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra and reads each key with the getter matching its stored type:
        // NOTIFICATION_ID as int, CONNECTION_CHANGE as boolean, EXTRA expanded per JSON key, and
        // every other key as String.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A null or empty EXTRA adds no line to the output and only writes an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each top-level JSON key gets its own line and nested objects print as
                        // their JSON text, for example "key:cn.jpush.android.EXTRA, value: [value
                        // - {"code":"2"}]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA is logged and skipped, so the remaining keys are still
                    // printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 显示一条通知，点击打开 MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        //创建渠道
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification must belong to a channel, so the channel is registered and
        // its id is passed to the builder. Registering the same id again does not add a second
        // channel. Older versions use the constructor without a channel.
        if (Build.VERSION.SDK_INT >= 26) {//26及以上版本
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationChannel mChannel = new
                    NotificationChannel(NOTIFICATION_CHANNEL_ID, "我是渠道名字",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // built here.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        builder.setTicker("new message")
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle(bundle.getString("cn.jpush.android.TITLE"))
                .setContentText(bundle.getString("cn.jpush.android.MESSAGE"))
                .setContentIntent(pi);
        // The fixed id 1 makes each new custom message replace the previous notification instead
        // of adding another.
        notificationManager.notify(1, builder.build());
    }

    /**
     * Returns the string under a top-level "code" key of the EXTRA JSON. It returns "" when there
     * is no EXTRA key or no "code", and also when the JSON is malformed. Unlike onReceive, it
     * looks for "code" at the top level, not inside "value".
     */
    private static String getNameString(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.EXTRA")) {
                try {
                    JSONObject json = new JSONObject(
                            bundle.getString("cn.jpush.android.EXTRA"));

                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        if (myKey.equals("code")) {
                            return json.optString(myKey);
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            }
        }
        return "";
    }
}
