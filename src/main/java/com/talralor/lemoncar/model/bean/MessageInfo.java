/*
 * Message page: a ListResult whose T is fixed to the nested MessageBean. MessageBean implements
 * Serializable, so a whole page, list included, can be serialized.
 */
package com.talralor.lemoncar.model.bean;

import java.io.Serializable;

/**
 * 消息列表
 */
public class MessageInfo extends ListResult<MessageInfo.MessageBean> {
    /**
     * isRead: "2" 已读
     */
    public static class MessageBean implements Serializable {
        private String id;
        private String title;
        private String content;
        /**
         * Push time is held as a long timestamp.
         */
        private long pushTime;
        /**
         * This is a String flag, so compare it with equals rather than ==.
         */
        private String isRead;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getPushTime() {
            return pushTime;
        }

        public String getIsRead() {
            return isRead;
        }
    }
}
