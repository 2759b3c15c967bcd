package com.valravex.wowo.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped WeChat pay order reply (order/CarPlaceAnOrder, Shop_Ping/ShopUnifyPay, Score/ScorePay
 * and the re-pay endpoints): the signed fields of a WeChat PayReq as the server made them
 * (appid, partnerid, prepayid, noncestr, timestamp, package, sign) and wsn, the order number that
 * the pay result screen sends back to the status endpoints. The JSON key "package" lands in
 * packageX.
 */
public class PayxBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as text so it reaches the pay request just as it was signed; turning it into a number
     * could change the signed string.
     */
    private String timestamp;
    /**
     * "package" is a Java keyword, so the field cannot bear that name; the annotation maps the key
     * onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;
    /**
     * Not among the signed fields: it goes to the status endpoints, not into the pay request.
     */
    private String wsn;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getWsn() {
        return wsn;
    }

    public void setWsn(String wsn) {
        this.wsn = wsn;
    }
}
