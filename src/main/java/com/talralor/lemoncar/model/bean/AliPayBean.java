/*
 * Carries one string from the payment-info calls and has no setter.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 支付宝下单信息
 */
public class AliPayBean {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
