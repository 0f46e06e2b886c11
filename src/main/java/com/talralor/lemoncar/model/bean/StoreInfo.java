/*
 * Store record with read-only name and address strings.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 门店
 */
public class StoreInfo {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
