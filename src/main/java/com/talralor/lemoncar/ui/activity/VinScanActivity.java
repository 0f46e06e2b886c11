/*
 * Util.showVinScan puts a camera scan into fl_rich_scan and hands each frame bitmap to the
 * presenter's ocrVin. The presenter reports an uploaded image URL through uploadSuccess and a
 * recognised VIN through ocrSuccess. ocrSuccess opens CheckVinActivity with both values and closes
 * the scanner. The flash button toggles the torch through CodeUtils.
 */
package com.talralor.lemoncar.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.OCRVinInfo;
import com.talralor.lemoncar.presenter.VinScanPresenter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.VinScanView;
import com.talralor.znlock.library.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫描VIN: camera frames are read for a VIN until one is found, which then goes to the query.
 */
public class VinScanActivity extends BaseActivity<VinScanPresenter> implements VinScanView {

    /**
     * Torch state held only here; it starts false, so the first tap passes true and turns the
     * light on.
     */
    private boolean isOpen;
    /**
     * Null until uploadSuccess runs; if ocrSuccess arrives first, CheckVinActivity receives a null
     * image URL.
     */
    private String imageUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_rich_scan;
    }

    @Override
    protected VinScanPresenter createPresenter() {
        return new VinScanPresenter(this);
    }

    @Override
    protected void initView() {
        Util.showVinScan(this, R.id.fl_rich_scan, new Util.VinFrameListener() {
            @Override
            public void onVinBitmap(Bitmap bitmap) {
                mPresenter.ocrVin(bitmap);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.scan_back_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.scan_flash_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = !isOpen;
                CodeUtils.isLightEnable(isOpen);
            }
        });
    }

    @Override
    public void uploadSuccess(String url) {
        imageUrl = url;
    }

    @Override
    public void ocrSuccess(OCRVinInfo vinInfo) {
        CheckVinActivity.start(this, vinInfo.getVin(), imageUrl);
        // Finishing takes the scanner off the back stack, so Back from the query does not reopen
        // the camera.
        finish();
    }
}
