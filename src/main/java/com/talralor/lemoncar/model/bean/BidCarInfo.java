/*
 * Data holder for one page of auction car listings: a count plus a list of BidCarBean rows, each a
 * flat set of fields with getters and setters and no logic. Numeric-looking values such as score,
 * ranks and top price are kept as strings, so callers parse them before any arithmetic.
 */
package com.talralor.lemoncar.model.bean;

import java.util.ArrayList;

/**
 * 车辆竞拍列表
 */
public class BidCarInfo {

    /**
     * count : 100
     */

    private int count;
    /**
     * Null until setList runs or something fills it; count is a separate field and is not derived
     * from the list size.
     */
    private ArrayList<BidCarBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<BidCarBean> getList() {
        return list;
    }

    public void setList(ArrayList<BidCarBean> list) {
        this.list = list;
    }

    /**
     * One listing row; carAutoNo, mainPhoto and id have no entry in the sample above, while every
     * sample key has a field of the same name.
     */
    public static class BidCarBean {
        /**
         * autoStatus : 2
         * autoStatusCn : 竞拍中
         * addFee : 1000
         * auctionStartTime : 1576713600000
         * reportScore : 9.02
         * reportColligationRanks : 16.66%
         * vehicleAttributionCity : 北京市-北京市
         * reportServicingRanks : 5.88%
         * autoInfoName : 2013款 2.4L 手自一体 GLX-i精英型 国IV
         * bidFee : 200
         * auctionId : 58
         * maxPrice : 0.02
         * auctionEndTime : 1578819300000
         * mileage : 1000
         * status
         */

        private int autoStatus;
        /**
         * Text form of autoStatus, as code 2 goes with 竞拍中 in the sample; the two are stored
         * independently and nothing keeps them in step.
         */
        private String autoStatusCn;
        private String carAutoNo;
        private int addFee;
        private long auctionStartTime;
        /**
         * Held as text: the sample score 9.02 and ranks such as 16.66% carry a decimal point and a
         * percent sign, so a caller needing a number must strip the % and parse.
         */
        private String reportScore;
        private String reportColligationRanks;
        private String mainPhoto;
        private String vehicleAttributionCity;
        private String reportServicingRanks;
        private String autoInfoName;
        private int bidFee;
        /**
         * auctionId is a String although the sample value is 58, so it compares as text, as does
         * id.
         */
        private String auctionId;
        private String id;
        /**
         * Top price as text, sample 0.02; unlike BidMaxInfo.maxPrice, which is an int.
         */
        private String maxPrice;
        /**
         * Start and end times are longs because 13-digit values such as 1578819300000 exceed the
         * int limit of 2147483647 and would overflow.
         */
        private long auctionEndTime;
        /**
         * long, sample 1000; reads 0 if never set.
         */
        private long mileage;
        private int status;

        public String getAuctionId() {
            return auctionId;
        }

        public void setAuctionId(String auctionId) {
            this.auctionId = auctionId;
        }

        public int getAutoStatus() {
            return autoStatus;
        }

        public void setAutoStatus(int autoStatus) {
            this.autoStatus = autoStatus;
        }

        public String getAutoStatusCn() {
            return autoStatusCn;
        }

        public void setAutoStatusCn(String autoStatusCn) {
            this.autoStatusCn = autoStatusCn;
        }

        public String getCarAutoNo() {
            return carAutoNo;
        }

        public void setCarAutoNo(String carAutoNo) {
            this.carAutoNo = carAutoNo;
        }

        public long getAuctionStartTime() {
            return auctionStartTime;
        }

        public void setAuctionStartTime(long auctionStartTime) {
            this.auctionStartTime = auctionStartTime;
        }

        public String getReportScore() {
            return reportScore;
        }

        public void setReportScore(String reportScore) {
            this.reportScore = reportScore;
        }

        public String getReportColligationRanks() {
            return reportColligationRanks;
        }

        public void setReportColligationRanks(String reportColligationRanks) {
            this.reportColligationRanks = reportColligationRanks;
        }

        public String getMainPhoto() {
            return mainPhoto;
        }

        public void setMainPhoto(String mainPhoto) {
            this.mainPhoto = mainPhoto;
        }

        public int getAddFee() {
            return addFee;
        }

        public void setAddFee(int addFee) {
            this.addFee = addFee;
        }

        public String getVehicleAttributionCity() {
            return vehicleAttributionCity;
        }

        public void setVehicleAttributionCity(String vehicleAttributionCity) {
            this.vehicleAttributionCity = vehicleAttributionCity;
        }

        public String getReportServicingRanks() {
            return reportServicingRanks;
        }

        public void setReportServicingRanks(String reportServicingRanks) {
            this.reportServicingRanks = reportServicingRanks;
        }

        public String getAutoInfoName() {
            return autoInfoName;
        }

        public void setAutoInfoName(String autoInfoName) {
            this.autoInfoName = autoInfoName;
        }

        public int getBidFee() {
            return bidFee;
        }

        public void setBidFee(int bidFee) {
            this.bidFee = bidFee;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public long getAuctionEndTime() {
            return auctionEndTime;
        }

        public void setAuctionEndTime(long auctionEndTime) {
            this.auctionEndTime = auctionEndTime;
        }

        public long getMileage() {
            return mileage;
        }

        public void setMileage(long mileage) {
            this.mileage = mileage;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
