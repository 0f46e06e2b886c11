/*
 * Data holder for a car's basic details: identity (VIN, plate, model name), registration and
 * manufacture times, physical attributes and a list of Configs option rows, all exposed through
 * plain getters and setters. Most attributes are Strings and stay null when unset, as several
 * sample values show. The two dates and mileage are longs that read 0 instead, so callers check
 * each kind differently.
 */
package com.talralor.lemoncar.model.bean;

import java.util.ArrayList;

/**
 * 车辆详情基本信息
 */
public class CarBaseInfo {

    /**
     * useNature : null
     * originalPrice : null
     * color : 蓝色
     * carNature : null
     * engineCapacity : 2388
     * vehicleAttributionCity : null
     * environment : null
     * autoInfoName : 2013款 2.4L 手自一体 GLX-i精英型 国IV
     * transmission : 无级变速
     * engineCapacityUnit : null
     * isModification : 是
     * vehicleDriver : 左
     * vehicleAttributionProvince : null
     * beginRegisterDate : 1555344000000
     * manufactureDate : 1388505600000
     * intakeMethod : 自然进气
     */

    private String useNature;
    /**
     * Price is a String too; the sample shows null, so read it with a null check.
     */
    private String originalPrice;
    private String color;
    private String carNature;
    /**
     * Holds only the number (sample 2388); its unit is kept apart in engineCapacityUnit, which the
     * sample leaves null, so display code must supply a unit or handle null.
     */
    private String engineCapacity;
    private String vehicleAttributionCity;
    private String environment;
    private String autoInfoName;
    private String transmission;
    private String engineCapacityUnit;
    /**
     * Yes or no carried as display text (sample 是), not as a boolean.
     */
    private String isModification;
    private String vehicleDriver;
    private String vehicleAttributionProvince;
    /**
     * Both dates are longs holding values like 1555344000000, which an int could not store; an
     * unset date reads 0 rather than null.
     */
    private long beginRegisterDate;
    private long manufactureDate;
    private String intakeMethod;
    /**
     * vin, mileage and licenseNumber have no sample entry above; mileage is a long defaulting to
     * 0.
     */
    private String vin;
    private long mileage;
    private String licenseNumber;
    /**
     * Null until set; each entry is one option row of the nested Configs type.
     */
    private ArrayList<Configs> configs;

    public ArrayList<Configs> getConfigs() {
        return configs;
    }

    public void setConfigs(ArrayList<Configs> configs) {
        this.configs = configs;
    }

    public long getBeginRegisterDate() {
        return beginRegisterDate;
    }

    public void setBeginRegisterDate(long beginRegisterDate) {
        this.beginRegisterDate = beginRegisterDate;
    }

    public String getUseNature() {
        return useNature;
    }

    public void setUseNature(String useNature) {
        this.useNature = useNature;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getVehicleDriver() {
        return vehicleDriver;
    }

    public void setVehicleDriver(String vehicleDriver) {
        this.vehicleDriver = vehicleDriver;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getVehicleAttributionProvince() {
        return vehicleAttributionProvince;
    }

    public void setVehicleAttributionProvince(String vehicleAttributionProvince) {
        this.vehicleAttributionProvince = vehicleAttributionProvince;
    }

    public String getCarNature() {
        return carNature;
    }

    public void setCarNature(String carNature) {
        this.carNature = carNature;
    }

    public String getEngineCapacity() {
        return engineCapacity;
    }

    public void setEngineCapacity(String engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public String getVehicleAttributionCity() {
        return vehicleAttributionCity;
    }

    public void setVehicleAttributionCity(String vehicleAttributionCity) {
        this.vehicleAttributionCity = vehicleAttributionCity;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getAutoInfoName() {
        return autoInfoName;
    }

    public void setAutoInfoName(String autoInfoName) {
        this.autoInfoName = autoInfoName;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getEngineCapacityUnit() {
        return engineCapacityUnit;
    }

    public void setEngineCapacityUnit(String engineCapacityUnit) {
        this.engineCapacityUnit = engineCapacityUnit;
    }

    public String getIsModification() {
        return isModification;
    }

    public void setIsModification(String isModification) {
        this.isModification = isModification;
    }

    public long getManufactureDate() {
        return manufactureDate;
    }

    public void setManufactureDate(long manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public String getIntakeMethod() {
        return intakeMethod;
    }

    public void setIntakeMethod(String intakeMethod) {
        this.intakeMethod = intakeMethod;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public long getMileage() {
        return mileage;
    }

    public void setMileage(long mileage) {
        this.mileage = mileage;
    }

    /**
     * One configuration option; every field, id included, is a String, so the sample confOption 1
     * is text and must be tested with equals, and id may be null as shown.
     */
    public static class Configs {
        /**
         * id : null
         * confTitleName : 基本参数
         * confOption : 1
         * confOptionCn : 底盘_后悬架_独立悬挂
         */

        private String id;
        /**
         * autoId and confTitleId are absent from the sample; confTitleId sits beside
         * confTitleName, whose sample value is 基本参数.
         */
        private String autoId;
        private String confTitleId;
        private String confTitleName;
        private String confOption;
        /**
         * Text label whose sample joins levels with underscores, as in 底盘_后悬架_独立悬挂, so splitting
         * on _ yields the separate parts.
         */
        private String confOptionCn;

        public String getConfTitleId() {
            return confTitleId;
        }

        public void setConfTitleId(String confTitleId) {
            this.confTitleId = confTitleId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getConfTitleName() {
            return confTitleName;
        }

        public void setConfTitleName(String confTitleName) {
            this.confTitleName = confTitleName;
        }

        public String getConfOption() {
            return confOption;
        }

        public void setConfOption(String confOption) {
            this.confOption = confOption;
        }

        public String getAutoId() {
            return autoId;
        }

        public void setAutoId(String autoId) {
            this.autoId = autoId;
        }

        public String getConfOptionCn() {
            return confOptionCn;
        }

        public void setConfOptionCn(String confOptionCn) {
            this.confOptionCn = confOptionCn;
        }
    }
}
