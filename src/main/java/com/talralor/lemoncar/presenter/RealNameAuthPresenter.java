/*
 * Handles real-name verification for the attached RealNameAuthView: reading the current state,
 * saving submitted details, uploading a photo, and uploading an ID card photo and then parsing it.
 * uploadFileOCR chains the upload and the ID card face parse into one stream. It keeps the
 * uploaded URL in a field so the final callback can pass it to the view together with the parsed
 * data.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.AuthInfo;
import com.talralor.lemoncar.model.bean.CommonInfo;
import com.talralor.lemoncar.model.bean.IdCardInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.RealNameAuthView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.RxUtils;
import com.talralor.znlock.library.utils.UIUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RealNameAuthPresenter extends RxPresenter<RealNameAuthView> {

    public RealNameAuthPresenter(RealNameAuthView view) {
        this.attachView(view);
    }

    /**
     * 获取实名认证信息
     */
    public void getAuthInfo() {
        UserModel.getInstance().getAuthInfo(new RxObserver<AuthInfo>(mView,false) {
            @Override
            public void onSuccess(AuthInfo authInfo) {
                // Checks run in this order. An isAvailable of "1" wins whatever the status is.
                // Otherwise status -1 goes to authFailure, 1 to authing, 2 to authSuccess, and any
                // other value, such as 0, to authNo. For example, isAvailable "0" with status 2
                // calls authSuccess.
                if ("1".equals(authInfo.getIsAvailable())){
                    mView.available(authInfo);
                }
                else if (authInfo.getAuthStatus() == -1) {
                    mView.authFailure(authInfo);
                } else if (authInfo.getAuthStatus() == 1) {
                    mView.authing();
                }else if (authInfo.getAuthStatus() == 2) {
                    mView.authSuccess(authInfo);
                } else {
                    mView.authNo();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.authError();
            }
        });
    }

    /**
     * 保存实名认证信息
     *
     * @param info
     */
    public void saveAuthInfo(AuthInfo info) {
        // Unlike the other requests in this file, this observer also gets a label string and true.
        UserModel.getInstance().saveAuthInfo(info, new RxObserver<CommonInfo>(mView, "提交认证",true) {
            @Override
            public void onSuccess(CommonInfo commonInfo) {
                mView.saveSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.saveFailure();
            }
        });
    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    public void uploadFile(String filePath) {
        // Uploads with the same 1.0f argument as uploadFileOCR, but hands the whole upload result
        // to the view.
        CommonModel.getInstance().uploadFile(filePath, 1.0f, new RxObserver<UploadFileResult>(mView) {
            @Override
            public void onSuccess(UploadFileResult result) {
                mView.uploadSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.uploadFailure();
            }
        });
    }


    /**
     * Written inside the flatMap once an upload succeeds, then read in onSuccess. Two OCR uploads
     * that overlap share this one field.
     */
    private String uploadUrl;

    /**
     * 上传图片获取数据对象之后进行OCR识别
     *
     * @param filePath
     */
    public void uploadFileOCR(String filePath) {
        CommonModel.getInstance().uploadFile(filePath,1.0f)
                .flatMap(new Function<UploadFileResult, ObservableSource<IdCardInfo>>() {

                    @Override
                    public ObservableSource<IdCardInfo> apply(UploadFileResult result) throws Exception {
                        uploadUrl = result.getUrl();
                        // The URL just returned by the upload is passed straight to the ID card
                        // parse, so the parse starts only after the upload succeeds.
                        return UserModel.getInstance().parseIdCardFace(result.getUrl());
                    }
                }).compose(RxUtils.io_main()).subscribe(new RxObserver<IdCardInfo>(mView) {
            @Override
            public void onSuccess(IdCardInfo idCardInfo) {
                // A null result, or one with no number, shows a toast and returns without calling
                // the view, so the view gets no callback for this case.
                if (idCardInfo == null || idCardInfo.getNum() == null){
                    UIUtils.showToastShort("身份证识别失败");
                    return;
                }
                mView.idCardInfoSuccess(idCardInfo,uploadUrl);
            }
        });
    }
}
