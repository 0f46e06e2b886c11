/*
 * Shows the followed cars in two tabs, online auction and on-site auction. Each tab is a
 * FollowCarListFragment for its auction type. The screen needs no presenter, so createPresenter
 * returns null.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.ui.adapter.FragmentAdapter;
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 收藏的车，按竞拍类型分页
 */
public class FollowCarActivity extends BaseActivity<BasePresenter> {

    EnhanceTabLayout tabLayout;
    ViewPager viewPager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FollowCarActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_follow_car;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Titles pair with fragments by index, so both lists must keep the same order.
        List<String> tabs = Arrays.asList("线上竞拍", "现场竞拍");
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(FollowCarListFragment.newInstance(Constant.CAR_XS));
        fragments.add(FollowCarListFragment.newInstance(Constant.CAR_XC));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, tabs));
        // Linking the tabs after the adapter is set lets them take their titles from it.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
