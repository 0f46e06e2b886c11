/*
 * List item that implements MultiItemEntity, built either with a title and count string or with an
 * XcjpFieldBean. Unlike QcInfo, it keeps setters, including one for the item type itself.
 */
package com.talralor.lemoncar.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class XcjpInfo implements MultiItemEntity {
    public static final int DATE = 1;
    public static final int DATA = 2;

    private int itemType;
    private String title;//开始日期-结束日期
    private String count;
    private XcjpFieldInfo.XcjpFieldData.XcjpFieldBean xcjpFieldBean;

    /**
     * getItemType returns whatever was set last, so the reported type can differ from the payload
     * the constructor filled.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public XcjpFieldInfo.XcjpFieldData.XcjpFieldBean getXcjpFieldBean() {
        return xcjpFieldBean;
    }

    public void setXcjpFieldBean(XcjpFieldInfo.XcjpFieldData.XcjpFieldBean xcjpFieldBean) {
        this.xcjpFieldBean = xcjpFieldBean;
    }

    public XcjpInfo(int itemType, String title, String count) {
        this.itemType = itemType;
        this.title = title;
        // count is kept as a String and is never parsed here.
        this.count = count;
    }

    public XcjpInfo(int itemType, XcjpFieldInfo.XcjpFieldData.XcjpFieldBean xcjpFieldBean) {
        this.itemType = itemType;
        this.xcjpFieldBean = xcjpFieldBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * These static getters return the same values as the DATE and DATA constants, which are public
     * and can be read directly.
     */
    public static int getDATA() {
        return DATA;
    }

    public static int getDATE() {
        return DATE;
    }
}
