/*
 * Maps a star value to its label. The star value is stored as a double, so fractional ratings are
 * representable.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 评价等级: 星级对应的文字
 */
public class LevelInfo {
    private double star;
    private String name;

    public double getStar() {
        return star;
    }

    public String getName() {
        return name;
    }
}
