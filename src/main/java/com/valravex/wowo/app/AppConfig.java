/*
 * Holds app-wide constants shared as static fields.
 */
package com.valravex.wowo.app;

public class AppConfig {

    //下车辆外观拍照最大值
    public static final int CAR_ORDER_IMAGE_MAXCOUNT = 5;

}
