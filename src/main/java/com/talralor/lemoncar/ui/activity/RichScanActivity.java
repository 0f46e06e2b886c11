/*
 * Thin host whose only job is to place a RichScanFragment into rich_scan_container when the view
 * is built. The presenter is created, but this class makes no calls on it.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.presenter.RichScanPresenter;
import com.talralor.lemoncar.ui.fragment.RichScanFragment;
import com.talralor.lemoncar.view.RichScanView;
import com.talralor.znlock.library.base.BaseActivity;

/**
 * 扫一扫: hosts RichScanFragment.
 */
public class RichScanActivity extends BaseActivity<RichScanPresenter> implements RichScanView {

    /**
     * Takes no extras, so every launch opens the same scan screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RichScanActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rich_scan_host;
    }

    @Override
    protected RichScanPresenter createPresenter() {
        return new RichScanPresenter(this);
    }

    @Override
    protected void initView() {
        addFragment(R.id.rich_scan_container, new RichScanFragment(), "RichScanFragment");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
