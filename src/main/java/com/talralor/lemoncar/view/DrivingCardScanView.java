/*
 * Declares scan-screen callbacks: a DrivingBean together with a url String, a bare failure, a url
 * String after upload, and an argument-free enable call.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.DrivingInfo;
import com.talralor.znlock.library.base.BaseView;

public interface DrivingCardScanView extends BaseView {

    void drivingSuccess(DrivingInfo.DrivingBean info, String url);

    void drivingFailure();

    void uploadSuccess(String url);

    void enable();
}
