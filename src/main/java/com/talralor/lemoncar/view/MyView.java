/*
 * Declares profile-screen callbacks for UserInfo and NumInfo, each with a failure counterpart, and
 * InviteInfo, which has none.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.InviteInfo;
import com.talralor.lemoncar.model.bean.NumInfo;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.znlock.library.base.BaseView;

public interface MyView extends BaseView {

    void userInfoSuccess(UserInfo info);

    void userInfoFailure();

    void numberSuccess(NumInfo info);

    void numberFailure();

    void inviteInfoSuccess(InviteInfo info);
}
