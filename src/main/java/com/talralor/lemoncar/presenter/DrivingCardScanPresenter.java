/*
 * Turns a bitmap of a vehicle driving licence into recognized data. The image is written to a
 * local JPEG, uploaded, and the uploaded URL is sent to CbsModel's OCR request. Results go back to
 * the view together with the local file path. Each failure path here calls drivingFailure and then
 * enable: no saved file, an error anywhere in the upload or OCR chain, or a reply without a VIN.
 * Success calls drivingSuccess without enable.
 */
package com.talralor.lemoncar.presenter;

import android.graphics.Bitmap;
import android.os.Environment;

import com.talralor.lemoncar.model.CbsModel;
import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.DrivingInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.view.DrivingCardScanView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.constant.LibraryConstants;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DrivingCardScanPresenter extends RxPresenter<DrivingCardScanView> {

    public DrivingCardScanPresenter(DrivingCardScanView drivingScanView) {
        attachView(drivingScanView);
    }

    /**
     *扫描行驶证
     * @param bitmap
     */
    public void driversLicense(Bitmap bitmap) {
        // This is null when external storage is not mounted or the image can't be written.
        final String filePath = saveImage(bitmap);
        // The upload is not attempted without a local file. The view gets the same failure and
        // enable pair used for a failed upload or OCR.
        if (filePath == null) {
            mView.drivingFailure();
            mView.enable();
            return;
        }
        // The second argument 1.0F is passed to the upload just as the avatar upload passes 1F.
        // flatMap starts OCR only after the upload emits, and an upload error goes straight to
        // onFailed.
        CommonModel.getInstance().uploadFileSaveInfo(filePath, 1.0F)
                .flatMap(new Function<UploadFileResult, ObservableSource<DrivingInfo.DrivingBean>>() {
            @Override
            public ObservableSource<DrivingInfo.DrivingBean> apply(UploadFileResult uploadFileResult) throws Exception {
                // The view gets the remote URL before OCR runs, so it has the URL even if
                // recognition then fails.
                mView.uploadSuccess(uploadFileResult.getUrl());
                // The OCR request takes the remote URL returned by the upload, not the local path.
                return CbsModel.getInstance().ocrDrivingCard(uploadFileResult.getUrl());
            }
        }).compose(RxUtils.io_main())
                .subscribe(new RxObserver<DrivingInfo.DrivingBean>(mView) {
            @Override
            public void onSuccess(DrivingInfo.DrivingBean drivingBean) {
                // A null bean or a null VIN counts as a failed scan. Such a reply is handled the
                // same way as an error from the chain.
                if (drivingBean==null||drivingBean.getVin()==null){
                    mView.drivingFailure();
                    mView.enable();
                }else {
                    // filePath is the local JPEG path, final so the callback can capture it. The
                    // view receives it alongside the recognized data.
                    mView.drivingSuccess(drivingBean,filePath);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.drivingFailure();
                mView.enable();
            }
        });
    }

    /**
     *保存图片到本地
     * @param bitmap
     */
    public String saveImage(Bitmap bitmap) {
        // Returns null unless external storage is mounted and the image is written.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The file name below is built by plain string concatenation onto SAVE_IMAGE_FOLDER,
            // so that constant must end with a path separator for the JPEG to land inside the
            // folder.
            File file = new File(LibraryConstants.SAVE_IMAGE_FOLDER);
            // 创建空的文件夹
            if (!file.exists()) {
                // If the folder cannot be created, opening the stream below fails with
                // FileNotFoundException, and the method returns null.
                file.mkdirs();
            }
            // 创建空的文件
            File imageFile = new File(LibraryConstants.SAVE_IMAGE_FOLDER
                    + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imageFile);
                // The bitmap is written as a JPEG at quality 70 on the 0 to 100 scale. The file is
                // named from the current time in milliseconds plus .jpg.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // When opening fails, no stream exists, so returning here leaves nothing to close.
                return null;
            }
            // Flush and close sit in a separate try; a failure there also returns null.
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // The full path is logged under the tag "zgy" and then returned. The caller uses it
            // both as the upload source and as the path handed to the view.
            L.i("zgy","saveImage："+imageFile.getAbsolutePath());
            return imageFile.getAbsolutePath();
        } else {
            return null;
        }
    }

}
