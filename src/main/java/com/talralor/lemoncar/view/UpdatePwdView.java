/*
 * Declares a code-sent String callback, a UserInfo after the password update, and UserInfo for
 * filling user data.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.znlock.library.base.BaseView;

public interface UpdatePwdView extends BaseView {

    void getCodeSuccess(String info);

    void updatePwdSuccess(UserInfo info);

    void initUserData(UserInfo info);
}
