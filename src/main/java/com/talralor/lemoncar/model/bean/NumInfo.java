/*
 * Groups four int counters with a list of nested OrderBean entries, each holding six more int
 * counters and a status string. All members are plain fields behind getters and setters, so no
 * counter is computed from another and no totals are checked for agreement.
 */
package com.talralor.lemoncar.model.bean;

import java.util.List;

public class NumInfo {

    private int browseNum;
    private int bidNum;
    private int attentionNum;
    private int waitNum;
    /**
     * Null until setOrder is called, so callers that iterate it must handle null as well as an
     * empty list.
     */
    private List<OrderBean> order;

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getBidNum() {
        return bidNum;
    }

    public void setBidNum(int bidNum) {
        this.bidNum = bidNum;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    /**
     * A different type from OrderInfo.OrderBean in the same package; code that uses both must
     * qualify them by outer class, since importing both simple names clashes.
     */
    public static class OrderBean {

        private int totalDeal;
        private int dealing;
        private int unEvaluated;
        private int orderNum;
        private int finish;
        private int unPay;
        /**
         * Status here is a String, whereas OrderInfo.OrderBean keeps its status as an int, so
         * values cannot be compared between them without conversion.
         */
        private String status;


        public int getTotalDeal() {
            return totalDeal;
        }

        public void setTotalDeal(int totalDeal) {
            this.totalDeal = totalDeal;
        }

        public int getDealing() {
            return dealing;
        }

        public void setDealing(int dealing) {
            this.dealing = dealing;
        }

        public int getUnEvaluated() {
            return unEvaluated;
        }

        public void setUnEvaluated(int unEvaluated) {
            this.unEvaluated = unEvaluated;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public int getUnPay() {
            return unPay;
        }

        public void setUnPay(int unPay) {
            this.unPay = unPay;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
