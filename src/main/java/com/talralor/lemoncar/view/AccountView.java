/*
 * Declares account-screen callbacks: an UploadFileResult after upload, UserInfo for filling user
 * data, and the outcome of an update as an argument-free success or failure.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.znlock.library.base.BaseView;

public interface AccountView extends BaseView {

    void uploadSuccess(UploadFileResult result);

    void initUserData(UserInfo info);

    void updateSuccess();

    void updateFailure();
}
