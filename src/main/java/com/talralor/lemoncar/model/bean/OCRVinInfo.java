/*
 * Holds one recognised VIN string, read-only.
 */
package com.talralor.lemoncar.model.bean;

/**
 * VIN 识别
 */
public class OCRVinInfo {
    private String vin;

    public String getVin() {
        return vin;
    }
}
