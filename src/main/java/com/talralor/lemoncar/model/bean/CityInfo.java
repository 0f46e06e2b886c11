/*
 * City record. Its id and name come from the server or from the two-argument constructor, while
 * firstLetter and pinYin start as null and are filled in later through their setters.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 城市; firstLetter/pinYin 由客户端算出
 */
public class CityInfo {
    private String id;
    private String name;
    private String firstLetter;
    private String pinYin;

    public CityInfo() {
    }

    /**
     * Mind the argument order: name comes first, then id.
     */
    public CityInfo(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
