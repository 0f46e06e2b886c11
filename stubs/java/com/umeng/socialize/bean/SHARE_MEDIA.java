// Stand-in for Umeng U-Share's platform list.
package com.umeng.socialize.bean;

/**
 * Only five platforms, far fewer than U-Share's list.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
