/*
 * Drives the login screen: it sends an SMS code, logs in by password or by code, then loads the
 * user profile. Both login paths store the user id and token through Constant.saveUser and then
 * call getUserInfo. That call caches the profile under "USER_INFO" and tells the view the login
 * succeeded. A failed profile request schedules itself again on the app Handler five seconds
 * later, tagged with this presenter, and detachView removes those pending retries.
 */
package com.talralor.lemoncar.presenter;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talralor.lemoncar.App;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.LoginView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.CacheUtils;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.LogEventsManager;
import com.talralor.znlock.library.utils.RxUtils;
import com.talralor.znlock.library.utils.UIUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public class LoginPresenter extends RxPresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        attachView(view);
    }

    /**
     * 发送验证码
     */
    public void sendCode() {
        // When Util.checkPhone returns true, the method stops before any request; the same check
        // guards each login path.
        if (Util.checkPhone(mView.getUserName())) return;
        // The literal "1" is passed to sendCode as it stands. The success string is both shown as
        // a toast and handed to the view.
        UserModel.getInstance().sendCode(mView.getUserName(), "1"
                , new RxObserver<String>(mView) {
                    @Override
                    public void onSuccess(String sendResult) {
                        UIUtils.showToastShort(sendResult);
                        mView.sendCodeSuccess(sendResult);
                    }
                });
    }

    /**
     * 密码登陆
     */
    public void passwordLogin() {
        if (Util.checkPhone(mView.getUserName())) return;
        if (TextUtils.isEmpty(mView.getPwdOrCode())) {
            UIUtils.showToastShort("请输入密码！");
            return;
        }
        UserModel.getInstance().passwordLogin(mView.getUserName(), mView.getPwdOrCode()
                , new RxObserver<UserInfo>(mView) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // The id and token are stored before getUserInfo runs, and only once the
                        // password login has succeeded; the login event is logged with the same
                        // user id.
                        Constant.saveUser(userInfo.getUserId(), userInfo.getToken());//将userId和token保存
                        LogEventsManager.getInstance().logIn(userInfo.getUserId());// 登录成功事件记录
                        getUserInfo();
                    }
                });
    }

    /**
     * 验证码登陆
     */
    public void codeLogin() {
        if (Util.checkPhone(mView.getUserName())) return;
        if (Util.checkCode(mView.getPwdOrCode())) return;
        // checkMobile runs first, and its result decides inside flatMap whether codeLogin is
        // requested at all.
        UserModel.getInstance().checkMobile(mView.getUserName(), mView.getPwdOrCode()).flatMap(new Function<UserInfo, ObservableSource<UserInfo>>() {
            @Override
            public ObservableSource<UserInfo> apply(UserInfo info) throws Exception {
                L.i("okhttp:", "okhttp:login：" + info);
                // 如果用户没有绑定手机号那去绑定
                if (info != null && info.getMobile() == null) {
                    // This source never emits or completes, so the RxObserver below gets no
                    // onSuccess in this case. The view is sent to binding and its loading
                    // indicator is hidden here directly.
                    return new ObservableSource<UserInfo>() {
                        @Override
                        public void subscribe(Observer<? super UserInfo> observer) {
                            mView.toBind();
                            mView.hideLoading();
                        }
                    };
                } else {
                    //否则直接登录
                    return UserModel.getInstance().codeLogin(mView.getUserName(), mView.getPwdOrCode());
                }
            }
        }).compose(RxUtils.io_main())
                .subscribe(new RxObserver<UserInfo>(mView) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        Constant.saveUser(userInfo.getUserId(), userInfo.getToken());//将userId和token保存
                        getUserInfo();
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        UserModel.getInstance().getUserInfo(new RxObserver<UserInfo>(mView) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Stored under the same "USER_INFO" key that MyPresenter.getUserInfo writes.
                CacheUtils.getInstance().put("USER_INFO", userInfo);
                mView.loginSuccess(userInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // 失败后延迟5秒重新请求用户信息; tagged with the presenter so detachView drops it
                App.getHandler().postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        getUserInfo();
                    }
                }, LoginPresenter.this, SystemClock.uptimeMillis() + 5000);
            }
        });
    }

    @Override
    public void detachView() {
        // Callbacks tagged with this presenter are removed before detaching, so a pending
        // getUserInfo retry cannot run against a detached view.
        App.getHandler().removeCallbacksAndMessages(this);
        super.detachView();
    }

}
