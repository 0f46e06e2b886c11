package com.talralor.lemoncar.ui.fragment;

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
import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.lemoncar.presenter.OrderListPresenter;
import com.talralor.lemoncar.ui.activity.OrderDetailActivity;
import com.talralor.lemoncar.ui.adapter.OrderAdapter;
import com.talralor.lemoncar.view.OrderListView;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BaseRcAdapter;

/**
 * One order tab: the orders of the "orderStatus" argument (none: all), paged.
 */
public class OrderFragment extends BaseFragment<OrderListPresenter> implements OrderListView, OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseRcAdapter.AgainLoadListener {

    private SmartRefreshLayout refreshLayout;
    private OrderAdapter adapter;
    private String status;
    private int page = 1;

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bid_car;
    }

    @Override
    protected void initView() {
        super.initView();
        status = args == null ? null : args.getString("orderStatus");
        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.bidcar_refresh);
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.bidcar_list);
        adapter = new OrderAdapter(null);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyViewContent(getActivity(), Constant.NOT_AUCTION_ORDER_TITLE, Constant.NOT_AUCTION_ORDER_CONTENT, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void orderSuccess(OrderInfo info) {
        refreshLayout.finishRefresh();
        adapter.updateData(getActivity(), info.getCount(), page, info.getList());
    }

    @Override
    public void orderFailure() {
        refreshLayout.finishRefresh();
        adapter.showError(getActivity(), page, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getOrderList(page, status);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!adapter.loadFail) page++;
        mPresenter.getOrderList(page, status);
    }

    @Override
    public void againLoad() {
        mPresenter.getOrderList(page, status);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderDetailActivity.start(getActivity(), ((OrderInfo.OrderBean) adapter.getItem(position)).getId());
    }
}
