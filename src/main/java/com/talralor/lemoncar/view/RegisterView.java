/*
 * Declares getters the caller uses to read phone, code, name, two password entries and a check
 * flag from the view, plus a code-sent callback and a UserInfo success callback.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.znlock.library.base.BaseView;

public interface RegisterView extends BaseView {

    void sendCodeSuccess(String info);

    String getPhone();

    String getCode();

    String getName();

    String getPassword();

    String getPassword2();

    boolean isCheck();

    void onSuccess(UserInfo info);
}
