/*
 * Carries the values of one payment: a payment type fixed at construction, plus an amount, an
 * order number and an id set through chainable setters, e.g. new
 * PayBean(type).setPay("10").setWsn(sn).setOid(id). Fields left unset stay null.
 */
package com.valravex.wowo.bean;

public class PayBean {
    private String pay_type;
    //支付金额
    private String pay;
    //订单号
    private String wsn;
    //id
    private String oid;

    /**
     * This is the only constructor, so every instance needs a pay_type up front.
     */
    public PayBean(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    public PayBean setPay_type(String pay_type) {
        this.pay_type = pay_type;
        return this;
    }

    public String getPay() {
        return pay;
    }

    public PayBean setPay(String pay) {
        this.pay = pay;
        return this;
    }

    public String getWsn() {
        return wsn;
    }

    public PayBean setWsn(String wsn) {
        this.wsn = wsn;
        return this;
    }

    public String getOid() {
        return oid;
    }

    public PayBean setOid(String oid) {
        this.oid = oid;
        return this;
    }
}
