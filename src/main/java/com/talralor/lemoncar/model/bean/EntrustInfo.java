/*
 * Holds the entrusted amount as a String and an integer status, with no interpretation of either
 * here.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 委托出价
 */
public class EntrustInfo {
    private String entrustPrice;
    private int status;

    public String getEntrustPrice() {
        return entrustPrice;
    }

    public int getStatus() {
        return status;
    }
}
