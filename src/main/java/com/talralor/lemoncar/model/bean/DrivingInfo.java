/*
 * The outer class has no fields; only the nested DrivingBean carries the recognised VIN.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 行驶证识别
 */
public class DrivingInfo {
    public static class DrivingBean {
        private String vin;

        public String getVin() {
            return vin;
        }
    }
}
