/*
 * Question with an id, title, description and content. Only title and content have setters, so id
 * and description cannot change after the object is filled.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 问题
 */
public class QuestionInfo {
    private String id;
    private String title;
    private String description;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
