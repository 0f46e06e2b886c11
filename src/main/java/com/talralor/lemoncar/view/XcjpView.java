/*
 * Declares XcjpFieldInfo delivery, a bare failure, and a message count callback.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.XcjpFieldInfo;
import com.talralor.znlock.library.base.BaseView;

public interface XcjpView extends BaseView {

    void onSuccess(XcjpFieldInfo info);

    void onFailure();

    void onMessageCountSuccess(int count);
}
