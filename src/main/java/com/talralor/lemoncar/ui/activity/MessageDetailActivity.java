/*
 * Shows a message's title and content straight from the intent, so nothing waits on the network,
 * and then sends the message id through getMessageDetail. Both MessageView callbacks are empty, so
 * neither result changes the screen.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.lemoncar.presenter.MessagePresenter;
import com.talralor.lemoncar.view.MessageView;
import com.talralor.znlock.library.base.BaseActivity;

/**
 * 消息详情（打开即标为已读）
 */
public class MessageDetailActivity extends BaseActivity<MessagePresenter> implements MessageView {

    TextView messageDetailTitleTv;
    TextView messageDetailContentTv;

    public static void start(Context context, String id, String title, String content) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initData() {
        messageDetailTitleTv.setText(getIntent().getStringExtra("title"));
        messageDetailContentTv.setText(getIntent().getStringExtra("content"));
        // The request's answer is not needed for display, because the text already came from the
        // list item.
        mPresenter.getMessageDetail(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void messageSuccess(MessageInfo info) {
    }

    @Override
    public void messageFailure() {
    }
}
