/*
 * Declares delivery of MessageInfo on success, or an argument-free failure callback.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.znlock.library.base.BaseView;

public interface MessageView extends BaseView {

    void messageSuccess(MessageInfo info);

    void messageFailure();
}
