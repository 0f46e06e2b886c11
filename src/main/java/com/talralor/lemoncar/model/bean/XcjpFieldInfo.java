/*
 * Three-level session structure. The root holds a list of titled groups, and each group holds a
 * dataList of sessions. A session carries an id, title, poster, start time, car count and status.
 * Only the innermost session class implements Serializable; the group and root classes do not, so
 * only single sessions can be serialized.
 */
package com.talralor.lemoncar.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 现场竞拍场次
 */
public class XcjpFieldInfo {
    private ArrayList<XcjpFieldData> list;

    public ArrayList<XcjpFieldData> getList() {
        return list;
    }

    public static class XcjpFieldData {
        private String title;
        private ArrayList<XcjpFieldBean> dataList;

        public String getTitle() {
            return title;
        }

        public ArrayList<XcjpFieldBean> getDataList() {
            return dataList;
        }

        /**
         * 放入 Bundle, 故可序列化
         */
        public static class XcjpFieldBean implements Serializable {
            private String id;
            private String title;
            private String poster;
            /**
             * The start time is kept twice: as a long timestamp here and as a preformatted string
             * in localStartTime. The two are not derived from each other in this class.
             */
            private long startTime;
            private String localStartTime;
            /**
             * The car count is an int, so it defaults to 0 when never set.
             */
            private int carNum;
            /**
             * Status is a plain int; no constants for its values are defined in this class.
             */
            private int status;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPoster() {
                return poster;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getLocalStartTime() {
                return localStartTime;
            }

            public int getCarNum() {
                return carNum;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
