/*
 * Holds the fields of a push message's extra JSON: an object id, an object type and a reserved
 * string. The receiver parses the extra into this class with Gson, then parses the reserved string
 * again into the nested JPushData. Gson matches JSON keys to these field names, so renaming a
 * field changes which key it reads. Both classes are Serializable, so a JPushInfo can travel as an
 * Intent extra.
 */
package com.talralor.lemoncar.jpush;

import java.io.Serializable;

public class JPushInfo implements Serializable {
    private String openObjId;
    /**
     * The receiver compares this as text against "1" to "8" to choose the screen to open; null or
     * any other value opens only the main screen.
     */
    private String openObjType;
    /**
     * Holds a second JSON document as a plain string, decoded on its own into JPushData.
     */
    private String reserved;

    public String getOpenObjId() {
        return openObjId;
    }

    public void setOpenObjId(String openObjId) {
        this.openObjId = openObjId;
    }

    public String getOpenObjType() {
        return openObjType;
    }

    public void setOpenObjType(String openObjType) {
        this.openObjType = openObjType;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    /**
     * Decoded from the reserved string of a custom message and posted on RxBus. Keys missing from
     * that JSON leave their fields at the Java defaults, 0 or null.
     */
    public static class JPushData implements Serializable{

        private String maxPriceUserId;
        /**
         * The receiver copies this into Constant.currentTime only when it is non-zero, so 0 stands
         * for "not sent".
         */
        private long serverTime;
        private long auctionEndTime;
        private String autoId;
        private int maxPrice;
        private long auctionStartTime;
        private int startingPrice;
        private int status;

        public String getMaxPriceUserId() {
            return maxPriceUserId;
        }

        public void setMaxPriceUserId(String maxPriceUserId) {
            this.maxPriceUserId = maxPriceUserId;
        }

        public long getServerTime() {
            return serverTime;
        }

        public void setServerTime(long serverTime) {
            this.serverTime = serverTime;
        }

        public long getAuctionEndTime() {
            return auctionEndTime;
        }

        public void setAuctionEndTime(long auctionEndTime) {
            this.auctionEndTime = auctionEndTime;
        }

        public String getAutoId() {
            return autoId;
        }

        public void setAutoId(String autoId) {
            this.autoId = autoId;
        }

        public int getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(int maxPrice) {
            this.maxPrice = maxPrice;
        }

        public long getAuctionStartTime() {
            return auctionStartTime;
        }

        public void setAuctionStartTime(long auctionStartTime) {
            this.auctionStartTime = auctionStartTime;
        }

        public int getStartingPrice() {
            return startingPrice;
        }

        public void setStartingPrice(int startingPrice) {
            this.startingPrice = startingPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
