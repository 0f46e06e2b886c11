/*
 * Two-tab screen where each tab is a BidCarFragment for one auction type. Both fragments receive
 * the same status taken from the intent. The title switches to the pending-confirmation wording
 * when the status equals Constant.Car_yj.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.TopBarView;
import com.talralor.lemoncar.ui.adapter.FragmentAdapter;
import com.talralor.lemoncar.ui.fragment.BidCarFragment;
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 出价的车 / 待确认车辆（status 9），按竞拍类型分页
 */
public class BidCarActivity extends BaseActivity<BasePresenter> {

    TopBarView topBarView;
    EnhanceTabLayout tabLayout;
    ViewPager viewPager;

    public static void start(Context context) {
        // Status 0 is passed for the default list, matching the getIntExtra fallback in initView.
        start(context, 0);
    }

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, BidCarActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bid_car;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen requests nothing itself.
        return null;
    }

    @Override
    protected void initView() {
        int status = getIntent().getIntExtra("status", 0);
        topBarView.setTitle(status == Constant.Car_yj ? "待确认车辆" : "出价的车");
        List<String> tabs = Arrays.asList("线上竞拍", "现场竞拍");
        List<BaseFragment> fragments = new ArrayList<>();
        // The fragment order must match the tabs list: the first fragment belongs to the first
        // tab, the second to the second.
        fragments.add(BidCarFragment.newInstance(Constant.CAR_XS, status));
        fragments.add(BidCarFragment.newInstance(Constant.CAR_XC, status));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, tabs));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
