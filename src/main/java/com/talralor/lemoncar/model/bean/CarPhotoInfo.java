/*
 * One photo entry holding an image address and a caption. CarPhotoActivity gathers the url values
 * from these entries to open the large viewer.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 车辆图片
 */
public class CarPhotoInfo {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
