/*
 * Hosts a zxing CaptureFragment as a child fragment for scanning codes, with a custom layout, a
 * back button and a flash toggle. The scan callback logs the text of a successful scan; on a
 * failed scan it shows a toast and closes the host activity. The flash is turned on or off through
 * CodeUtils, with a local flag remembering the last request.
 */
package com.talralor.lemoncar.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talralor.lemoncar.R;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BasePresenter;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.UIUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class RichScanFragment extends BaseFragment {
    String result;
    @BindView(R.id.scan_flash_bt)
    ImageView scanFlashBt;
    /**
     * Holds the last flash state that changeFlash requested; it starts false, so the first tap
     * turns the light on.
     */
    private boolean is_open;

    private CaptureFragment captureFragment;


    @Override
    protected BasePresenter createPresenter() {
        // Has no presenter; all of its work happens in the view callbacks.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_scan;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initView() {
        super.initView();

    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // A successful scan is only logged under the tag "abc".
            L.i("abc", "扫码结果：" + result);
        }

        @Override
        public void onAnalyzeFailed() {
            UIUtils.showToastShort("解析失败");
            // The failure path closes the whole host activity, not only this fragment.
            getActivity().finish();
        }

        @Override
        public void onVinBitmap(Bitmap bitmap) {

        }
    };

    @Override
    public void initData() {
        // 执行扫描Fragment的初始化操作
        if (captureFragment == null) {
            captureFragment = new CaptureFragment();
            // 为二维码扫描界面设置定制化界面
            CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_rich_scan);
            captureFragment.setAnalyzeCallback(analyzeCallback);
            // The child fragment manager ties the scanner's lifecycle to this fragment, with the
            // scanner placed in fl_rich_scan.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_rich_scan, captureFragment).commit();
        }
    }


    @OnClick(R.id.scan_back_bt)
    public void mScanBtnClose(View v) {
        getActivity().finish();
    }


    @OnClick(R.id.scan_flash_bt)
    public void changeFlash() {
        if (!is_open) {
            CodeUtils.isLightEnable(true);
        } else {
            CodeUtils.isLightEnable(false);
        }
        // The flag flips after each call, so taps alternate between turning the light on and
        // turning it off.
        is_open = !is_open;
    }
}
