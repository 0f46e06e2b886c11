/*
 * Declares the callbacks that hand about-screen data as AboutInfo, or a bare failure, to an
 * implementing BaseView.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.AboutInfo;
import com.talralor.znlock.library.base.BaseView;

public interface AboutView extends BaseView {

    void aboutInfoSuccess(AboutInfo info);

    void aboutInfoFailure();
}
