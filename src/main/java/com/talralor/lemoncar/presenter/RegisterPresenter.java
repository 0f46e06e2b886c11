/*
 * Handles registration, verification codes and password changes, reading every input directly from
 * the attached RegisterView. Each action first runs the Util checks and returns early as soon as
 * one of them returns true. register and updatePassword both store the returned user id and token
 * through Constant.saveUser and then call getUserInfo. getUserInfo caches the profile under
 * "USER_INFO" and hands it to the view, so the view only hears of success after that second
 * request.
 */
package com.talralor.lemoncar.presenter;

import android.text.TextUtils;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.RegisterView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.CacheUtils;
import com.talralor.znlock.library.utils.RxUtils;
import com.talralor.znlock.library.utils.ToastUtils;
import com.talralor.znlock.library.utils.UIUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public class RegisterPresenter extends RxPresenter<RegisterView> {

    public RegisterPresenter(RegisterView view) {
        this.attachView(view);
    }


    /**
     * Looks up the phone number before sending a code. If type is 1 and the lookup returns a user
     * with a mobile number, the stream switches to a source that shows a toast and hides loading
     * but calls no observer methods, so onSuccess does not run. Otherwise it switches to sendCode
     * with the type as a string.
     */
    public void checkRegister(int type) {
        if (Util.checkPhone(mView.getPhone())) {
            return;
        }
        UserModel.getInstance().checkMobile(mView.getPhone(), "").flatMap(new Function<UserInfo, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(UserInfo userInfo) throws Exception {

                if (userInfo != null && userInfo.getMobile() != null && type == 1) {
                    return new ObservableSource<String>() {
                        @Override
                        public void subscribe(Observer<? super String> observer) {
                            UIUtils.showToastShort("该账号已注册");
                            mView.hideLoading();
                        }
                    };
                }
                return UserModel.getInstance().sendCode(mView.getPhone(), String.valueOf(type));
            }
        }).compose(RxUtils.io_main()).subscribe(new RxObserver<String>(mView) {
            @Override
            public void onSuccess(String s) {
                mView.sendCodeSuccess(s);
                UIUtils.showToastShort(s);
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param type 验证码类型
     */
    public void sendCode(int type) {
        if (Util.checkPhone(mView.getPhone())) {
            return;
        }
        // Unlike checkRegister, this sends the code without first looking up the number.
        UserModel.getInstance().sendCode(mView.getPhone(), String.valueOf(type), new RxObserver<String>(mView) {
            @Override
            public void onSuccess(String s) {
                mView.sendCodeSuccess(s);
                UIUtils.showToastShort(s);
            }
        });
    }

    /**
     * 注册账号
     */
    public void register(int type) {
        if (TextUtils.isEmpty(mView.getName())) {
            UIUtils.showToastShort("请输入姓名！");
            return;
        }
        if (Util.checkPhone(mView.getPhone())) {
            return;
        }
        if (Util.checkCode(mView.getCode())) {
            return;
        }
        if (Util.checkPassword(mView.getPassword())) {
            return;
        }
        // The agreement checkbox is required only when type is 1. Other types skip this check.
        if (type == 1 && !mView.isCheck()) {
            UIUtils.showToastShort("请勾选用户协议！");
            return;
        }
        UserModel.getInstance().register(mView.getPhone(), mView.getCode(), mView.getPassword(),
                mView.getName(),
                new RxObserver<UserInfo>(mView) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // The id and token are stored before the getUserInfo request is started.
                        Constant.saveUser(userInfo.getUserId(), userInfo.getToken());
                        getUserInfo();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });
    }

    /**
     * 修改密码
     */
    public void updatePassword() {
        if (Util.checkPhone(mView.getPhone())) {
            return;
        }
        if (Util.checkCode(mView.getCode())) {
            return;
        }
        if (Util.checkPassword(mView.getPassword())) {
            return;
        }
        // Compared only after the phone, code and password checks pass. A mismatch shows a toast
        // through ToastUtils with the base activity, not through UIUtils.
        if (!mView.getPassword().equals(mView.getPassword2())) {
            ToastUtils.showShortToast(mView.getBaseActivity(), "两次密码输入不一致！");
            return;
        }
        UserModel.getInstance().updatePassword(mView.getPhone(), mView.getCode(),
                mView.getPassword(),
                new RxObserver<UserInfo>(mView) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        Constant.saveUser(userInfo.getUserId(), userInfo.getToken());
                        getUserInfo();
                    }
                });
    }

    /**
     * 获取用户个人信息
     *
     */
    public void getUserInfo() {
        UserModel.getInstance().getUserInfo(new RxObserver<UserInfo>(mView) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The cache is written before the view callback runs.
                CacheUtils.getInstance().put("USER_INFO", userInfo);
                mView.onSuccess(userInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                // Only the base handling runs, so register and updatePassword give the view no
                // success callback when this follow-up request fails.
                super.onFailed(e);
            }
        });
    }
}
