/*
 * Returns the uploaded file's address. AccountActivity keeps it as the new avatar link.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 上传结果
 */
public class UploadFileResult {
    private String url;

    public String getUrl() {
        return url;
    }
}
