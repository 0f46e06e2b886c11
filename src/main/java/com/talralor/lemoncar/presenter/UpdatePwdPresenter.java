/*
 * Resets the user's password from a phone number, a verification code and a password typed twice.
 * getCode requests a code with type "2". updatePwd checks the input locally and calls the server
 * only if every check passes.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.UpdatePwdView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.UIUtils;

public class UpdatePwdPresenter extends RxPresenter<UpdatePwdView> {

    public UpdatePwdPresenter(UpdatePwdView view) {
        attachView(view);
    }

    public void getUserData() {
        // Reads the stored user from Constant.getUserInfo, with no network call.
        mView.initUserData(Constant.getUserInfo());
    }

    public void getCode(String phone) {
        UserModel.getInstance().sendCode(phone, "2", new RxObserver<String>(mView) {
            @Override
            public void onSuccess(String result) {
                mView.getCodeSuccess(result);
            }
        });
    }

    public void updatePwd(String phone, String code, String pwd, String confirmPwd) {
        // If Util.checkCode or Util.checkPassword returns true, the update stops without a server
        // call.
        if (Util.checkCode(code)) {
            return;
        }
        if (Util.checkPassword(pwd)) {
            return;
        }
        // Uses equals, so pwd must not be null. For example, "abc123" against "abc124" shows a
        // toast and stops.
        if(!pwd.equals(confirmPwd)){
            UIUtils.showToastShort("两次密码不一致");
            return;
        }
        UserModel.getInstance().updatePassword(phone, code, pwd, new RxObserver<UserInfo>(mView) {
            @Override
            public void onSuccess(UserInfo result) {
                mView.updatePwdSuccess(result);
            }
        });
    }
}
