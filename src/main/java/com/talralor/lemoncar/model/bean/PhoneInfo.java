/*
 * Holds two mobile number strings behind getters and setters; neither is validated or formatted,
 * and both read as null until set.
 */
package com.talralor.lemoncar.model.bean;

public class PhoneInfo {

    private String storeMobile;
    private String agentMobile;

    public String getStoreMobile() {
        return storeMobile;
    }

    public void setStoreMobile(String storeMobile) {
        this.storeMobile = storeMobile;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }
}
