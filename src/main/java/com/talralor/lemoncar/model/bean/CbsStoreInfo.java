/*
 * Carries the price as a raw String, not parsed into a number.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 查博士费用
 */
public class CbsStoreInfo {
    private String price;

    public String getPrice() {
        return price;
    }
}
