/*
 * Builds the parameters that the app's API calls send, in two shapes. Map builders return a new
 * HashMap<String, String> of plain entries with no encryption. Body builders fill an org.json
 * JSONObject, nest the device block from json() under "log", serialize it and pass the text to
 * toJson or toJsonLogin, which turn it into an encrypted, encoded OkHttp RequestBody. toJson
 * serves builders without a uid argument and reads its public key from BaseApplication;
 * toJsonLogin reads the key from PreferencesManager and adds the uid to the outer envelope. Both
 * read those shared values at call time.
 */
package com.valravex.wowo.api;

import android.util.Log;

import com.frame.zxmvp.baseapp.BaseApplication;
import com.google.gson.Gson;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.view.utils.AesUtils;
import com.valravex.wowo.view.utils.Base64Utils;
import com.valravex.wowo.view.utils.RSAUtils;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so builders keep no state between calls; each call
 * creates its own map or JSONObject.
 */
public class ApiParamUtil {

    /**
     * Single-entry map. HashMap accepts a null value, so a null appid stays as a key with a null
     * value instead of being dropped as it would be in the JSONObject builders.
     */
    public static Map<String, String> getAppudapter(String appid) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", appid);
        return map;
    }

    /**
     * 登陆
     *
     * @param phone
     * @param password
     * @param regid
     * @return
     */
    public static RequestBody getLoginBody(String phone, String password, String regid) {
        // Pattern shared by every body builder: Android's JSONObject.put with a null value removes
        // the key, so a null argument just leaves that field out. For example phone "138",
        // password null and regid "r1" give a payload with only phone, regid and log.
        JSONObject json = new JSONObject();

        try {
            json.put("phone", phone);
            json.put("password", password);
            json.put("regid", regid);

            // json() returns a JSONObject, so "log" is nested as an object, not as a quoted
            // string.
            json.put("log", json());
        } catch (JSONException e) {
            // Shared by all body builders: a JSONException skips the remaining puts, but the
            // method still goes on to build a body from whatever keys were added before it.
            e.printStackTrace();
        }

        // Through toJson, so the envelope carries no uid and the key is encrypted with
        // BaseApplication.pulic_key instead of the stored key.
        return toJson(String.valueOf(json), "sign");
    }

    /**
     * 意见反馈
     */
    public static RequestBody geteedbackok(String uid, String content, String img) {
        // The uid is not placed inside the payload; it travels only in the outer envelope that
        // toJsonLogin builds.
        JSONObject json = new JSONObject();

        try {
            json.put("content", content);
            json.put("img", img);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Plain map counterpart of getCodeBody: the same phone and type keys, but no log block and no
     * encryption.
     */
    public static Map<String, String> getCode(String phone, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        return map;
    }

    /**
     * 获取验证码
     */
    public static RequestBody getCodeBody(String phone, String type) {
        // Same phone and type fields as getCode plus the log block, sent without a uid.
        JSONObject json = new JSONObject();

        try {
            json.put("phone", phone);
            json.put("type", type);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * Phone-only variant of getCodeBody; no type key is sent.
     */
    public static RequestBody getCodeBodyyy(String phone) {
        JSONObject json = new JSONObject();

        try {
            json.put("phone", phone);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toJson(String.valueOf(json), "sign");
    }

    /**
     * Only a type string plus the log block, sent without a uid.
     */
    public static RequestBody gettypeall(String type) {
        JSONObject json = new JSONObject();

        try {
            json.put("type", type);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * Body form of getAppudapter: the same appid key, plus the log block, encrypted via toJson.
     */
    public static RequestBody getHomeStarBody(String appid) {
        JSONObject json = new JSONObject();

        try {
            json.put("appid", appid);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * 修改密码
     */
    public static RequestBody getmodificationpwdbody(String uid, String phone, String code_id, String code, String password, String password_a, String password_b) {
        // All three password fields are sent exactly as given; nothing here compares them. The uid
        // stays out of the payload and goes into the envelope.
        JSONObject json = new JSONObject();

        try {
            json.put("phone", phone);
            json.put("code_id", code_id);
            json.put("code", code);
            json.put("password", password);
            json.put("password_a", password_a);
            json.put("password_b", password_b);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Sent via toJson with no uid; a null invite, like any null argument, is simply omitted from
     * the JSON.
     */
    public static RequestBody getEegisterBody(String phone, String password, String invite, String code_id, String code) {
        JSONObject json = new JSONObject();

        try {
            json.put("phone", phone);
            json.put("password", password);
            json.put("invite", invite);
            json.put("code_id", code_id);
            json.put("code", code);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * The phone, code_id, code, password and password_a set of getmodificationpwdbody without
     * password_b, sent via toJson with no uid.
     */
    public static RequestBody getFindpwdBody(String phone, String code_id, String code, String password, String password_a) {
        JSONObject json = new JSONObject();

        try {
            json.put("phone", phone);
            json.put("code_id", code_id);
            json.put("code", code);
            json.put("password", password);
            json.put("password_a", password_a);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * Returns a new empty map on each call, so a caller may add entries without affecting other
     * callers.
     */
    public static Map<String, String> getbanner() {
        Map<String, String> map = new HashMap<>();
        return map;
    }

    /**
     * Payload that contains only the log block, encrypted with the built-in key and no uid.
     */
    public static RequestBody getAllBody() {
        JSONObject json = new JSONObject();

        try {
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * 评论
     */
    public static RequestBody getgetevaluate(String uid, String oid, String type, String tab, String car, String show, String img) {
        // All six values are strings taken as passed, without checks; uid goes only to the
        // envelope.
        JSONObject json = new JSONObject();

        try {
            json.put("oid", oid);

            json.put("type", type);
            json.put("tab", tab);
            json.put("car", car);
            json.put("show", show);
            json.put("img", img);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Empty map, built the same way as getbanner.
     */
    public static Map<String, String> getprotocol() {
        Map<String, String> map = new HashMap<>();
        return map;
    }

    /**
     * Location string plus the log block, sent without a uid.
     */
    public static RequestBody getlocation(String location) {
        JSONObject json = new JSONObject();

        try {
            json.put("location", location);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The serialized payload is written to Logcat under the tag "getlocation param" before it
        // is encrypted.
        Log.e("getlocation param", String.valueOf(json));
        String.valueOf(json);
        return toJson(String.valueOf(json), "sign");
    }

    /**
     * Same payload as getAllBody, but routed through toJsonLogin so the envelope carries uid and
     * the stored public key is used.
     */
    public static RequestBody getAllBodyjm(String uid) {
        JSONObject json = new JSONObject();

        try {

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * page is put as an int, so it appears as a JSON number: page 2 gives "page":2, not
     * "page":"2".
     */
    public static RequestBody getmsglist(String uid, int page) {
        JSONObject json = new JSONObject();

        try {
            json.put("page", page);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * This "data" key belongs to the inner payload; it is separate from the "data" entry that
     * toJsonLogin later places in the envelope.
     */
    public static RequestBody getintegralrecord(String uid, String data, String type) {
        JSONObject json = new JSONObject();

        try {
            json.put("data", data);
            json.put("type", type);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Uses the key "date", while getintegralrecord uses "data" for its first field.
     */
    public static RequestBody gettopup(String uid, String date, int type) {
        JSONObject json = new JSONObject();

        try {
            json.put("date", date);
            // The int type is sent as a JSON number, not a string.
            json.put("type", type);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * 支付
     */
    public static RequestBody getScorePay(String uid, String id, String mode) {
        // id and mode strings plus the log block; uid goes only to the envelope.
        JSONObject json = new JSONObject();

        try {
            json.put("id", id);
            json.put("mode", mode);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * 打赏
     */
    public static RequestBody getDsPay(String uid, String oid, String type, String price) {
        // price is a String, so it is sent as a JSON string with no numeric formatting applied.
        JSONObject json = new JSONObject();

        try {
            json.put("oid", oid);
            json.put("type", type);
            json.put("price", price);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * 核对
     */
    public static RequestBody getordercheck(String uid, String oid, String check, String content, String img) {
        // Four string fields plus the log block, sent via toJsonLogin.
        JSONObject json = new JSONObject();

        try {
            json.put("oid", oid);
            json.put("check", check);
            json.put("content", content);
            json.put("img", img);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Coordinates arrive and are sent as strings, not JSON numbers, and without a uid.
     */
    public static RequestBody getmansion(String latitude, String longitude) {
        JSONObject json = new JSONObject();

        try {
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * The payload holds only the log block; the uid argument reaches the server only through the
     * envelope.
     */
    public static RequestBody getuid(String uid) {
        JSONObject json = new JSONObject();

        try {


            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * sid plus the log block, with uid in the envelope.
     */
    public static RequestBody getupdatastuatus(String uid, String sid) {
        JSONObject json = new JSONObject();

        try {
            json.put("sid", sid);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Empty map, new on each call.
     */
    public static Map<String, String> gethead() {
        Map<String, String> map = new HashMap<>();

        return map;
    }

    /**
     * Single "id" entry.
     */
    public static Map<String, String> getheadHtml(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    /**
     * The map holds only strings, so the int page is stored as text: 3 becomes "3".
     */
    public static Map<String, String> getpage(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        return map;
    }

    /**
     * Unlike getpage, page stays a JSON number inside the encrypted payload.
     */
    public static RequestBody getPageBody(int page) {
        JSONObject json = new JSONObject();

        try {
            json.put("page", page);


            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toJson(String.valueOf(json), "sign");
    }

    /**
     * location string and numeric page, sent without a uid.
     */
    public static RequestBody getgroom(String location, int page) {
        JSONObject json = new JSONObject();

        try {
            json.put("location", location);
            json.put("page", page);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toJson(String.valueOf(json), "sign");
    }

    /**
     * uid and token go in plain in this map, unlike the body builders where uid sits only in the
     * envelope.
     */
    public static Map<String, String> getuser(String uid, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        return map;
    }

    /**
     * The "sign" entry here is the caller's own value; it has no link to the sign computed by
     * toJson and toJsonLogin, which this map never passes through.
     */
    public static Map<String, String> getusermodification(String uid, String openid, String avatar, String phone, String name, String sex, String age, String sign) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("avatar", avatar);
        map.put("phone", phone);
        map.put("name", name);
        map.put("sex", sex);
        map.put("age", age);
        map.put("sign", sign);

        return map;
    }

    /**
     * The uid and openid pair that several map builders below start from.
     */
    public static Map<String, String> getuseraddress(String uid, String openid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        return map;
    }

    /**
     * Adds id to the uid and openid pair.
     */
    public static Map<String, String> getaddressdefault(String uid, String openid, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("id", id);
        return map;
    }

    /**
     * Same keys as getusershoporder; only the method name differs.
     */
    public static Map<String, String> getusercarorder(String uid, String openid, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("type", type);
        return map;
    }

    public static Map<String, String> getusershoporder(String uid, String openid, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("type", type);
        return map;
    }

    /**
     * Like getusershoporder with page added, already as a string.
     */
    public static Map<String, String> getusershoporderpage(String uid, String openid, String type, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("type", type);
        map.put("page", page);
        return map;
    }

    /**
     * 更改收货
     */
    public static RequestBody getaddressdeit(String uid, String id, String name, String phone, String area, String address, String di) {
        // The di argument is sent under the key "default"; id is sent alongside the other address
        // fields.
        JSONObject json = new JSONObject();

        try {
            json.put("id", id);
            json.put("name", name);
            json.put("phone", phone);
            json.put("area", area);
            json.put("address", address);
            json.put("default", di);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Same fields as getaddressdeit without id, with di under the same "default" key.
     */
    public static RequestBody getaddress(String uid, String name, String phone, String area, String address, String di) {
        JSONObject json = new JSONObject();

        try {
            json.put("name", name);
            json.put("phone", phone);
            json.put("area", area);
            json.put("address", address);
            json.put("default", di);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Empty map, new on each call.
     */
    public static Map<String, String> getrecommend() {
        Map<String, String> map = new HashMap<>();
        return map;
    }

    /**
     * Five card and identity fields taken as passed, plus the log block; uid only in the envelope.
     */
    public static RequestBody getaddcard(String uid, String name, String id_card, String bank_id, String id_bank, String bank_img) {
        JSONObject json = new JSONObject();

        try {
            json.put("name", name);
            json.put("id_card", id_card);
            json.put("bank_id", bank_id);
            json.put("id_bank", id_bank);
            json.put("bank_img", bank_img);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * The call argument is sent under the key "phone".
     */
    public static RequestBody getjoinus(String uid, String name, String call) {
        JSONObject json = new JSONObject();

        try {
            json.put("name", name);
            json.put("phone", call);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * password, money and bank_id are all strings; money is neither parsed nor formatted here.
     */
    public static RequestBody getuser_sum(String uid, String password, String money, String bank_id) {
        JSONObject json = new JSONObject();

        try {
            json.put("password", password);
            json.put("money", money);
            json.put("bank_id", bank_id);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * uid, openid and groupid as plain map entries.
     */
    public static Map<String, String> getinvitataionnumber(String uid, String openid, String groupid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("groupid", groupid);
        return map;
    }

    /**
     * uid is put both inside the encrypted payload and, by toJsonLogin, in the envelope. Each of
     * the other eighteen arguments maps onto a key of the same name, and any null among them is
     * left out of the payload.
     */
    public static RequestBody getcarpay(String uid, String aid, String cid, String qid, String sid, String yid, String mid, String serve, String pay_type, String pay_score, String my_gps, String my_long_lat, String car_gps, String car_long_lat, String car_photo, String c_time, String u_remark, String type, String order_type) {
        JSONObject json = new JSONObject();

        try {
            json.put("uid", uid);
            json.put("aid", aid);
            json.put("cid", cid);
            json.put("qid", qid);
            json.put("sid", sid);
            json.put("yid", yid);
            json.put("mid", mid);

            json.put("serve", serve);
            json.put("pay_type", pay_type);
            json.put("pay_score", pay_score);
            json.put("my_gps", my_gps);
            json.put("my_long_lat", my_long_lat);
            json.put("car_gps", car_gps);
            json.put("car_long_lat", car_long_lat);
            json.put("car_photo", car_photo);
            json.put("c_time", c_time);
            json.put("u_remark", u_remark);
            json.put("type", type);
            json.put("order_type", order_type);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * total_fee is a double turned into text by String.valueOf, so 12.5 gives "12.5", 10 gives
     * "10.0" and 12345678.0 gives "1.2345678E7".
     */
    public static Map<String, String> getfundpay(String user_id, String title, double total_fee, String timeStamp, String randomStr, String sign) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("title", title);
        map.put("total_fee", String.valueOf(total_fee));
        map.put("timeStamp", timeStamp);
        map.put("randomStr", randomStr);
        map.put("sign", sign);
        return map;
    }

    /**
     * uid appears both inside the payload and in the envelope, as in getcarpay.
     */
    public static RequestBody getcarpaycx(String uid, String oid, String pay) {
        JSONObject json = new JSONObject();

        try {
            json.put("uid", uid);
            json.put("oid", oid);
            json.put("pay", pay);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * money arrives as a string and is stored unchanged, unlike the double total_fee of
     * getfundpay.
     */
    public static Map<String, String> getmyman(String user_id, String title, String money, String desc, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("title", title);
        map.put("money", money);
        map.put("desc", desc);
        map.put("name", name);
        return map;
    }

    /**
     * Single "user_id" entry.
     */
    public static Map<String, String> getHeadPoto(String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        return map;
    }

    /**
     * user_id, add_id and gstr stored as given.
     */
    public static Map<String, String> getorder(String user_id, String add_id, String gstr) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("add_id", add_id);
        map.put("gstr", gstr);
        return map;
    }


    /**
     * Seven string entries; num and yunfei are stored without conversion or checks.
     */
    public static Map<String, String> getorderlj(String user_id, String add_id, String id, String attr, String specification, String num, String yunfei) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("add_id", add_id);
        map.put("id", id);
        map.put("attr", attr);
        map.put("specification", specification);
        map.put("num", num);
        map.put("yunfei", yunfei);
        return map;
    }

    /**
     * id plus the log block, with uid in the envelope.
     */
    public static RequestBody getidall(String uid, String id) {
        JSONObject json = new JSONObject();

        try {
            json.put("id", id);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * 银行卡
     */
    public static RequestBody getBrankId(String id) {
        // id plus the log block sent via toJson, so there is no uid and the built-in public key is
        // used.
        JSONObject json = new JSONObject();

        try {

            json.put("id", id);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * 支付
     */
    public static Map<String, String> getwxpay(String title, String order_number, double total_fee, String timeStamp, String randomStr, String sign, String userid) {
        // Same String.valueOf(double) conversion as getfundpay, so 0.01 becomes "0.01"; the userid
        // parameter is stored under the key "user_id".
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("order_number", order_number);
        map.put("total_fee", String.valueOf(total_fee));
        map.put("timeStamp", timeStamp);
        map.put("randomStr", randomStr);
        map.put("sign", sign);
        map.put("user_id", userid);
        return map;
    }

    public static Map<String, String> getusermodify(String user_id, String username, String mobile, int sex, String birthday, String koseki
            , String addr, String self_intro, String exper, String identity, String intime, String video_link) {
        // sex is an int stored as text, so 1 becomes "1"; every other value is stored exactly as
        // passed.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("username", username);
        map.put("mobile", mobile);
        map.put("sex", String.valueOf(sex));
        map.put("birthday", birthday);
        map.put("koseki", koseki);

        map.put("addr", addr);
        map.put("self_intro", self_intro);
        map.put("exper", exper);
        map.put("identity", identity);
        map.put("intime", intime);

        map.put("video_link", video_link);
        return map;
    }


    /**
     * Same fields as getaddvehiclemodification without id; isDefault is sent under the key
     * "default".
     */
    public static RequestBody getaddvehicle(String uid, String car_id, String mark, String color, String isDefault) {
        JSONObject json = new JSONObject();

        try {
            json.put("car_id", car_id);
            json.put("mark", mark);
            json.put("color", color);
            json.put("default", isDefault);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Adds id to the getaddvehicle fields; isDefault again goes under "default".
     */
    public static RequestBody getaddvehiclemodification(String uid, String id, String car_id, String mark, String color, String isDefault) {
        JSONObject json = new JSONObject();

        try {
            json.put("id", id);
            json.put("car_id", car_id);
            json.put("mark", mark);
            json.put("color", color);
            json.put("default", isDefault);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * uid, openid and avatar as plain entries.
     */
    public static Map<String, String> getuseravatar(String uid, String openid, String avatar) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("avatar", avatar);

        return map;
    }

    /**
     * uid, openid, qid and sid as plain entries.
     */
    public static Map<String, String> getusercode(String uid, String openid, String qid, String sid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("qid", qid);
        map.put("sid", sid);

        return map;
    }

    /**
     * The four ids are sent under their own names plus the log block; uid goes only to the
     * envelope.
     */
    public static RequestBody getCarPriceBody(String uid, String aid, String cid, String qid, String sid) {
        JSONObject json = new JSONObject();

        try {

            json.put("cid", cid);
            json.put("aid", aid);
            json.put("qid", qid);
            json.put("sid", sid);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Body form of getspecprice: the same five keys plus the log block, via toJson with no uid.
     */
    public static RequestBody GoodsSpecPrice(String sid, String aid, String bid, String cid, String pid) {
        JSONObject json = new JSONObject();

        try {
            json.put("sid", sid);
            json.put("aid", aid);
            json.put("bid", bid);
            json.put("cid", cid);
            json.put("pid", pid);


            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * type and key strings plus the log block, with uid in the envelope.
     */
    public static RequestBody geteditUserData(String uid, String type, String key) {
        JSONObject json = new JSONObject();

        try {
            json.put("type", type);
            json.put("key", key);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * uid, openid and phone as plain entries.
     */
    public static Map<String, String> getsscarbeauty(String uid, String openid, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("phone", phone);

        return map;
    }

    /**
     * uid, openid, wsn and pay as plain entries.
     */
    public static Map<String, String> getpaywx(String uid, String openid, String wsn, String pay) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("wsn", wsn);
        map.put("pay", pay);
        return map;
    }

    /**
     * Single "token" entry.
     */
    public static Map<String, String> getVersionUpdate(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);

        return map;
    }

    /**
     * Single "id" entry.
     */
    public static Map<String, String> getAPPPAY(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    /**
     * Same keys as getpaystatus.
     */
    public static Map<String, String> getorderdetails(String uid, String openid, String wsn) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("wsn", wsn);
        return map;
    }

    /**
     * uid, openid and oid as plain entries.
     */
    public static Map<String, String> getorderccclean(String uid, String openid, String oid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("oid", oid);
        return map;
    }

    public static Map<String, String> getpaystatus(String uid, String openid, String wsn) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("wsn", wsn);
        return map;
    }

    /**
     * Body form of getpaystatus: only wsn goes in the payload, uid moves to the envelope and
     * openid is not sent.
     */
    public static RequestBody getPayStatusBody(String uid, String wsn) {
        JSONObject json = new JSONObject();

        try {

            json.put("wsn", wsn);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * uid, openid and status as plain entries.
     */
    public static Map<String, String> getmsg(String uid, String openid, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("status", status);
        return map;
    }

    /**
     * money and mode are stored as the strings passed in.
     */
    public static Map<String, String> getrechargego(String uid, String openid, String money, String mode) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("money", money);
        map.put("mode", mode);
        return map;
    }

    /**
     * uid, openid and sid as plain entries.
     */
    public static Map<String, String> getsearch_scoreturn(String uid, String openid, String sid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("sid", sid);
        return map;
    }

    /**
     * Single "sid" entry; shopdatax builds the same map.
     */
    public static Map<String, String> shopdata(String sid) {
        Map<String, String> map = new HashMap<>();
        map.put("sid", sid);
        return map;
    }

    /**
     * oid and kid plus the log block, with uid in the envelope.
     */
    public static RequestBody getcarorderclean(String uid, String oid, String kid) {
        JSONObject json = new JSONObject();

        try {

            json.put("oid", oid);
            json.put("kid", kid);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    public static RequestBody getShopDetailsBody(String sid) {
        JSONObject json = new JSONObject();
        try {
            // This builder has no uid, so it uses toJson.
            json.put("sid", sid);
            json.put("log", json());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * Same payload as getShopDetailsBody, but via toJsonLogin, so uid and the stored key are used.
     */
    public static RequestBody getShopDetailsjmBody(String uid, String sid) {
        JSONObject json = new JSONObject();
        try {
            json.put("sid", sid);
            json.put("log", json());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Produces the same map as shopdata.
     */
    public static Map<String, String> shopdatax(String sid) {
        Map<String, String> map = new HashMap<>();
        map.put("sid", sid);
        return map;
    }

    /**
     * Six entries, all strings stored as passed.
     */
    public static Map<String, String> getturn_scoreturn(String uid, String openid, String sid, String money, String type, String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("sid", sid);
        map.put("money", money);
        map.put("type", type);
        map.put("remark", remark);
        return map;
    }

    /**
     * uid is placed in the payload as well as in the envelope; list, score and price are strings,
     * so any structure inside list is sent as plain text.
     */
    public static RequestBody getallshoppay(String uid, String list, String aid, String pay, String score, String price) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("list", list);
            json.put("aid", aid);
            json.put("pay", pay);
            json.put("score", score);
            json.put("price", price);
            json.put("log", json());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Single "type" entry.
     */
    public static Map<String, String> getdiscoverlist(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        return map;
    }

    /**
     * uid, openid and pid as plain entries.
     */
    public static Map<String, String> getshopsortgood(String uid, String openid, String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("pid", pid);
        return map;
    }

    /**
     * Sent via toJson, so no uid is attached.
     */
    public static RequestBody getshopsortgoodbody(String pid, int page) {
        JSONObject json = new JSONObject();

        try {
            // page is sent as a JSON number.
            json.put("pid", pid);
            json.put("page", page);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toJson(String.valueOf(json), "sign");
    }

    /**
     * oid plus the log block, with uid in the envelope.
     */
    public static RequestBody getOrderDetailsBody(String uid, String oid) {
        JSONObject json = new JSONObject();

        try {
            json.put("oid", oid);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    public static RequestBody getorderall(String uid, String type, int page) {
        JSONObject json = new JSONObject();

        try {
            // page is sent as a JSON number.
            json.put("type", type);
            json.put("page", page);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Same payload as getSearchBody: key plus the log block via toJson.
     */
    public static RequestBody getAllkey(String key) {
        JSONObject json = new JSONObject();

        try {
            json.put("key", key);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * gid plus the log block, sent without a uid.
     */
    public static RequestBody getshopsortwithingoodbody(String gid) {
        JSONObject json = new JSONObject();

        try {
            json.put("gid", gid);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * Same gid payload as getshopsortwithingoodbody, but sent via toJsonLogin with uid in the
     * envelope.
     */
    public static RequestBody getgidall(String uid, String gid) {
        JSONObject json = new JSONObject();

        try {
            json.put("gid", gid);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    public static RequestBody getCartNumberSid(String uid, String gid, String num) {
        JSONObject json = new JSONObject();
        try {
            // num stays a string.
            json.put("gid", gid);
            json.put("num", num);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * gid plus a numeric page, with uid in the envelope.
     */
    public static RequestBody getuserInviteList(String uid, String gid, int page) {
        JSONObject json = new JSONObject();

        try {
            json.put("gid", gid);
            json.put("page", page);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Sent via toJson with no uid.
     */
    public static RequestBody getshopnewandhotBody(String did, int page, int listnumber) {
        JSONObject json = new JSONObject();

        try {
            // listnumber is sent as "list". Both page and list are JSON numbers.
            json.put("did", did);
            json.put("page", page);
            json.put("list", listnumber);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * Like getshopnewandhotBody without the list count.
     */
    public static RequestBody getShopGoodsAllBody(String did, int page) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", did);
            json.put("page", page);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * did plus the log block only.
     */
    public static RequestBody getShopDataBody(String did) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", did);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * uid, openid and sid as plain entries.
     */
    public static Map<String, String> getshopgoodsadd(String uid, String openid, String sid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("sid", sid);
        return map;
    }

    /**
     * number is sent under "num", the same key that getCartNumberSid uses.
     */
    public static RequestBody getshopgoodsaddnew(String uid, String sid, String gid, String number) {
        JSONObject json = new JSONObject();

        try {
            json.put("sid", sid);
            json.put("gid", gid);
            json.put("num", number);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Here the count uses the key "number", not the "num" of the body builders.
     */
    public static Map<String, String> getshopgoodsdel(String uid, String openid, String id, String number) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", openid);
        map.put("id", id);
        map.put("number", number);
        return map;
    }

    /**
     * 搜索接口
     *
     * @param key
     * @return
     */
    public static Map<String, String> getsearch(String key) {
        // Plain map form of the key that getSearchBody encrypts.
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        return map;
    }

    /**
     * key plus the log block via toJson with no uid.
     */
    public static RequestBody getSearchBody(String key) {
        JSONObject json = new JSONObject();

        try {
            json.put("key", key);
            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJson(String.valueOf(json), "sign");
    }

    /**
     * code plus the log block, with uid in the envelope.
     */
    public static RequestBody getcdk(String uid, String code) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);

            json.put("log", json());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return toJsonLogin(String.valueOf(json), "sign", uid);
    }

    /**
     * Single "type" entry.
     */
    public static Map<String, String> getlist(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        return map;
    }

    /**
     * Map form of GoodsSpecPrice with the same five keys.
     */
    public static Map<String, String> getspecprice(String sid, String aid, String bid, String cid, String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("sid", sid);
        map.put("aid", aid);
        map.put("bid", bid);
        map.put("cid", cid);
        map.put("pid", pid);
        return map;
    }


    /**
     * AES-encrypts the payload, RSA-encrypts the AES key with the built-in public key
     * and wraps both as Base64-encoded JSON.
     */
    public static RequestBody toJson(String json, String sign) {
        // Read once into a local so the value that ends up in sign and the key used for data come
        // from the same read of BaseApplication.asekey.
        String mToken = BaseApplication.asekey;

        try {
            // The sign argument is reassigned: the envelope gets the output of
            // RSAUtils.encryptByPublicKey on mToken with BaseApplication.pulic_key. If that call
            // throws, sign keeps the caller's value, which is the literal "sign" for every builder
            // here.
            sign = RSAUtils.encryptByPublicKey(mToken, BaseApplication.pulic_key);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        String data = null;
        try {

            // The serialized payload goes to AesUtils.encryptw with mToken as its key argument;
            // any exception leaves data null.
            data = AesUtils.encryptw(json, mToken);

        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        // Gson omits map entries whose value is null by default, so a failed encryption gives an
        // envelope with no "data" key at all, not "data":null. HashMap does not fix key order, so
        // the order of entries in the text is not guaranteed.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("data", data);
        dataMap.put("sign", sign);
        String loginString = new Gson().toJson(dataMap);

        // The request body is the Base64Utils.encodeStr output of the whole envelope, not the JSON
        // text itself, although the media type is declared as application/json.
        String subLoginString = Base64Utils.encodeStr(loginString);
        // Because the media type names a charset, OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), subLoginString);

        return body;
    }

    /**
     * Same as {@link #toJson(String, String)}, but uses the stored public key and adds the uid.
     */
    public static RequestBody toJsonLogin(String json, String sign, String uid) {
        // Same single read of asekey as in toJson, for the same reason.
        String mToken = BaseApplication.asekey;
        // The PEM header and footer markers are stripped so only the encoded key body goes to
        // RSAUtils; any line breaks inside it are left as they are.
        String pul = PreferencesManager.getString("publickey").replaceAll("-----BEGIN PUBLIC KEY-----", "").replaceAll("-----END PUBLIC KEY-----", "");

        try {
            // As in toJson, a failure here leaves sign as the caller's value.
            sign = RSAUtils.encryptByPublicKey(mToken, pul);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        String data = null;
        try {

            data = AesUtils.encryptw(json, mToken);

        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        Map<String, Object> dataMap = new HashMap<>();
        // uid is the only entry toJson lacks; a null uid is dropped by Gson like a null data
        // value, giving an envelope with the same keys as toJson's.
        dataMap.put("uid", uid);


        dataMap.put("data", data);
        dataMap.put("sign", sign);
        String loginString = new Gson().toJson(dataMap);
        // Same encoding and media type as toJson.
        String subLoginString = Base64Utils.encodeStr(loginString);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), subLoginString);

        return body;

    }

    /**
     * Builds the device and app block that every body builder nests under "log". Values are read
     * fresh on each call from PreferencesManager ("uuid", "network") and from BaseApplication
     * fields, so the block reflects their state when the body is built. A null value removes that
     * key, as JSONObject.put does for any null.
     */
    public static Object json() {

        JSONObject json2 = new JSONObject();
        try {
            json2.put("uuid", PreferencesManager.getString("uuid"));
            json2.put("os", BaseApplication.os);
            json2.put("msgid", BaseApplication.msgid);
            json2.put("network", PreferencesManager.getString("network"));
            // version gets a fixed text prefix before BaseApplication.version while build gets the
            // bare value: if version is "3.2", build is "3.2" and version is the prefix followed
            // by 3.2.
            json2.put("version", "用户端" + BaseApplication.version);
            json2.put("build", BaseApplication.version);
        } catch (JSONException e) {
            // On failure the partly filled block is still returned and nested under "log".
            e.printStackTrace();
        }

        return json2;

    }
}
