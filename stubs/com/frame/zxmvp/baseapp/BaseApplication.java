package com.frame.zxmvp.baseapp;

import android.app.Application;
import android.content.pm.PackageManager;

import com.frame.zxmvp.di.component.AppComponent;
import com.frame.zxmvp.integration.IRepositoryManager;
import com.frame.zxmvp.integration.RepositoryManager;
import com.valravex.wowo.api.ApiConstants;

import java.security.SecureRandom;

/**
 * Stand-in for the zxmvp framework's application base: builds the dependency graph (Retrofit on
 * {@link ApiConstants#RELEASE_URL}) and holds the values every request envelope carries.
 */
public class BaseApplication extends Application {

    /** The AES key of the request payloads: 16 characters, made anew for each process. */
    public static String asekey = newAesKey();
    /** The public half (Base64 of X.509) of the RSA key pair made for this project; the backend keeps the private half. */
    public static String pulic_key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoetyW+gx0ZwQM4oktsWZiE34XWHuvOPuGWK8d0L77WzM0uomvSi7UMc0nMRdvMeW5AB0v2J0fpzNIykPCVLvvegaRnS7ki9q0v75CBRuawRAW7y7K+UdMSGKcB7XJbTpeBc0wHgZM74FlEOzgQ5wkSctCZBFA2zeuniqDRF3bEdJKpS0ZzlM9hOaBAmtMHxVjQv+UavUzye7Tn58PfxOhl6Ds7ZfalgEpHGEcIaCMBzhwZEr49AQG21b6aNlFWFoWAgJG5zsWHPjOVT1+kmcn77tUyKCD0t3GmZ/j/tHlqzt9qnpIbhA5zR6TDt0u7oqGK3deUJ27RLpsgZYRv2d0QIDAQAB";
    public static String os = "android";
    /** The push registration id, empty until the push service gives one. */
    public static String msgid = "";
    /** The app's version name, read at start. */
    public static String version = "";

    private static BaseApplication instance;
    private AppComponent appComponent;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        IRepositoryManager repositoryManager = new RepositoryManager(ApiConstants.RELEASE_URL);
        appComponent = () -> repositoryManager;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    private static String newAesKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(chars.charAt(random.nextInt(chars.length())));
        }
        return key.toString();
    }
}
