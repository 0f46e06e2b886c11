/*
 * Shows the user's orders as tabbed pages, one fragment per status, opened on the tab whose index
 * is passed as the status extra. There is no presenter; the view pager and its adapter do all the
 * work.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.ui.adapter.OrderFragmentAdapter;
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BasePresenter;

/**
 * 我的订单: 全部/待支付/交易中/已完成/待评价, the status is the tab index.
 */
public class OrderListActivity extends BaseActivity<BasePresenter> {

    EnhanceTabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * status is the tab index, 0 being the first tab in the class comment's list; initView reads
     * it back from the "status" extra.
     */
    public static void start(Context context, int status) {
        context.startActivity(new Intent(context, OrderListActivity.class).putExtra("status", status));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        int status = getIntent().getIntExtra("status", 0);
        mViewPager.setAdapter(new OrderFragmentAdapter(this, getSupportFragmentManager(), status));
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting the page after setupWithViewPager also moves the tab indicator; a missing
        // extra gives 0, the first tab.
        mViewPager.setCurrentItem(status);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
