/*
 * Brand entry from getBrandList or built locally, and a locally built one leaves logo null.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 品牌
 */
public class CarBrandInfo {
    private String brandId;
    private String brandName;
    private String logo;

    public CarBrandInfo() {
    }

    /**
     * Takes name before id, the reverse of the field order, so callers must pass the arguments in
     * that order.
     */
    public CarBrandInfo(String brandName, String brandId) {
        this.brandName = brandName;
        this.brandId = brandId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLogo() {
        return logo;
    }
}
