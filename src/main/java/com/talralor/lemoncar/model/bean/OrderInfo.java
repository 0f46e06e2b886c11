/*
 * Carries an int count beside an ArrayList of nested OrderBean records, each a flat set of text,
 * int and long fields with matching getters and setters. Every setter stores its argument as
 * given, with no trimming or validation, and every getter returns the stored value or reference
 * directly.
 */
package com.talralor.lemoncar.model.bean;

import java.util.ArrayList;

public class OrderInfo {

    /**
     * Independent of list: setCount does not resize the list and setList does not update this
     * value, so use list.size() when the number of entries actually held matters.
     */
    private int count;
    /**
     * Declared as the concrete ArrayList rather than List, so setList accepts only an ArrayList or
     * subclass; getList hands back the same instance the setter stored, so changes made through it
     * show up in this object.
     */
    private ArrayList<OrderBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<OrderBean> getList() {
        return list;
    }

    public void setList(ArrayList<OrderBean> list) {
        this.list = list;
    }

    /**
     * Flat record for one entry of the list; it shares its simple name with NumInfo.OrderBean, so
     * the two must be told apart by their outer class wherever both are in use.
     */
    public static class OrderBean {
        private String name;
        private String simpleName;
        private String address;
        /**
         * managerEvaluate and userEvaluate are plain ints defaulting to 0, so an unset value
         * cannot be told apart from an explicit 0.
         */
        private int managerEvaluate;
        private int userEvaluate;//会员评价
        /**
         * amountFee is text while payFee is an int, so fee values in this bean come in mixed types
         * and need conversion before any arithmetic across them.
         */
        private String amountFee;
        private String autoId;
        /**
         * Kept as an int, not a boolean, so any integer is accepted; nothing here limits it to two
         * values.
         */
        private int isAgent;//是否是代理
        private String moveToWhere;//迁出地
        private String breachType;//违约赔偿
        private String serviceTel;//车商服务电话
        private String serviceFee;//车商服务费

        /**
         * orderNo, id, autoId, autoAuctionId and auctionId are separate String fields; none is
         * derived from another, and no uniqueness or format is enforced.
         */
        private String orderNo;
        private String carAutoNo;//车辆id
        /**
         * These times are raw long values that default to 0, so a time never set reads as 0 rather
         * than null; no ordering between them, such as payTime before payEndTime, is checked.
         */
        private long payTime;//支付时间
        private long dealTime;//成交时间
        private long payEndTime; //支付截止时间
        /**
         * Both rank fields are stored as unparsed text, so any numeric comparison must convert
         * them first.
         */
        private String reportColligationRanks;//综合排名
        private String reportServicingRanks;//养车成本
        private String mainPhoto;
        /**
         * City and province each appear in two String fields, a plain one and one suffixed Cn;
         * their setters are independent, so a pair can hold values that do not match.
         */
        private String vehicleAttributionCity;
        private String autoInfoName;
        /**
         * An int, so it holds whole values only, while transactionFee beside it is text.
         */
        private int payFee;
        private String transactionFee;
        private long orderTime;
        private String id;
        /**
         * status is an int here, not a String as in NumInfo.OrderBean; no constants for its values
         * are defined, so any int is stored as given.
         */
        private int status;
        /**
         * A long rather than an int, so mileage values above int range are kept without overflow.
         */
        private long mileage;
        private String vehicleAttributionCityCn;
        private String vehicleAttributionProvince;
        private String vehicleAttributionProvinceCn;
        private String autoAuctionId;
        private String auctionId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getManagerEvaluate() {
            return managerEvaluate;
        }

        public void setManagerEvaluate(int managerEvaluate) {
            this.managerEvaluate = managerEvaluate;
        }

        public int getUserEvaluate() {
            return userEvaluate;
        }

        public void setUserEvaluate(int userEvaluate) {
            this.userEvaluate = userEvaluate;
        }

        public String getAmountFee() {
            return amountFee;
        }

        public void setAmountFee(String amountFee) {
            this.amountFee = amountFee;
        }

        public String getAutoId() {
            return autoId;
        }

        public void setAutoId(String autoId) {
            this.autoId = autoId;
        }

        public int getIsAgent() {
            return isAgent;
        }

        public void setIsAgent(int isAgent) {
            this.isAgent = isAgent;
        }

        public String getMoveToWhere() {
            return moveToWhere;
        }

        public void setMoveToWhere(String moveToWhere) {
            this.moveToWhere = moveToWhere;
        }

        public String getBreachType() {
            return breachType;
        }

        public void setBreachType(String breachType) {
            this.breachType = breachType;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCarAutoNo() {
            return carAutoNo;
        }

        public void setCarAutoNo(String carAutoNo) {
            this.carAutoNo = carAutoNo;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public long getDealTime() {
            return dealTime;
        }

        public void setDealTime(long dealTime) {
            this.dealTime = dealTime;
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

        public long getPayEndTime() {
            return payEndTime;
        }

        public void setPayEndTime(long payEndTime) {
            this.payEndTime = payEndTime;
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

        public int getPayFee() {
            return payFee;
        }

        public void setPayFee(int payFee) {
            this.payFee = payFee;
        }

        public String getTransactionFee() {
            return transactionFee;
        }

        public void setTransactionFee(String transactionFee) {
            this.transactionFee = transactionFee;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getMileage() {
            return mileage;
        }

        public void setMileage(long mileage) {
            this.mileage = mileage;
        }

        public String getVehicleAttributionCityCn() {
            return vehicleAttributionCityCn;
        }

        public void setVehicleAttributionCityCn(String vehicleAttributionCityCn) {
            this.vehicleAttributionCityCn = vehicleAttributionCityCn;
        }

        public String getVehicleAttributionProvince() {
            return vehicleAttributionProvince;
        }

        public void setVehicleAttributionProvince(String vehicleAttributionProvince) {
            this.vehicleAttributionProvince = vehicleAttributionProvince;
        }

        public String getVehicleAttributionProvinceCn() {
            return vehicleAttributionProvinceCn;
        }

        public void setVehicleAttributionProvinceCn(String vehicleAttributionProvinceCn) {
            this.vehicleAttributionProvinceCn = vehicleAttributionProvinceCn;
        }

        public String getAutoAuctionId() {
            return autoAuctionId;
        }

        public void setAutoAuctionId(String autoAuctionId) {
            this.autoAuctionId = autoAuctionId;
        }

        public String getAuctionId() {
            return auctionId;
        }

        public void setAuctionId(String auctionId) {
            this.auctionId = auctionId;
        }
    }
}
