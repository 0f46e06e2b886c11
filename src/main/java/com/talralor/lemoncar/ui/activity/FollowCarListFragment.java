/*
 * Pages through the user's followed cars for one auction type, which is passed as an argument.
 * Pull-to-refresh resets to page 1, load-more asks for the next page, and a failed page is asked
 * for again by scrolling on or by the retry in the empty view. Replies come back through
 * initFollowCarList and initFollowFailed. Tapping a row opens its detail for a result, and a child
 * click unfollows the car and removes its row. The adapter's refresh timer runs only while the
 * fragment is resumed.
 */
package com.talralor.lemoncar.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.lemoncar.presenter.FollowCarPresenter;
import com.talralor.lemoncar.ui.adapter.FollowCarAdapter;
import com.talralor.lemoncar.view.FollowCarView;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BaseRcAdapter;

/**
 * 一种竞拍类型的收藏车辆列表
 */
public class FollowCarListFragment extends BaseFragment<FollowCarPresenter> implements FollowCarView,
        OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseRcAdapter.AgainLoadListener {

    RecyclerView mRecyclerView;
    SmartRefreshLayout swipeRefreshLayout;
    private FollowCarAdapter adapter;
    private String auctionType;
    /**
     * One-based page of the last request; refresh, load-more and retry all share it.
     */
    private int page = 1;

    public static FollowCarListFragment newInstance(String auctionType) {
        FollowCarListFragment fragment = new FollowCarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("auctionType", auctionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FollowCarPresenter createPresenter() {
        return new FollowCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_car_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments auctionType stays null, and the list is then treated as not online.
        if (args != null) {
            auctionType = args.getString("auctionType");
        }
        adapter = new FollowCarAdapter(null);
        // True only for the online type, which switches how the adapter shows its rows.
        adapter.changeType(Constant.CAR_XS.equals(auctionType));
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setEmptyViewContent(getActivity(), Constant.NOT_AUCTION_FOLLOW_TITLE, Constant.NOT_AUCTION_FOLLOW_CONTENT, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        // autoRefresh goes through onRefresh, so the first load always asks for page 1.
        swipeRefreshLayout.autoRefresh();
    }

    @Override
    public void initFollowCarList(XsjpInfo info) {
        swipeRefreshLayout.finishRefresh();
        // Stops the refresh spinner, then hands the total count, the page number and the rows to
        // the adapter.
        adapter.updateData(getActivity(), info.getCount(), page, info.getList());
    }

    @Override
    public void initFollowFailed() {
        swipeRefreshLayout.finishRefresh();
        // The page goes with the error, so the adapter can show the failure for the page that was
        // asked for.
        adapter.showError(mContext, page, this);
    }

    @Override
    public void cancelCarSuccess(int position) {
        // Drops the row at the position captured when the unfollow was clicked.
        adapter.remove(position);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getFollowCarList(page, auctionType);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed load the page is kept, so the same page is asked for again. If page 2
        // failed, the next request is for page 2, not 3.
        if (!adapter.loadFail) {
            page++;
        }
        mPresenter.getFollowCarList(page, auctionType);
    }

    @Override
    public void againLoad() {
        // Retries the current page without changing it.
        mPresenter.getFollowCarList(page, auctionType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        XsCarInfo item = (XsCarInfo) adapter.getItem(position);
        // Opens JpDetailActivity through the fragment for a result, so a change made there can
        // reach this list.
        JpDetailActivity.start(this, item.getId(), item.getAuctionId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        XsCarInfo item = (XsCarInfo) adapter.getItem(position);
        mPresenter.cancelFollow(item.getId(), position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter may not exist yet, so the timer calls are guarded by a null check.
        if (adapter != null)
            adapter.startRefreshTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null)
            adapter.cancelRefreshTime();
    }
}
