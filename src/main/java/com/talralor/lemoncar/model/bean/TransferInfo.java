/*
 * Transfer record made of an id, a destination, an integer status with an accompanying message,
 * and a log of TransferBean steps. Each step has a long handle time and one photo string.
 */
package com.talralor.lemoncar.model.bean;

import java.util.ArrayList;

/**
 * 过户信息
 */
public class TransferInfo {
    private String id;
    private String moveToWhere;
    private int status;
    private String authMsg;
    private ArrayList<TransferBean> logList;

    public String getId() {
        return id;
    }

    public String getMoveToWhere() {
        return moveToWhere;
    }

    public int getStatus() {
        return status;
    }

    public String getAuthMsg() {
        return authMsg;
    }

    public ArrayList<TransferBean> getLogList() {
        return logList;
    }

    /**
     * photo: 逗号分隔的图片地址
     */
    public static class TransferBean {
        private long handleTime;
        /**
         * Nothing in this class splits the string, so each reader must split it on commas itself.
         */
        private String photo;

        public long getHandleTime() {
            return handleTime;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
