/*
 * Plain data holder pairing a countdown id with an auction end time kept as a long; getters and
 * setters only, and both read 0 until set.
 */
package com.talralor.lemoncar.model.bean;

public class BaseCountDownInfo {

    /**
     * auctionEndTime : 1578435300000
     * countDownId : 39
     */

    private long auctionEndTime;
    private int countDownId;

    public long getAuctionEndTime() {
        return auctionEndTime;
    }

    public void setAuctionEndTime(long auctionEndTime) {
        this.auctionEndTime = auctionEndTime;
    }

    public int getCountDownId() {
        return countDownId;
    }

    public void setCountDownId(int countDownId) {
        this.countDownId = countDownId;
    }
}
