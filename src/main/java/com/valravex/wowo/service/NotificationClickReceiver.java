/*
 * Opens the screen for a tapped notification. The type, id and class code it uses come from
 * preferences, not from the received intent. It first checks that the top task's top activity
 * belongs to this app's package and that the app process is in the foreground; if both hold, it
 * starts only the target screen. Otherwise it starts the main screen and the target together, so
 * the main screen sits beneath the target in the back stack. Only class "1" with types "1" to "3"
 * and class "4" with type "4" open anything; other combinations start nothing.
 */
package com.valravex.wowo.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.my.MyOrderActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;

import java.util.List;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The keys "notificaiton_type", "notificaiton_id" and "notificaiton_calss" must match
        // exactly what the code posting the notification writes.
        String type = PreferencesManager.getString("notificaiton_type");
        String id = PreferencesManager.getString("notificaiton_id");
        String logins = PreferencesManager.getString("notificaiton_calss");

        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one entry, the top task; on newer Android this only reports the
        // caller's own tasks.
        List<ActivityManager.RunningTaskInfo> task = manager.getRunningTasks(1);

        //应用在前台时直接打开目标页面，否则先启动主页再打开目标页面
        if (!task.isEmpty() && task.get(0).topActivity.getClassName().contains("com.valravex.wowo")
                && isAppInForeground(manager, context)) {

            Intent intent2 = new Intent();
            // A receiver's context is not an activity, so starting an activity from it without
            // FLAG_ACTIVITY_NEW_TASK throws.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // logins picks the branch group and type picks the screen within it; for example,
            // class "1" with type "2" opens ShopDetailsActivity with the id under extra "sid".
            if (logins.equals("1")) {

                switch (type) {
                    case "1":
                        intent2.setClass(context, WebActivity.class);
                        intent2.putExtra("id", id);
                        // WebActivity gets the base URL and the id as separate extras, "url" and
                        // "id".
                        intent2.putExtra("url", "http://api.service.example/user/Content/newsDetails/id/");
                        context.startActivity(intent2);
                        break;
                    case "2":
                        intent2.setClass(context, ShopDetailsActivity.class);
                        intent2.putExtra("sid", id);
                        context.startActivity(intent2);
                        break;
                    case "3":
                        intent2.setClass(context, GoodsActivity.class);
                        intent2.putExtra("sid", id);
                        context.startActivity(intent2);
                        break;


                }
            } else if (logins.equals("4")) {
                switch (type) {
                    case "4":
                        // The order list is opened without any id extra.
                        intent2.setClass(context, MyOrderActivity.class);
                        context.startActivity(intent2);
                        break;

                }
            }


        } else {

            // startActivities launches the array in order, so index 0 (main) lies below index 1
            // (target) in the back stack.
            Intent[] launch = new Intent[2];
            Intent intent1 = new Intent(context, MainActivity.class);
            // Only the first intent carries NEW_TASK; the second joins the task that the first one
            // starts.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launch[0] = intent1;
            // intent3 receives its class only inside a matching case, and startActivities is
            // called only there, so an unmatched type never launches the empty intent.
            Intent intent3 = new Intent();
            launch[1] = intent3;


            if (logins.equals("1")) {

                switch (type) {
                    case "1":
                        intent3.setClass(context, WebActivity.class);
                        intent3.putExtra("id", id);
                        intent3.putExtra("url", "http://api.service.example/user/Content/newsDetails/id/");
                        context.startActivities(launch);
                        break;
                    case "2":
                        intent3.setClass(context, ShopDetailsActivity.class);
                        intent3.putExtra("sid", id);
                        context.startActivities(launch);
                        break;
                    case "3":
                        intent3.setClass(context, GoodsActivity.class);
                        intent3.putExtra("sid", id);
                        context.startActivities(launch);
                        break;


                }
            } else if (logins.equals("4")) {
                switch (type) {
                    case "4":
                        intent3.setClass(context, MyOrderActivity.class);
                        context.startActivities(launch);
                        break;

                }
            }


        }


    }

    /**
     * Returns true only when a running process named after this app's package reports
     * IMPORTANCE_FOREGROUND; a null process list counts as background.
     */
    private static boolean isAppInForeground(ActivityManager manager, Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
