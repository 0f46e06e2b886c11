/*
 * Shows the installed version name and the service phone number, and offers update checking and
 * logout. The version label comes from the app itself in initView, while the phone number only
 * appears once the presenter returns version info from initData. After logoutSuccess the screen
 * returns RESULT_OK so the caller can react to the logout.
 */
package com.talralor.lemoncar.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.VersionInfo;
import com.talralor.lemoncar.presenter.SettingPresenter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.SettingView;
import com.talralor.znlock.library.base.BaseActivity;

/**
 * 设置：版本、客服电话、检查更新、退出登录
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView, View.OnClickListener {

    private TextView versionTv, telTv;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initView() {
        versionTv = (TextView) findViewById(R.id.setting_version_tv);
        telTv = (TextView) findViewById(R.id.setting_tel_tv);
        // For example, a version name of 1.2.0 is shown as V1.2.0.
        versionTv.setText("V" + Util.getVersionName(this));
    }

    @Override
    protected void initData() {
        mPresenter.getVersionInfo();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.setting_back).setOnClickListener(this);
        findViewById(R.id.setting_update).setOnClickListener(this);
        findViewById(R.id.setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_update:
                mPresenter.checkUpdate();
                break;
            case R.id.setting_logout:
                mPresenter.logout();
                break;
            // setting_back lands here and closes the screen.
            default:
                finish();
                break;
        }
    }

    @Override
    public void versionSuccess(VersionInfo info) {
        telTv.setText(info.getTel());
    }

    @Override
    public void logoutSuccess() {
        // The result is set before finish so that it reaches the caller.
        setResult(RESULT_OK);
        finish();
    }
}
