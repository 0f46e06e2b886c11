/*
 * Shows one query record's maintenance report in the shared web layout under a fixed title. The
 * "id" extra goes to the presenter's getAppUrl, and the string it returns to getUrlSuccess is
 * loaded as the page URL.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.presenter.WeiXiuDetailPresenter;
import com.talralor.lemoncar.view.WeiXiuDetailView;
import com.talralor.znlock.library.base.BaseActivity;

/**
 * 维保报告: the report page of one query record.
 */
public class WeiXiuDetailActivity extends BaseActivity<WeiXiuDetailPresenter> implements WeiXiuDetailView {

    private WebView mWebView;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, WeiXiuDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected WeiXiuDetailPresenter createPresenter() {
        return new WeiXiuDetailPresenter(this);
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web_view);
        // Keeps link navigation inside this WebView instead of another app.
        mWebView.setWebViewClient(new WebViewClient());
        ((TextView) findViewById(R.id.web_title)).setText("维保报告");
    }

    @Override
    protected void initData() {
        mPresenter.getAppUrl(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getUrlSuccess(String key) {
        // The string passed in is loaded directly as a URL.
        mWebView.loadUrl(key);
    }
}
