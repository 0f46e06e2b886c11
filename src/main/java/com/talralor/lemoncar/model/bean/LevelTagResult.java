/*
 * Wraps a list of nested beans, each pairing a title with two lists of LevelTagInfo, a list of
 * LevelInfo and a double star value; the outer list and every inner list stay null until set.
 */
package com.talralor.lemoncar.model.bean;

import java.util.List;

public class LevelTagResult {

    private List<LevelTagBean> dataList;

    public List<LevelTagBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<LevelTagBean> dataList) {
        this.dataList = dataList;
    }

    public static class LevelTagBean {

        private String title;
        private List<LevelTagInfo> list;
        /**
         * Held apart from list, and nothing here keeps it a subset of list or in step with it.
         */
        private List<LevelTagInfo> selectedTag;
        private List<LevelInfo> levelList;
        /**
         * Starts at 0.5 rather than 0.0, so a bean whose star is never set still reports 0.5;
         * setStar accepts any double with no range check.
         */
        private double star = 0.5;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<LevelTagInfo> getList() {
            return list;
        }

        public void setList(List<LevelTagInfo> list) {
            this.list = list;
        }

        public List<LevelTagInfo> getSelectedTag() {
            return selectedTag;
        }

        public void setSelectedTag(List<LevelTagInfo> selectedTag) {
            this.selectedTag = selectedTag;
        }

        public double getStar() {
            return star;
        }

        public void setStar(double star) {
            this.star = star;
        }

        public List<LevelInfo> getLevelList() {
            return levelList;
        }

        public void setLevelList(List<LevelInfo> levelList) {
            this.levelList = levelList;
        }
    }
}
