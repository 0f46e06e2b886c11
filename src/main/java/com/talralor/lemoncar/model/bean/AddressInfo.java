/*
 * Nests three read-only address levels, province, city and district, each an int id paired with a
 * name. ApiService returns each level as a list from its own call. Without setters, the fields
 * keep what the response supplied, or 0 and null when a key is absent.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 省市区
 */
public class AddressInfo {
    public static class ProvinceInfo {
        private int provinceId;
        private String provinceName;

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }

    public static class CityInfo {
        private int cityId;
        private String cityName;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }

    public static class DistrictInfo {
        private int districtId;
        private String districtName;

        public int getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }
    }
}
