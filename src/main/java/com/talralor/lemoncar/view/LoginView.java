/*
 * Declares login callbacks, plus getUserName and getPwdOrCode, which return Strings from the view,
 * and an argument-free toBind call.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.znlock.library.base.BaseView;

public interface LoginView extends BaseView {

    void sendCodeSuccess(String info);

    String getUserName();

    String getPwdOrCode();

    void loginSuccess(UserInfo info);

    void loginFailure();

    void toBind();
}
