/*
 * List item that implements MultiItemEntity, so an adapter can pick a layout from getItemType; it
 * is built with a type and optionally a title or a QcReportBean, and offers no setters afterwards.
 */
package com.talralor.lemoncar.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QcInfo implements MultiItemEntity {
    /**
     * The constructors do not check itemType against TITLE or DATA, so a title item can be built
     * with DATA and the other way round.
     */
    public static final int TITLE = 1;
    public static final int DATA = 2;

    private int itemType;
    private String title;
    private QcReportInfo.QcReportBean qcReportBean;

    public String getTitle() {
        return title;
    }

    public QcReportInfo.QcReportBean getQcReportBean() {
        return qcReportBean;
    }


    public QcInfo(int itemType) {
        this.itemType = itemType;
    }

    public QcInfo(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;

    }

    public QcInfo(int itemType, QcReportInfo.QcReportBean qcReportBean) {
        this.itemType = itemType;
        this.qcReportBean = qcReportBean;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
