/*
 * Shows HTML content whose source depends on the "type" extra. Types 1 and 2 ask the presenter for
 * a question or an agreement by id or code, and the answer is rendered through show. Type 3 loads
 * value directly as a URL. A title passed by the caller takes priority over the title the server
 * returns.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.AboutInfo;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.presenter.WebPresenter;
import com.talralor.lemoncar.view.IWebView;
import com.talralor.znlock.library.base.BaseActivity;

import java.util.ArrayList;

/**
 * 网页：type 1 问题（value 为问题id），type 2 协议（value 为协议编码），type 3 链接（value 为网址）
 */
public class WebActivity extends BaseActivity<WebPresenter> implements IWebView {

    private WebView mWebView;
    private TextView titleTv;

    /**
     * Passes no title, so the server's title fills the header for types 1 and 2.
     */
    public static void startActivity(Context context, int type, String value) {
        startActivity(context, type, value, null);
    }

    public static void startActivity(Context context, int type, String value, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("value", value);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    protected void initView() {
        mWebView = (WebView) findViewById(R.id.web_view);
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        titleTv = (TextView) findViewById(R.id.web_title);
        titleTv.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        String value = getIntent().getStringExtra("value");
        // A missing extra defaults to 0, which like any unlisted type loads nothing.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                mPresenter.getQuestionById(value);
                break;
            case 2:
                mPresenter.getAccordByCode(value);
                break;
            case 3:
                mWebView.loadUrl(value);
                break;
        }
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

    private void show(String title, String content) {
        // A caller's title wins; only an empty header takes the server title. For example, with
        // title "帮助" passed in, the server's title is ignored.
        if (TextUtils.isEmpty(titleTv.getText())) titleTv.setText(title);
        // The content is loaded as an HTML string with no base URL, using utf-8.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void accordSuccess(AboutInfo info) {
        show(info.getTitle(), info.getContent());
    }

    /**
     * On failure, or for the list callback below, the page stays blank.
     */
    @Override
    public void failure() {
    }

    @Override
    public void questionSuccess(QuestionInfo info) {
        show(info.getTitle(), info.getContent());
    }

    @Override
    public void questionSuccess2(ArrayList<QuestionInfo> list) {
    }
}
