/*
 * Tag made of an id, a title and a star value. The no-argument constructor leaves every field at
 * its default. The three-argument constructor builds tags in code, and callers pass a null tagId
 * for custom tags.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 评价标签; tagId 为 null 表示自定义标签
 */
public class LevelTagInfo {
    private String tagId;
    private String title;
    private double star;

    public LevelTagInfo() {
    }

    public LevelTagInfo(String tagId, String title, double star) {
        this.tagId = tagId;
        this.title = title;
        this.star = star;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public double getStar() {
        return star;
    }
}
