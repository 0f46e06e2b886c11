/*
 * One row for a multi-type list adapter that reads MultiItemEntity: getItemType tells it whether
 * the row is a TITLE heading carrying a String or a CONTENT row carrying a
 * CarLevelResult.CarLevelBean.
 */
package com.talralor.lemoncar.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CarLevelInfo implements MultiItemEntity {

    public static final int TITLE = 0X01;
    public static final int CONTENT = 0X02;

    private int itemType;
    private String title;
    private CarLevelResult.CarLevelBean carLevelBean;

    /**
     * Leaves both payloads null; each two-argument constructor sets only one payload, so the other
     * stays null unless its setter is called later.
     */
    public CarLevelInfo(int itemType) {
        this.itemType = itemType;
    }

    public CarLevelInfo(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public CarLevelInfo(int itemType, CarLevelResult.CarLevelBean carLevelBean) {
        this.itemType = itemType;
        this.carLevelBean = carLevelBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CarLevelResult.CarLevelBean getCarLevelBean() {
        return carLevelBean;
    }

    public void setCarLevelBean(CarLevelResult.CarLevelBean carLevelBean) {
        this.carLevelBean = carLevelBean;
    }
}
