/*
 * Pairs a title with content text in public fields that callers can still change after
 * construction.
 */
package com.talralor.lemoncar.model.bean;

import android.text.TextUtils;

public class SimpleInfo {
    public String title;
    public String content;


    public SimpleInfo(String title, String content) {
        this.title = title;
        // TextUtils.isEmpty is true for both null and a zero-length string, so either becomes the
        // placeholder; title gets no such substitution.
        if(TextUtils.isEmpty(content)) {
            this.content = "无";
        } else {
            this.content = content;
        }
    }
}
