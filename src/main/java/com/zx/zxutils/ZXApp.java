/*
 * Keeps the application Context and a debug flag in static fields for the library. init has to run
 * first, from the Application: it initialises x.Ext, stores both values and, outside debug mode,
 * sets up ZXCrashUtil. Until then getContext throws.
 */
package com.zx.zxutils;

import android.app.Application;
import android.content.Context;

import com.zx.zxutils.http.x;
import com.zx.zxutils.util.ZXCrashUtil;

public class ZXApp {

    private static Context zxContext;
    private static boolean isDebug = false;

    /**
     * Application 中必须进行初始化
     * @param context  传入当前项目application
     * @param isDebug  当前是否为测试模式，
     *                 false: 启用崩溃处理
     */
    public static void init(Application context,boolean isDebug){
        x.Ext.init(context);
        zxContext = context;
        ZXApp.isDebug = isDebug;
        if (!isDebug){
            ZXCrashUtil crashUtil = ZXCrashUtil.getInstance();
            crashUtil.init();
        }
    }

    public static boolean isDebug(){
        return isDebug;
    }

    public static Context getContext(){
        if (zxContext == null){
            throw new RuntimeException("Please confirm you are registered in Application ( ZXApp.init( this ,false )) ");
        }else
            return zxContext;
    }
}
