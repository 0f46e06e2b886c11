/*
 * Read-only result of saveBidPrice, carrying the maximum price as an int.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 出价结果
 */
public class BidResultInfo {
    private int maxPrice;

    public int getMaxPrice() {
        return maxPrice;
    }
}
