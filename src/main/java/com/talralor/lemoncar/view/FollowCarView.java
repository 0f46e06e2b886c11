/*
 * Declares followed-car list delivery as XsjpInfo or a failure, plus a cancel result that reports
 * an int position.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.znlock.library.base.BaseView;

public interface FollowCarView extends BaseView {

    void initFollowCarList(XsjpInfo info);

    void initFollowFailed();

    void cancelCarSuccess(int position);
}
