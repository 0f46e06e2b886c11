/*
 * Shows a paged list of cars the user has bid on, filtered by the auction type and status passed
 * to newInstance. initView builds the adapter and list, initData starts a refresh that loads page
 * 1 through BidCarPresenter, and the presenter answers with bidCarListSuccess or
 * bidCarListFailure. The page field is shared by refresh, load-more and retry, so each request
 * goes out with whatever page is current. Tapping a row opens JpDetailActivity for that car.
 */
package com.talralor.lemoncar.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.BidCarInfo;
import com.talralor.lemoncar.presenter.BidCarPresenter;
import com.talralor.lemoncar.ui.activity.JpDetailActivity;
import com.talralor.lemoncar.ui.adapter.BidCarAdapter;
import com.talralor.lemoncar.view.BidCarView;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BaseRcAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BidCarFragment extends BaseFragment<BidCarPresenter> implements BidCarView,
        OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseRcAdapter.AgainLoadListener {

    @BindView(R.id.bidcar_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.bidcar_refresh)
    SmartRefreshLayout refreshLayout;
    private BidCarAdapter adapter;
    private String auctionType;
    private int page = 1, status;

    /**
     * Keeps both values in the argument bundle, so initView can read them back when the framework
     * recreates the fragment.
     */
    public static BidCarFragment newInstance(String auctionType, int status) {
        BidCarFragment fragment = new BidCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("auctionType", auctionType);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BidCarPresenter createPresenter() {
        return new BidCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bid_car;
    }

    @Override
    protected void initListener() {
        // Uses adapter, so it relies on initView having created it first.
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Without arguments, auctionType stays null and status stays 0, and those are the values
        // sent to the presenter.
        if (args != null) {
            auctionType = args.getString("auctionType");
            status = args.getInt("status");
        }

        // Starts with a null list. Load-more is tied to the RecyclerView, and the empty view takes
        // this fragment as its retry listener.
        adapter = new BidCarAdapter(null);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setEmptyViewContent(getActivity(), "暂无出价的车", "请前往竞拍列表出价...", this);
        adapter.openLoadAnimation();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Triggers the refresh header, which calls onRefresh and so requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void bidCarListSuccess(BidCarInfo bidCarInfo) {
        refreshLayout.finishRefresh();
        // Hands the adapter the total count, the page just requested and its items; page is
        // advanced only in onLoadMoreRequested, never here.
        adapter.updateData(getActivity(), bidCarInfo.getCount(), page, bidCarInfo.getList());
    }

    @Override
    public void bidCarListFailure() {
        refreshLayout.finishRefresh();
        // Gives the adapter the failing page and this fragment as its AgainLoadListener, which
        // leads back to againLoad.
        adapter.showError(mContext, page, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1, whatever page was loaded before.
        page = 1;
        mPresenter.getBidCarList(auctionType, status, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter item is a BidCarBean.
        BidCarInfo.BidCarBean current = (BidCarInfo.BidCarBean) adapter.getItem(position);
        JpDetailActivity.start(getActivity(), current.getId(), current.getAuctionId(), current.getAutoStatus(),
                current.getAutoStatusCn());
    }

    @Override
    public void onLoadMoreRequested() {
        // While the adapter reports loadFail, page is not advanced, so a failed page is asked for
        // again: if page 3 failed, the next load-more asks for 3, not 4.
        if (!adapter.loadFail) {
            page++;
        }
        mPresenter.getBidCarList(auctionType, status, page);
    }

    @Override
    public void againLoad() {
        // Retries with the current page number unchanged.
        mPresenter.getBidCarList(auctionType, status, page);
    }
}
