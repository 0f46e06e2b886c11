/*
 * Loads and saves the user's signature, and downloads a PDF file. saveSignature chains two
 * requests: it uploads the local image, then saves the returned URL as the signature, switches
 * threads with RxUtils.io_main, and reports once at the end. downLoadFile asks for storage write
 * permission, then downLoad queues the file with the system DownloadManager under a timestamp
 * name. It also registers a broadcast receiver that checks the completion broadcast against that
 * download's id. The loading indicator shown in downLoad is hidden only by that receiver.
 */
package com.talralor.lemoncar.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.SignedInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.SignedView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.RxUtils;
import com.talralor.znlock.library.utils.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SignedPresenter extends RxPresenter<SignedView> {

    public SignedPresenter(SignedView view) {
        attachView(view);
    }

    public void getSignedInfo() {
        UserModel.getInstance().getSignedInfo(new RxObserver<SignedInfo>(mView) {
            @Override
            public void onSuccess(SignedInfo result) {
                mView.signedInfo(result);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    public void saveSignature(String filePath) {
        // flatMap feeds the upload result's URL into saveSignedInfo, so the signature is saved
        // only after the upload succeeds; an error in either step reaches onFailed.
        CommonModel.getInstance().uploadFile(filePath,1F)
                .flatMap(new Function<UploadFileResult, ObservableSource<SignedInfo>>() {
                    @Override
                    public ObservableSource<SignedInfo> apply(final UploadFileResult uploadFileResult){
                        return UserModel.getInstance().saveSignedInfo(uploadFileResult.getUrl());
                    }
                })
                .compose(RxUtils.io_main())
                .subscribe(new RxObserver<SignedInfo>(mView) {
                    @Override
                    public void onSuccess(SignedInfo result) {
                        mView.saveSignedSuccess();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });
    }

    public void downLoadFile(final String filePath) {
        // The view object itself is cast to Activity, so a view that is not an Activity throws
        // ClassCastException here.
        new RxPermissions((Activity) mView)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // A denied permission only shows a toast, and no download is queued.
                        if (granted) {
                            downLoad(filePath);
                        } else {
                            UIUtils.showToastShort("没有读写文件权限，无法加载PDF");
                        }
                    }
                });
    }

    private void downLoad(String filePath) {
        mView.showLoading("正在加载文件");

        DownloadManager downloadManager = (DownloadManager) mView.getBaseActivity()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(filePath));
        // The current millisecond count plus ".pdf", so downloads started in different
        // milliseconds get different file names.
        String fileName = System.currentTimeMillis() + ".pdf";
        // The download may run over either Wi-Fi or mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);
        // The file goes under Constant.DOWNLOAD_PDF_FOLDER in the public Downloads directory, which
        // needs the permission requested in downLoadFile.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Constant.DOWNLOAD_PDF_FOLDER + fileName);
        // enqueue returns the id that the receiver later filters on.
        long downloadId = downloadManager.enqueue(request);
        listener(downloadManager, downloadId, fileName);
    }

    /**
     * 广播监听下载的各个状态
     */
    private void listener(DownloadManager downloadManager, final long id, final String fileName) {
        // ACTION_DOWNLOAD_COMPLETE is broadcast for every download, so onReceive queries by its
        // own id before acting.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
                Cursor cursor = downloadManager.query(query);
                // If the query finds no row for this id, nothing changes and the receiver stays
                // registered.
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    // Only the success and failure states hide the loading indicator and end the
                    // listening; every other status is ignored.
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                        case DownloadManager.STATUS_PENDING:
                        case DownloadManager.STATUS_RUNNING:
                        default:
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            mView.hideLoading();
                            // Unregistering through the receive context removes the receiver
                            // registered on the base activity below.
                            context.unregisterReceiver(this);
                            break;
                        case DownloadManager.STATUS_FAILED:
                            mView.hideLoading();
                            UIUtils.showToastShort("下载失败。");
                            context.unregisterReceiver(this);
                            break;
                    }
                }
                // The cursor is closed on every path, after the status has been read.
                if (cursor != null) cursor.close();
            }
        };
        // The receiver stays registered until a success or failure status arrives for this id.
        mView.getBaseActivity().registerReceiver(receiver, filter);
    }

}
