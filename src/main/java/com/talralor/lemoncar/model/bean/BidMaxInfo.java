/*
 * Data holder for a bidder's own offer against the current highest price, together with a reserve
 * price, status text and end time; getters and setters only.
 */
package com.talralor.lemoncar.model.bean;

public class BidMaxInfo {

    /**
     * myPrice : 1000
     * maxPrice : 5000
     * status : on:竞拍中,in:拍车成功,out:拍车失败
     * outReserve : 未保留价
     * auctionEndTime :
     */

    //报价
    private int myPrice;
    //最高价
    private int maxPrice;
    //保留价
    private int reservePrice;
    //状态on:竞拍中,in:拍车成功,out:拍车失败
    private String status;
    //未保留价
    private String outReserve;
    //结束时间
    private long auctionEndTime;

    /**
     * reservePrice has no entry in the sample above and reads 0 until setReservePrice is called.
     */
    public int getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(int reservePrice) {
        this.reservePrice = reservePrice;
    }

    public int getMyPrice() {
        return myPrice;
    }

    public void setMyPrice(int myPrice) {
        this.myPrice = myPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * status is a String, so the on, in and out codes listed above must be matched with equals; it
     * is null if never set.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOutReserve() {
        return outReserve;
    }

    public void setOutReserve(String outReserve) {
        this.outReserve = outReserve;
    }

    /**
     * The sample leaves the end time blank; as a long it reads 0 when unset.
     */
    public long getAuctionEndTime() {
        return auctionEndTime;
    }

    public void setAuctionEndTime(long auctionEndTime) {
        this.auctionEndTime = auctionEndTime;
    }
}
