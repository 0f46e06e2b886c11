/*
 * Four share fields (title, subtitle, image and link), each read through a getter. CarShareInfo
 * inherits them unchanged, so share and invite responses parse into the same shape.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 分享/邀请信息
 */
public class InviteInfo {
    private String shareTitle;
    private String subtitle;
    private String sharePhoto;
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSharePhoto() {
        return sharePhoto;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
