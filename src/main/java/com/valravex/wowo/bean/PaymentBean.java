package com.valravex.wowo.bean;

/**
 * Gson-mapped payment-method entry (api/index/get_app_pay); no caller reads a field yet, so it
 * carries none.
 */
public class PaymentBean {
}
