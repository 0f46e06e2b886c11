/*
 * Serves the account screen in two ways. It hands the view the user info held by Constant. It also
 * replaces the avatar in two chained requests: the image is uploaded, and the user record is then
 * updated with the returned URL. The view is attached in the constructor and hears the outcome of
 * each stage.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.AccountView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 账户管理
 */

public class AccountPresenter extends RxPresenter<AccountView> {

    public AccountPresenter(AccountView accountView) {
        attachView(accountView);
    }

    /**
     * 获取用户信息
     */
    public void getUserData() {
        mView.initUserData(Constant.getUserInfo());
    }

    /**
     * 上传头像
     * @param path
     */
    public void uploadAvatar(String path) {
        // flatMap starts the user update only after the upload emits its result. If the upload
        // fails, the update is skipped and the error goes straight to onFailed.
        // compose(RxUtils.io_main()) applies to the whole chain, upload and update alike.
        CommonModel.getInstance().uploadFile(path, 1F).flatMap(new Function<UploadFileResult, ObservableSource<UserInfo>>() {
            @Override
            public ObservableSource<UserInfo> apply(UploadFileResult uploadFileResult) throws Exception {
                // This runs inside flatMap, so the view hears of a finished upload before the
                // update starts. updateFailure can still follow if the update then fails.
                mView.uploadSuccess(uploadFileResult);
                return UserModel.getInstance().updateUserInfo(uploadFileResult.getUrl());
            }
        }).compose(RxUtils.io_main())
                .subscribe(new RxObserver<UserInfo>(mView) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                mView.updateSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.updateFailure();
            }
        });
    }
}
