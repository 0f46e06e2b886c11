/*
 * Declares signing callbacks: an UploadFileResult after upload, SignedInfo, an argument-free save
 * success, and an upload failure.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.SignedInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.znlock.library.base.BaseView;

public interface SignedView extends BaseView {

    void uploadSignedSuccess(UploadFileResult result);

    void signedInfo(SignedInfo info);

    void saveSignedSuccess();

    void uploadFailure();
}
