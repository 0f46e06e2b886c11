/*
 * Recognition result for an identity card: number, name and address as read-only strings.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 身份证识别
 */
public class IdCardInfo {
    private String num;
    private String name;
    private String address;

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
