package com.valravex.wowo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.view.utils.AppUtils;

import java.util.UUID;

/**
 * The app's entry (MAIN/LAUNCHER): opens the first-run guide until GuiActivity has written the
 * "guide" preference, the start-up advert after that, and finishes. It shows nothing itself.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ApiParamUtil.json() sends the "uuid" and "network" preferences in the "log" block of every
        // request, and no other class writes them: they are set here, once, before the first request.
        if (TextUtils.isEmpty(PreferencesManager.getString("uuid"))) {
            // An id made for this install, kept for as long as the app's data is.
            PreferencesManager.putString("uuid", UUID.randomUUID().toString());
        }
        // Written once, on the first start that has a connection; later changes of network are
        // never stored.
        if (TextUtils.isEmpty(PreferencesManager.getString("network"))) {
            String network = networkType();
            if (!TextUtils.isEmpty(network)) {
                PreferencesManager.putString("network", network);
            }
        }
        // AboutActivity shows the "veresion" preference, which nothing else writes: the installed version.
        PreferencesManager.putString("veresion", AppUtils.getAppVersionName(this));

        // Until the guide writes its preference, every start opens the guide again.
        if (TextUtils.isEmpty(PreferencesManager.getString("guide"))) {
            startActivity(new Intent(this, GuiActivity.class));
            finish();
        } else {
            ActivityGoActivity.startAction(this, true);
        }
    }

    /** "wifi" or "mobile" for the connected network, empty when none is connected. */
    private String networkType() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null with no network, so a start offline leaves the
        // preference unset for the next try.
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connection not Wi-Fi, such as Ethernet, counts as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
