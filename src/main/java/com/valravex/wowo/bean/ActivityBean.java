package com.valravex.wowo.bean;

/**
 * Gson-mapped entry of the group-buy goods list (api/shopindex/shop_pt_goods); no caller reads a
 * field yet, so it carries none.
 */
public class ActivityBean {

    /**
     * One spec entry of an activity goods item; only named as a list element type by the spec
     * popups, which never fill or read it.
     */
    public static class SpecBean {
    }
}
