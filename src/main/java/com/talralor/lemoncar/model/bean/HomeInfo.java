/*
 * Plain mutable holder for several int counters, two rate strings and a long start time, each
 * stored unchanged by its setter with no validation and nothing derived from anything else.
 */
package com.talralor.lemoncar.model.bean;

public class HomeInfo {
    private int siteVal;
    private int cityVal;
    private int newCarSum;
    /**
     * Both rates are kept as text rather than numbers, so no parsing, rounding or range check
     * happens here, and an unset rate reads as null.
     */
    private String successRate;
    private String replaceRate;
    private int cityCount;
    private int auctionCount;
    /**
     * A long, unlike the int counters, so values beyond int range fit; it reads as 0 until set.
     */
    private long startTime;

    public int getSiteVal() {
        return siteVal;
    }

    public void setSiteVal(int siteVal) {
        this.siteVal = siteVal;
    }

    public int getCityVal() {
        return cityVal;
    }

    public void setCityVal(int cityVal) {
        this.cityVal = cityVal;
    }

    public int getNewCarSum() {
        return newCarSum;
    }

    public void setNewCarSum(int newCarSum) {
        this.newCarSum = newCarSum;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public String getReplaceRate() {
        return replaceRate;
    }

    public void setReplaceRate(String replaceRate) {
        this.replaceRate = replaceRate;
    }

    public int getCityCount() {
        return cityCount;
    }

    public void setCityCount(int cityCount) {
        this.cityCount = cityCount;
    }

    public int getAuctionCount() {
        return auctionCount;
    }

    public void setAuctionCount(int auctionCount) {
        this.auctionCount = auctionCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
