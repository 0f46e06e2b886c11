/*
 * Shows a refreshable row of tabs with one child list page per group from the presenter, plus a
 * city label and an unread-message dot. Every reload goes through onRefresh, which asks the
 * presenter for the grouped data of the current city and for the server time. Reloads come from
 * initData, a pull gesture, or a city or user event posted on RxBus. onSuccess rebuilds the tabs,
 * child fragments and pager adapter from scratch, while onFailure only stops the spinner. The
 * message count is fetched on every resume, and the bus registration made in initListener is
 * undone in onDestroyView.
 */
package com.talralor.lemoncar.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.model.bean.XcjpFieldInfo;
import com.talralor.lemoncar.presenter.XcjpPresenter;
import com.talralor.lemoncar.ui.activity.MessageActivity;
import com.talralor.lemoncar.ui.activity.SelectCityActivity;
import com.talralor.lemoncar.ui.adapter.FragmentAdapter;
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.XcjpView;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class XcjpFragment extends BaseFragment<XcjpPresenter> implements XcjpView,
        OnRefreshListener {
    @BindView(R.id.offline_sl)
    SmartRefreshLayout offlineSl;
    @BindView(R.id.text_address)
    TextView mCityTv;
    @BindView(R.id.xcjp_image_reddot)
    ImageView redDot;
    @BindView(R.id.xcjp_tablayout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.xcjp_viewpager)
    ViewPager viewPager;
    private int pageNo = 1;
    private FragmentAdapter fragmentAdapter;
    private List<String> tabs;
    private List<BaseFragment> fragments;


    /**
     * The label takes the event's name at once, but the reload ends in onRefresh, which reads the
     * city id from Constant.getCityInfo() and not from this event object.
     */
    @Subscribe
    public void onCityListener(CityInfo info){
        mCityTv.setText(info.getName());
        offlineSl.autoRefresh();
    }

    /**
     * Any UserInfo event triggers the same full reload, whatever the event contains.
     */
    @Subscribe
    public void onUserListener(UserInfo userInfo) {
        offlineSl.autoRefresh();
    }

    @Override
    protected XcjpPresenter createPresenter() {
        return new XcjpPresenter(this);
    }


    @Override
    protected void initListener() {
        offlineSl.setOnRefreshListener(this);
        // Bus events reach the @Subscribe methods only after this call; it is paired with the
        // unregister in onDestroyView.
        RxBus.get().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initRc();
        mCityTv.setText(Constant.getCityInfo().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queried again on every resume; the answer arrives in onMessageCountSuccess, which shows
        // or hides the dot.
        mPresenter.getMessageCount();
    }

    @Override
    protected void initData() {
        offlineSl.autoRefresh();
    }

    @OnClick(R.id.xcjp_btn_address)
    public void selectCity() {
        startActivityForResult(
                new Intent(getActivity(), SelectCityActivity.class)
                , 10);
    }

    @OnClick(R.id.xcjp_btn_message)
    public void toMessage() {
        // The message screen opens only when Util.checkLogin() returns false.
        if (Util.checkLogin())return;
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    @Override
    public void onSuccess(XcjpFieldInfo info) {
        offlineSl.finishRefresh();
        tabLayout.setVisibility(View.VISIBLE);
        // Old tabs are cleared first so that a second successful load does not append duplicate
        // titles.
        tabLayout.removeAllTabs();
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < info.getList().size(); i++) {
            XcjpFieldInfo.XcjpFieldData data = info.getList().get(i);
            tabs.add(data.getTitle());
            XcjpChildFragment xcjpChildFragment = XcjpChildFragment.newInstance(data.getDataList());
            fragments.add(xcjpChildFragment);
            tabLayout.addTab(data.getTitle());
        }
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, tabs);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the tab count, so no page is destroyed and recreated when the user
        // moves between tabs.
        viewPager.setOffscreenPageLimit(tabs.size());
        tabLayout.setupWithViewPager(viewPager);
        fragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure() {
        // On failure only the refresh spinner stops; the tabs and pages from the last success stay
        // on screen.
        offlineSl.finishRefresh();
    }


    private void initRc() {
    }

    @Override
    public void onMessageCountSuccess(int count) {
        // Any positive count shows the dot; zero or a negative count hides it with GONE.
        if (count > 0)
            redDot.setVisibility(View.VISIBLE);
        else
            redDot.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // pageNo is set to 1 and never advanced in this class, so the grouped data always comes
        // from page 1.
        pageNo = 1;
        mPresenter.getXcjpField(pageNo,Constant.getCityInfo().getId());
        mPresenter.getServerCurrentTime();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_auction;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

}
