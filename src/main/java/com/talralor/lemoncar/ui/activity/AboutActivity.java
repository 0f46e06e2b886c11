/*
 * Shows an HTML page. initData asks the presenter for the about info, and aboutInfoSuccess loads
 * the returned content into the WebView. On failure nothing is loaded, so the page stays blank.
 */
package com.talralor.lemoncar.ui.activity;

import android.webkit.WebView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.AboutInfo;
import com.talralor.lemoncar.presenter.AboutPresenter;
import com.talralor.lemoncar.view.AboutView;
import com.talralor.znlock.library.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutView {

    WebView mWebView;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.getAboutInfo();
    }

    @Override
    protected void initListener() {
    }

    void onBack() {
        finish();
    }

    @Override
    public void aboutInfoSuccess(AboutInfo info) {
        // With a null base URL, relative links and resources inside the content resolve against
        // about:blank. The history URL is null as well.
        mWebView.loadDataWithBaseURL(null, info.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void aboutInfoFailure() {
    }
}
