/*
 * Holds an agent fee shown as text with its label, plus a list of service-fee tiers, each a
 * closing-price band with its fee and display text. No method computes anything, and every value,
 * fees and band limits included, is stored as a String.
 */
package com.talralor.lemoncar.model.bean;

import java.util.List;

public class CarServicePriceInfo {

    /**
     * agentFee : 2 %
     * agentFeeShow : 代办费
     * serverFee : [{"serviceFee":300,"id":"1","startClosingPrice":"0","endClosingPrice":"3万以下","auctionSettingId":null,"showText":"3万以下"}]
     */

    private String agentFee;
    private String agentFeeShow;
    /**
     * Tier list, null until set; the sample holds a single tier.
     */
    private List<ServicePriceBean> serverFee;

    /**
     * agentFee is text with a space and percent sign, sample 2 %, so numeric use needs the space
     * and % removed before parsing.
     */
    public String getAgentFee() {
        return agentFee;
    }

    public void setAgentFee(String agentFee) {
        this.agentFee = agentFee;
    }

    public String getAgentFeeShow() {
        return agentFeeShow;
    }

    public void setAgentFeeShow(String agentFeeShow) {
        this.agentFeeShow = agentFeeShow;
    }

    public List<ServicePriceBean> getServerFee() {
        return serverFee;
    }

    public void setServerFee(List<ServicePriceBean> serverFee) {
        this.serverFee = serverFee;
    }

    /**
     * One fee tier; the sample serviceFee 300 and startClosingPrice 0 are Strings, and
     * endClosingPrice is a label (3万以下) rather than a number, so a price can't be range-checked
     * against a tier without extra parsing.
     */
    public static class ServicePriceBean {
        /**
         * serviceFee : 300
         * id : 1
         * startClosingPrice : 0
         * endClosingPrice : 3万以下
         * auctionSettingId : null
         * showText : 3万以下
         */

        private String serviceFee;
        private String id;
        private String startClosingPrice;
        private String endClosingPrice;
        /**
         * Null in the sample.
         */
        private String auctionSettingId;
        private String showText;

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartClosingPrice() {
            return startClosingPrice;
        }

        public void setStartClosingPrice(String startClosingPrice) {
            this.startClosingPrice = startClosingPrice;
        }

        public String getEndClosingPrice() {
            return endClosingPrice;
        }

        public void setEndClosingPrice(String endClosingPrice) {
            this.endClosingPrice = endClosingPrice;
        }

        public String getAuctionSettingId() {
            return auctionSettingId;
        }

        public void setAuctionSettingId(String auctionSettingId) {
            this.auctionSettingId = auctionSettingId;
        }

        public String getShowText() {
            return showText;
        }

        public void setShowText(String showText) {
            this.showText = showText;
        }
    }
}
