/*
 * Holds one car-auction listing as read from JSON by Gson, with a getter and setter for each
 * field. The @SerializedName on id lets records keyed by either "id" or "carId" fill the same
 * field. Identity is the id alone: equals and hashCode both delegate to it, so List.contains,
 * HashSet and similar collapse listings that share an id even when their other fields differ.
 */
package com.talralor.lemoncar.model.bean;

import com.google.gson.annotations.SerializedName;

public class XsCarInfo {
    private String autoInfoName;            //车型名  卡宴（进口）自动型  三厢车2015年06款  4座   路虎  中国  2.0T 270.0Ps
    private long auctionStartTime;          //开始拍卖时间
    private long auctionEndTime;            //结束拍卖时间
    private String reportServicingRanks;    //车辆评级14   V
    private String reportColligationRanks;  //综合评级   B+
    private String address;                 //车辆所在地 杭州市上城区
    private String carAutoNo;               //车架号
    private String mainPhoto;               //主图地址
    private String auctionId;               //竞价id
    /**
     * When reading, Gson accepts either "id" or "carId" for this field; when writing, it always
     * uses "id".
     */
    @SerializedName(alternate = "carId", value = "id")
    private String id;                      //车源id
    private long beginRegisterDate;         //首次上牌时间  1392127200000
    private String engineCapacityUnit;      //功率单位  Ps
    private String engineCapacity;          //排量   2.0
    private String environment;             //环保标准   国Ⅴ
    private String isEntrust;               //1 委托买卖2 评估报价
    private long mileage;                   //里程数
    private int startingPrice;              //起拍价  0
    /**
     * These codes are strings and are compared as text. The "1" default comes from the field
     * initializer, so it holds on instances built through the constructor until setIsFollow or
     * deserialization replaces it.
     */
    private String isFollow="1"; //卖家关注 1关注，2取消关注，0本人车源
    private String vehicleAttributionCity;  //车牌属地陕西购车
    /**
     * An unset status reads 0, which under the codes above means an auction in progress, so a
     * missing status cannot be told apart from a real 0.
     */
    private int status; //竞拍状态（0：正在竞拍，1：已出价，2：已成交，3：已流拍,4.即将开始，5：等待官方确认中）

    /**
     * Only id is set here; every other reference field starts null and every numeric field starts
     * at 0. Such an object still works as a lookup key: list.indexOf(new XsCarInfo(someId)) finds
     * the full entry, because equals compares only id.
     */
    public XsCarInfo(String id) {
        this.id = id;
    }

    /**
     * 比较 id 给list set排重使用
     */
    @Override
    public boolean equals(Object obj) {
        // Two XsCarInfo objects with equal id strings are equal whatever their other fields hold.
        // this.id must be non-null or this line throws NullPointerException; a null id on the
        // other object just gives false.
        if(obj instanceof XsCarInfo){
            XsCarInfo carInfo = (XsCarInfo) obj;
            return this.id.equals(carInfo.id);
        }
        // Reached only when obj is not an XsCarInfo, including null. Object.equals is reference
        // equality, so this always returns false here.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashing the id keeps hashCode consistent with equals. If setId changes the id while the
        // object is in a HashSet or is a HashMap key, it stays in its old bucket and lookups by
        // the new id miss it.
        return id.hashCode();
    }

    public String getEngineCapacity() {
        return engineCapacity;
    }

    public void setEngineCapacity(String engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public String getEngineCapacityUnit() {
        return engineCapacityUnit;
    }

    public void setEngineCapacityUnit(String engineCapacityUnit) {
        this.engineCapacityUnit = engineCapacityUnit;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public long getBeginRegisterDate() {
        return beginRegisterDate;
    }

    public void setBeginRegisterDate(long beginRegisterDate) {
        this.beginRegisterDate = beginRegisterDate;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getIsEntrust() {
        return isEntrust;
    }

    public void setIsEntrust(String isEntrust) {
        this.isEntrust = isEntrust;
    }

    public long getAuctionStartTime() {
        return auctionStartTime;
    }

    public void setAuctionStartTime(long auctionStartTime) {
        this.auctionStartTime = auctionStartTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarAutoNo() {
        return carAutoNo;
    }

    public void setCarAutoNo(String carAutoNo) {
        this.carAutoNo = carAutoNo;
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

    public int getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(int startingPrice) {
        this.startingPrice = startingPrice;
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

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getAutoInfoName() {
        return autoInfoName;
    }

    public void setAutoInfoName(String autoInfoName) {
        this.autoInfoName = autoInfoName;
    }

    public String getId() {
        return id;
    }

    /**
     * Changes the object's equality and hash identity.
     */
    public void setId(String id) {
        this.id = id;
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
