/*
 * Shows paged messages with pull to refresh and load more, and opens a detail screen on tap. Every
 * request uses the shared page field: refresh resets it to 1, load more advances it, and the error
 * retry resends it unchanged. Each response goes to the adapter together with the total count and
 * the page it answers, and a failure goes to showError with that page.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.lemoncar.presenter.MessagePresenter;
import com.talralor.lemoncar.ui.adapter.MessageAdapter;
import com.talralor.lemoncar.view.MessageView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BaseRcAdapter;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageView, OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseRcAdapter.AgainLoadListener {

    RecyclerView mRecyclerView;
    SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initView() {
        adapter = new MessageAdapter(null);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view shows 暂无消息, and this activity is passed as its reload listener.
        adapter.setEmptyViewContent(this, "暂无消息", "", this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // autoRefresh triggers onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void messageSuccess(MessageInfo info) {
        refreshLayout.finishRefresh();
        adapter.updateData(this, info.getCount(), page, info.getList());
    }

    @Override
    public void messageFailure() {
        refreshLayout.finishRefresh();
        adapter.showError(this, page, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getMessageList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed page the counter is not advanced, so the retry asks for the same page;
        // for example, if page 2 fails, the next load more sends 2 again rather than 3.
        if (!adapter.loadFail) {
            page++;
        }
        mPresenter.getMessageList(page);
    }

    @Override
    public void againLoad() {
        mPresenter.getMessageList(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id goes along with the text so the detail screen can send it to the presenter.
        MessageInfo.MessageBean item = (MessageInfo.MessageBean) adapter.getItem(position);
        MessageDetailActivity.start(this, item.getId(), item.getTitle(), item.getContent());
    }
}
