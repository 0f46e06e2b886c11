/*
 * Read-only car detail record from getCarDetailInfo. It has no setters, so every field keeps what
 * the server sent, with missing keys left at 0, 0.0 or null.
 */
package com.talralor.lemoncar.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车辆详情 (放入 Bundle, 故可序列化)
 * status: 6 即将开始, 7 竞拍中
 */
public class CarDetailInfo implements Serializable {
    private String id;
    private String auctionId;
    private String auctionType;
    private int status;
    private String autoInfoName;
    private String carAutoNo;
    private String vehicleAttributionCity;
    private long beginRegisterDate;
    private long mileage;
    private String reportScore;
    private String reportColligationRanks;
    private String reportServicingRanks;
    private int startingPrice;
    private long auctionStartTime;
    private long auctionEndTime;
    /**
     * A String rather than a boolean, so any check must compare against the server's text value.
     */
    private String isFollow;
    private String serviceNetworkId;
    private String serviceNetworkName;
    private String contactName;
    private String contactPhone;
    /**
     * Null when the response has no photo list, so a caller must check it before iterating.
     */
    private ArrayList<CarPhoto> photoList;
    private String vin;
    /**
     * latitude and longitude default to 0.0 when absent, so a missing location cannot be told
     * apart from a real point at 0,0.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getAuctionType() {
        return auctionType;
    }

    public int getStatus() {
        return status;
    }

    public String getAutoInfoName() {
        return autoInfoName;
    }

    public String getCarAutoNo() {
        return carAutoNo;
    }

    public String getVehicleAttributionCity() {
        return vehicleAttributionCity;
    }

    public long getBeginRegisterDate() {
        return beginRegisterDate;
    }

    public long getMileage() {
        return mileage;
    }

    public String getReportScore() {
        return reportScore;
    }

    public String getReportColligationRanks() {
        return reportColligationRanks;
    }

    public String getReportServicingRanks() {
        return reportServicingRanks;
    }

    public int getStartingPrice() {
        return startingPrice;
    }

    public long getAuctionStartTime() {
        return auctionStartTime;
    }

    public long getAuctionEndTime() {
        return auctionEndTime;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getServiceNetworkId() {
        return serviceNetworkId;
    }

    public String getServiceNetworkName() {
        return serviceNetworkName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public ArrayList<CarPhoto> getPhotoList() {
        return photoList;
    }

    public String getVin() {
        return vin;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Must implement Serializable too, because photoList is serialised with the parent and a
     * non-serialisable element would make Java serialisation throw NotSerializableException.
     */
    public static class CarPhoto implements Serializable {
        private String photoUrl;

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
