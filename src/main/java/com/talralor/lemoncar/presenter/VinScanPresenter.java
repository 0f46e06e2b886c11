/*
 * Reads a VIN from a camera frame: the bitmap is saved to a file and uploaded, and the uploaded
 * URL is sent to OCR. The ocrIng flag stops a new frame from starting another pass while one is
 * running. It is cleared when OCR returns no VIN or a step fails, and stays set after a VIN is
 * found.
 */
package com.talralor.lemoncar.presenter;

import android.graphics.Bitmap;

import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.OCRVinInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.utils.FileUtil;
import com.talralor.lemoncar.view.VinScanView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class VinScanPresenter extends RxPresenter<VinScanView> {

    private String filePath;
    /**
     * Cleared only in the observer callbacks, so after a VIN is found this presenter ignores later
     * frames.
     */
    private boolean ocrIng = false;

    public VinScanPresenter(VinScanView view) {
        attachView(view);
    }

    public void ocrVin(Bitmap bitmap) {
        if(!ocrIng){
            filePath = FileUtil.saveImage(bitmap);
            // If the bitmap could not be saved, nothing is uploaded and ocrIng stays false, so the
            // next frame tries again.
            if (filePath == null) return;
            CommonModel.getInstance().uploadFile(filePath, 1F)
                    .flatMap(new Function<UploadFileResult, ObservableSource<OCRVinInfo>>() {
                        @Override
                        public ObservableSource<OCRVinInfo> apply(UploadFileResult uploadFileResult) throws Exception {
                            // The view gets the uploaded URL and the local file is deleted before
                            // the OCR request starts; only the URL is needed from here on.
                            mView.uploadSuccess(uploadFileResult.getUrl());
                            //删除已上传的照片
                            FileUtil.deleteFile(filePath);
                            return CommonModel.getInstance().ocrVin(uploadFileResult.getUrl());
                        }
                    })
                    .compose(RxUtils.io_main())
                    .subscribe(new RxObserver<OCRVinInfo>(mView, false) {
                        @Override
                        public void onSuccess(OCRVinInfo ocrVinInfo) {
                            // A null response or a missing VIN clears the flag, so the next frame
                            // is scanned.
                            if (ocrVinInfo != null && ocrVinInfo.getVin() != null) {
                                mView.ocrSuccess(ocrVinInfo);
                            }else {
                                ocrIng = false;
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            ocrIng = false;
                        }
                    });
            // Set once the chain is subscribed; only the callbacks above set it back to false.
            ocrIng = true;
        }
    }
}
