/*
 * Holds a single result code as a String, so compare it with equals.
 */
package com.talralor.lemoncar.model.bean;

/**
 * VIN 校验: "0" 可查询
 */
public class VinCheckInfo {
    private String code;

    public String getCode() {
        return code;
    }
}
