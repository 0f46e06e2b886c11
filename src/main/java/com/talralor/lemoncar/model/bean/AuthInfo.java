/*
 * Serves both as the authentication state read back from the server and as the body sent when
 * saving an authentication, so the same fields travel both ways. isAvailable and authStatus have
 * only getters, so only deserialization sets them. The name, ID, address and photo fields have
 * setters so a caller can fill them before the object is serialised.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 实名认证信息, 也作为保存认证的请求体 (Gson)
 * authStatus: -1 未通过, 1 审核中, 2 已认证
 */
public class AuthInfo {
    /**
     * Held as a String, not a boolean, and its values are not interpreted here.
     */
    private String isAvailable;
    /**
     * Defaults to 0 when the response omits the key, which is none of the listed statuses -1, 1 or
     * 2.
     */
    private int authStatus;
    private String authMsg;
    private String name;
    private String idNo;
    private String address;
    private String city;
    private String idCardFront;
    private String idCardBack;
    private String idCardHand;

    public String getIsAvailable() {
        return isAvailable;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAuthMsg() {
        return authMsg;
    }

    public void setAuthMsg(String authMsg) {
        this.authMsg = authMsg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardHand() {
        return idCardHand;
    }

    public void setIdCardHand(String idCardHand) {
        this.idCardHand = idCardHand;
    }
}
