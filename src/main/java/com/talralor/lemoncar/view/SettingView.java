/*
 * Declares delivery of VersionInfo and an argument-free logout success; no failures are declared.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.VersionInfo;
import com.talralor.znlock.library.base.BaseView;

public interface SettingView extends BaseView {

    void versionSuccess(VersionInfo info);

    void logoutSuccess();
}
