/*
 * A filter option made of a display name and a value. The one-argument constructor builds a header
 * item and leaves value null.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 筛选项; 表头项只有 name
 */
public class FilterInfo {
    private String name;
    private String value;

    public FilterInfo() {
    }

    public FilterInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
