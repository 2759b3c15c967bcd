/*
 * Adds a fragment to a container view in one transaction, committed even after the activity's
 * state is saved.
 */
package com.zx.zxutils.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment transactions in one call.
 */
public class ZXFragmentUtil {
    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
