/*
 * Names the string codes a push can carry, one constant for each value from "0" to "14", covering
 * notices, orders, rebates and withdrawal or material review results. MyReceiver compares against
 * literals equal to MCS_NEW_ORDER ("2") and MCS_NOTICE_ALL ("1").
 */
package com.valravex.wowo.jpush;

public class TypeReceiver {
    public static final String MCS_WITHDRAW_AUDITXCCC = "13";//客车提现审核不通过
    public static final String MCS_WITHDRAW_AUDITXXZ2 = "12";//客车提现审核通过
    //客车
    public static final String MCS_WITHDRAW_AUDITXXZ = "11";//客车邀请提现审核通过
    public static final String MCS_WITHDRAW_AUDITXV = "10";//客车邀请提现审核不通过
    //物协
    public static final String MCS_WITHDRAW_AUDITXA = "9";//物协邀请提现审核通过
    public static final String MCS_WITHDRAW_AUDITX = "8";//物协邀请提现审核不通过
    public static final String MCS_MATERIAL_PASS = "5";//物协审核通过
    public static final String MCS_MATERIAL_NO_PASS = "6";//物协审核不通过
    public static final String MCS_NOTICE_ALL_GO = "0";
    public static final String MCS_NOTICE_ALL = "1"; //公告通知
    public static final String MCS_NEW_ORDER = "2"; //新订单通知
    public static final String MCS_ORDER_CANCEL = "3"; //取消订单通知
    public static final String MCS_SHARE_BENEFIT = "4"; //返利通知
    public static final String MCS_WITHDRAW_AUDIT = "7";//提现审核通过
    public static final String MCS_WITHDRAW_CAR_ORDER = "14"; //订单完成后提现通知
}
