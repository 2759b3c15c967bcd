package com.valravex.wowo.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.MainContract;
import com.valravex.wowo.mvp.model.MainModel;
import com.valravex.wowo.mvp.presenter.MainPresenter;
import com.valravex.wowo.service.BackService;
import com.valravex.wowo.ui.fragment.car.CarFragment;
import com.valravex.wowo.ui.fragment.home.HomeFragment;
import com.valravex.wowo.ui.fragment.my.DiscoverFragment;
import com.valravex.wowo.ui.fragment.my.MyFragment;
import com.valravex.wowo.ui.fragment.shop.ShoppingFragment;
import com.valravex.wowo.view.popupwindow.HomePopupWindow;

/**
 * The main screen: five bottom tabs (home, shop, car service, discover, my), one fragment shown at
 * a time, each made the first time its tab is picked and then only hidden and shown again. On
 * start it asks for an app update (index/appupdate) and for the hot-coupon popup (home/ejectHot),
 * and starts the push socket service for the logged-in user.
 */
public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View {

    /**
     * TAGS, TAB_IDS and newTab run in parallel: index i is the same tab in all three, so a new tab
     * goes into each.
     */
    private static final String[] TAGS = {"tab_home", "tab_shop", "tab_car", "tab_discover", "tab_my"};
    private static final int[] TAB_IDS = {R.id.rb_main_home, R.id.rb_main_shop, R.id.rb_main_car,
            R.id.rb_main_discover, R.id.rb_main_my};
    private static final int COLOR_TAB_ON = Color.parseColor("#FF7043");
    private static final int COLOR_TAB_OFF = Color.parseColor("#757575");

    private RadioGroup mTabs;
    /**
     * Indexed like TAGS; a slot stays null until its fragment is found or made.
     */
    private final Fragment[] mFragments = new Fragment[TAGS.length];
    /**
     * -1 so that the first showTab never returns early.
     */
    private int mCurrent = -1;
    private HomePopupWindow mPopupWindow;

    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The "near me" requests and the map route read the place from these preferences: the last
        // known location, once the location permission (asked for by the guide) is granted.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Enabled providers in the order the system lists them; the first with any last fix
            // wins, however old it is.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // When no provider has a fix, the values stored before stay as they were.
                    PreferencesManager.putString("longitude", String.valueOf(location.getLongitude()));
                    PreferencesManager.putString("latitude", String.valueOf(location.getLatitude()));
                    break;
                }
            }
        }

        mTabs = (RadioGroup) findViewById(R.id.rg_main);
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id not in TAB_IDS shows nothing.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // Home is shown through the listener, so the tab colours are set just as for a tap.
        mTabs.check(R.id.rb_main_home);

        // The app id is the one the start-up advert sends; the version goes in every body's log.
        mPresenter.getTypeAppudapter(ApiParamUtil.getHomeStarBody("1"));
        mPresenter.getTypePopupWindow(ApiParamUtil.getAllBody());

        // The push socket logs in with the stored uid and token, so it starts once a user is in.
        String uid = PreferencesManager.getString("uid");
        if (!TextUtils.isEmpty(uid)) {
            startService(new Intent(this, BackService.class));
        }
    }

    /** Shows the tab's fragment (making it on first use) and hides the others. */
    private void showTab(int index) {
        // Re-picking the current tab does nothing.
        if (index == mCurrent) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // After the system re-creates the screen the fragments come back under their tags
            // while the array is empty; looking them up keeps a second copy from being added.
            if (mFragments[i] == null) {
                mFragments[i] = manager.findFragmentByTag(TAGS[i]);
            }
            if (i != index && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        // Made only once; after that the fragment is just shown, keeping its state.
        if (mFragments[index] == null) {
            mFragments[index] = newTab(index);
            transaction.add(R.id.fl_main, mFragments[index], TAGS[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        // Does not throw once the state is saved; a switch made then is not kept if the screen is
        // re-created.
        transaction.commitAllowingStateLoss();
        mCurrent = index;
        // Every button is re-coloured, so exactly one shows COLOR_TAB_ON.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((RadioButton) findViewById(TAB_IDS[i])).setTextColor(i == index ? COLOR_TAB_ON : COLOR_TAB_OFF);
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return ShoppingFragment.newInstance();
            case 2:
                return CarFragment.newInstance();
            case 3:
                return DiscoverFragment.newInstance();
            // Any other index, 4 included, gives the my tab.
            default:
                return MyFragment.newInstance();
        }
    }

    /** Tells of a newer version when the reply's status is "1", with its title and notes. */
    @Override
    public void onTypeAppudapter(AllBean allBean) {
        // Skipped while finishing, since the dialog would have no window left to show on.
        if (allBean == null || !"1".equals(allBean.getStatus()) || isFinishing()) {
            return;
        }
        // Falls back to fixed text when the reply leaves the title or notes empty.
        String title = TextUtils.isEmpty(allBean.getTitle()) ? "发现新版本" : allBean.getTitle();
        String content = TextUtils.isEmpty(allBean.getContent()) ? "有新版本可以更新" : allBean.getContent();
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("去更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no app store installed the market link has no handler and throws; a
                        // toast says so instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            showToast("未找到应用市场");
                        }
                    }
                })
                .show();
    }

    /** Shows the hot-coupon popup in the middle of the screen when the reply carries its image. */
    @Override
    public void onTypePopupWindow(final AllBean allBean) {
        // An empty btn means no popup.
        if (allBean == null || TextUtils.isEmpty(allBean.getBtn()) || isFinishing()) {
            return;
        }
        final View root = getWindow().getDecorView();
        // Posted so that the window has its token before the popup is shown over it.
        root.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the post runs later, after the screen may have begun to
                // finish.
                if (isFinishing()) {
                    return;
                }
                // A second reply replaces the showing popup rather than stacking another.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                mPopupWindow = new HomePopupWindow(MainActivity.this, allBean.getBtn(), allBean.getHot(),
                        allBean.getColor(), allBean.getBtnimg(), allBean.getFoncolor(), null, 0);
                mPopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, or Android reports the popup's window as leaked.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }
}
