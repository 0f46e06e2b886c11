/*
 * Shows the payment record list with pull-to-refresh. There is no presenter, and the adapter is
 * given no data, so the list stays empty and a refresh only stops the spinner.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.ui.adapter.PayRecordAdapter;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BasePresenter;

/**
 * 支付记录. No endpoint serves the records, so the list has nothing to load.
 */
public class PayRecordActivity extends BaseActivity<BasePresenter> {

    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a null list, and nothing later adds rows to it.
        mRecyclerView.setAdapter(new PayRecordAdapter(null));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh has to be finished by hand, or the header keeps spinning; with
                // nothing to load, it ends at once.
                refreshLayout.finishRefresh();
            }
        });
    }
}
