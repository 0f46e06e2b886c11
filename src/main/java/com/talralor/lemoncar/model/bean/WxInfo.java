/*
 * Query record with an id, photo, vehicle type, VIN, a raw response string and a long creation
 * time. CheckVinActivity opens the detail screen using the record's id. The class implements
 * Serializable.
 */
package com.talralor.lemoncar.model.bean;

import java.io.Serializable;

/**
 * 查博士维修记录
 */
public class WxInfo implements Serializable {
    private String id;
    private String photo;
    private String vehicleType;
    private String vin;
    private String responseResult;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVin() {
        return vin;
    }

    public String getResponseResult() {
        return responseResult;
    }

    public long getCreateTime() {
        return createTime;
    }
}
