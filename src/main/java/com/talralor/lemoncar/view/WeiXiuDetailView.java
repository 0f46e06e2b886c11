/*
 * Declares one callback, getUrlSuccess, which receives a key String.
 */
package com.talralor.lemoncar.view;

import com.talralor.znlock.library.base.BaseView;

public interface WeiXiuDetailView extends BaseView {

    void getUrlSuccess(String key);
}
