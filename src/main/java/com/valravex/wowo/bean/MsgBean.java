/*
 * Mutable single-message holder whose setter returns this so calls can be chained.
 */
package com.valravex.wowo.bean;

public class MsgBean {
    public String getMsg() {
        return msg;
    }

    public MsgBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    private String msg;

    public MsgBean(String msg) {
        this.msg = msg;
    }
}
