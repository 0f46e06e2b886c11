/*
 * Read-only record of four raw strings: a title, an image, and the openType/openObj pair, none of
 * them parsed here.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 轮播/广播
 */
public class RollInfo {
    private String openType;
    private String openObj;
    private String title;
    private String img;

    public String getOpenType() {
        return openType;
    }

    public String getOpenObj() {
        return openObj;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
