/*
 * Models a report as nested holders: a FrameworkData with two lists of QcReportBean, two more
 * top-level QcReportBean lists, and a list of OtherReportBean groups that each carry a class name
 * and their own QcReportBean list. Each QcReportBean in turn holds a list of QcReportImage
 * entries. Every list field is a concrete ArrayList that stays null until set, and each setter
 * stores the given list itself.
 */
package com.talralor.lemoncar.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QcReportInfo {

    /**
     * The four top-level fields are independent; nothing here merges or counts items across them,
     * so a consumer must walk each one, including the two lists inside frameworkData.
     */
    private FrameworkData frameworkData;
    private ArrayList<QcReportBean> metalPlateList;
    private ArrayList<QcReportBean> appearanceList;
    private ArrayList<OtherReportBean> otherList;

    public FrameworkData getFrameworkData() {
        return frameworkData;
    }

    public void setFrameworkData(FrameworkData frameworkData) {
        this.frameworkData = frameworkData;
    }

    public ArrayList<QcReportBean> getMetalPlateList() {
        return metalPlateList;
    }

    public void setMetalPlateList(ArrayList<QcReportBean> metalPlateList) {
        this.metalPlateList = metalPlateList;
    }

    public ArrayList<QcReportBean> getAppearanceList() {
        return appearanceList;
    }

    public void setAppearanceList(ArrayList<QcReportBean> appearanceList) {
        this.appearanceList = appearanceList;
    }

    public ArrayList<OtherReportBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(ArrayList<OtherReportBean> otherList) {
        this.otherList = otherList;
    }

    public static class FrameworkData {
        private ArrayList<QcReportBean> backList;
        private ArrayList<QcReportBean> frontList;

        public ArrayList<QcReportBean> getBackList() {
            return backList;
        }

        public void setBackList(ArrayList<QcReportBean> backList) {
            this.backList = backList;
        }

        public ArrayList<QcReportBean> getFrontList() {
            return frontList;
        }

        public void setFrontList(ArrayList<QcReportBean> frontList) {
            this.frontList = frontList;
        }

    }

    /**
     * Adds one level of grouping, a className label over its own classList, so items in otherList
     * sit one step deeper than those in metalPlateList or appearanceList.
     */
    public static class OtherReportBean {

        private String className;
        private ArrayList<QcReportBean> classList;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public ArrayList<QcReportBean> getClassList() {
            return classList;
        }

        public void setClassList(ArrayList<QcReportBean> classList) {
            this.classList = classList;
        }
    }

    /**
     * The shared leaf record used by every list in this file except otherList, which wraps it
     * inside OtherReportBean.
     */
    public static class QcReportBean {

        /**
         * classNo and classId are two separate ints with no link enforced between them, and an
         * unset one reads as 0.
         */
        private int classNo;
        private String name;
        private int classId;
        /**
         * A bare int with no constants defined here, so any value is accepted and 0 is the
         * default.
         */
        private int damagedType;
        private String resultDescribe;
        /**
         * Null until set, so code that reads the photos must check for null as well as for an
         * empty list.
         */
        private ArrayList<QcReportImage> photoList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getClassNo() {
            return classNo;
        }

        public void setClassNo(int classNo) {
            this.classNo = classNo;
        }

        public ArrayList<QcReportImage> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(ArrayList<QcReportImage> photoList) {
            this.photoList = photoList;
        }

        public String getResultDescribe() {
            return resultDescribe;
        }

        public void setResultDescribe(String resultDescribe) {
            this.resultDescribe = resultDescribe;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getDamagedType() {
            return damagedType;
        }

        public void setDamagedType(int damagedType) {
            this.damagedType = damagedType;
        }

    }

    /**
     * The only type in this file that implements Serializable, so an image entry can go through
     * Java serialization while the beans holding it cannot.
     */
    public static class QcReportImage implements Serializable {

        private String url;
        private String id;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
