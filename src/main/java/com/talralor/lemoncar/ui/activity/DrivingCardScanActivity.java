/*
 * Scans a driving licence. The scan view keeps handing over camera frames, and only the newest is
 * held in frame. The take button sends that frame to the presenter for recognition and stays
 * disabled until enable() is called. On success the VIN and the returned url open
 * CheckVinActivity, and this screen closes.
 */
package com.talralor.lemoncar.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.DrivingInfo;
import com.talralor.lemoncar.presenter.DrivingCardScanPresenter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.DrivingCardScanView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.UIUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 拍行驶证: the camera's current frame is taken, read for its VIN, and the VIN goes to the query.
 */
public class DrivingCardScanActivity extends BaseActivity<DrivingCardScanPresenter> implements DrivingCardScanView {

    ImageView scanFlashBt;
    ImageView takeBtn;

    /**
     * Torch state as last requested; it starts false, so the first tap turns the light on.
     */
    private boolean isOpen;
    /**
     * Overwritten by every frame, so a tap sends the latest one; it is null until the first frame
     * arrives.
     */
    private Bitmap frame;

    @Override
    protected int getLayout() {
        return R.layout.activity_driving_card_scan;
    }

    @Override
    protected DrivingCardScanPresenter createPresenter() {
        return new DrivingCardScanPresenter(this);
    }

    @Override
    protected void initView() {
        Util.showVinScan(this, R.id.fl_driving_scan, new Util.VinFrameListener() {
            @Override
            public void onVinBitmap(Bitmap bitmap) {
                frame = bitmap;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    void changeFlash() {
        isOpen = !isOpen;
        CodeUtils.isLightEnable(isOpen);
    }

    void takeBtnClick(View view) {
        // Without a frame yet, the user is told to place the licence in the viewfinder and no
        // request is sent.
        if (frame == null) {
            UIUtils.showToastShort("请将行驶证放入取景框");
            return;
        }
        // Blocks repeated taps while a request runs; drivingFailure does not undo this, only
        // enable() does.
        takeBtn.setEnabled(false);
        mPresenter.driversLicense(frame);
    }

    void mScanBtnClose(View view) {
        finish();
    }

    @Override
    public void drivingSuccess(DrivingInfo.DrivingBean info, String url) {
        CheckVinActivity.start(this, info.getVin(), url);
        finish();
    }

    @Override
    public void drivingFailure() {
        UIUtils.showToastShort("行驶证识别失败");
    }

    @Override
    public void uploadSuccess(String url) {
    }

    @Override
    public void enable() {
        takeBtn.setEnabled(true);
    }
}
