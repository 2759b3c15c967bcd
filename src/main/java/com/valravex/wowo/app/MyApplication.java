/*
 * Sets up process-wide services when the app starts. onCreate initializes the utility library and
 * stores the application context, a shared-preferences helper and the inherited dependency
 * component in static fields. It then starts push messaging, social sharing, crash reporting and a
 * private preferences file. attachBaseContext runs earlier and installs MultiDex. The static
 * fields are null until onCreate has run.
 */
package com.valravex.wowo.app;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.frame.zxmvp.baseapp.BaseApplication;
import com.frame.zxmvp.di.component.AppComponent;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.view.utils.AppUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zx.zxutils.ZXApp;
import com.zx.zxutils.util.ZXCrashUtil;
import com.zx.zxutils.util.ZXSharedPrefUtil;

public class MyApplication extends BaseApplication {

    private static final String SP_NAME = "my_sp_file";
    public static AppComponent appComponent;

    private static Context sContext;
    private static String registrationId;

    public static ZXSharedPrefUtil mSharedPrefUtil;

    @Override
    public void onCreate() {
        super.onCreate();

        ZXApp.init(this,false);

        sContext = getApplicationContext();
        mSharedPrefUtil = new ZXSharedPrefUtil();

        // Kept static so code without an Application reference can reach the component.
        appComponent = getAppComponent();

        //极光初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //友盟分享初始化
        UMShareAPI.get(this);
        Config.DEBUG = false;

        //bugly
        initBugly();

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        new PreferencesManager(this).setMode(Context.MODE_PRIVATE).setName(SP_NAME).init();

        Log.e("application init", "oncreate");

        ZXCrashUtil.getInstance();
    }

    private void initBugly() {
        //自定义设置
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this.getApplicationContext());
        strategy.setAppVersion(AppUtils.getAppVersionName(this));
        strategy.setAppPackageName(AppUtils.getAppPackageName(this));
        strategy.setAppReportDelay(20000); // 20s

        // The true argument turns on Bugly debug logging; the strategy built above supplies the
        // version and package name.
        CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here because attachBaseContext runs before onCreate, so classes in secondary
        // dex files can load during startup on older Android versions.
        MultiDex.install(this);
    }

}
