/*
 * Declares auth states as six separate callbacks (success, failure, authing, available, authNo,
 * authError), ID card info with an avatar url, and save and upload outcomes.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.AuthInfo;
import com.talralor.lemoncar.model.bean.IdCardInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.znlock.library.base.BaseView;

public interface RealNameAuthView extends BaseView {

    void authSuccess(AuthInfo info);

    /**
     * Unlike the other failure callbacks in these views, this one still receives an AuthInfo.
     */
    void authFailure(AuthInfo info);

    void authing();

    void available(AuthInfo info);

    void authNo();

    void authError();

    void idCardInfoSuccess(IdCardInfo info, String avatarUrl);

    void saveSuccess();

    void saveFailure();

    void uploadSuccess(UploadFileResult result);

    void uploadFailure();
}
