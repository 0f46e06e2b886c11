/*
 * Shows a paged list of one store's cars under its name and address. storeId from the intent goes
 * to getStoreInfo for the header and into params as the serviceNetworkId filter for every
 * getStoreCarList call. pageNo is shared by refresh, load-more and the result callbacks. Refresh
 * resets it to 1 and load-more advances it, and the callbacks pass it to the adapter so that page
 * 1 replaces the rows while later pages add to them. Follow taps change a single row in place by
 * position. The adapter's refresh timer runs only while the screen is resumed.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.TopBarView;
import com.talralor.lemoncar.model.bean.StoreInfo;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.lemoncar.presenter.StorePresenter;
import com.talralor.lemoncar.ui.adapter.XsjpListAdapter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.StoreView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BaseRcAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 4S店: the store's name and address over the list of its cars, with follow on each row.
 */
public class StoreActivity extends BaseActivity<StorePresenter> implements StoreView, OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseRcAdapter.AgainLoadListener {

    private TopBarView topBarView;
    private TextView nameTv;
    private TextView addressTv;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;

    private String storeId;
    private XsjpListAdapter adapter;
    /**
     * Request filter sent with every page; it is filled once from the intent in initIntent.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Page most recently requested; the success and failure callbacks read it to tell the adapter
     * which page just finished.
     */
    private int pageNo = 1;

    public static void start(Context context, String storeId) {
        context.startActivity(new Intent(context, StoreActivity.class).putExtra("storeId", storeId));
    }

    @Override
    protected void initIntent(Bundle savedInstanceState) {
        storeId = getIntent().getStringExtra("storeId");
        params.put("serviceNetworkId", storeId);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_store;
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected void initView() {
        topBarView = (TopBarView) findViewById(R.id.store_topbar);
        nameTv = (TextView) findViewById(R.id.store_name);
        addressTv = (TextView) findViewById(R.id.store_address);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.store_refresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.store_list);
        adapter = new XsjpListAdapter(null);
        adapter.bindToRecyclerView(mRecyclerView);
        // The empty view's retry calls back into this activity's againLoad.
        adapter.setEmptyViewContent(this, Constant.NOT_AUCTION_CAR_TITLE, Constant.NOT_AUCTION_CAR_CONTENT, this);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.getStoreInfo(storeId);
        // The first page comes from onRefresh, which autoRefresh starts through the refresh
        // listener set in initListener.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        // Load-more is switched off while page 1 reloads, so a pending load-more cannot request a
        // page counted from the old list.
        adapter.setEnableLoadMore(false);
        mPresenter.getStoreCarList(pageNo, params);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed page pageNo is not advanced, so the retry asks for the same page; for
        // example, if page 2 failed the next request is page 2 again, not page 3.
        if (!adapter.loadFail) {
            pageNo++;
        }
        mPresenter.getStoreCarList(pageNo, params);
    }

    @Override
    public void againLoad() {
        // A retry from the empty or error view starts again from page 1.
        onRefresh(refreshLayout);
    }

    @Override
    public void onStoreSuccess(XsjpInfo info) {
        refreshLayout.finishRefresh();
        // The total count and the current page let the adapter decide whether to replace rows, add
        // rows, or end load-more.
        adapter.updateData(this, info.getCount(), pageNo, info.getList());
    }

    @Override
    public void onStoreFailure() {
        refreshLayout.finishRefresh();
        adapter.showError(this, pageNo, this);
    }

    @Override
    public void onStoreInfoSuccess(StoreInfo info) {
        topBarView.setTitle(info.getName());
        nameTv.setText(info.getName());
        addressTv.setText(info.getAddress());
    }

    @Override
    public void onStoreInfoFailure() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        XsCarInfo item = (XsCarInfo) adapter.getItem(position);
        JpDetailActivity.start(this, item.getId(), item.getAuctionId(), item.getStatus(), null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When Util.checkLogin returns true nothing else happens for this tap.
        if (Util.checkLogin()) return;
        XsCarInfo carInfo = (XsCarInfo) adapter.getItem(position);
        // A followed car is unfollowed and any other car is followed; the position travels with
        // the request so the matching row can be updated.
        if (Constant.collection_yes.equals(carInfo.getIsFollow()))
            mPresenter.deleteCollection(carInfo.getId(), position);
        else
            mPresenter.collection(carInfo.getId(), position);
    }

    @Override
    public void collectionSuccess(int position) {
        // Only that row's follow flag is changed locally; the list is not requested again.
        adapter.getData().get(position).setIsFollow(Constant.collection_yes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCollectionSuccess(int position) {
        adapter.getData().get(position).setIsFollow(Constant.collection_no);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer started here is cancelled in onPause, so it only runs while the screen is
        // visible.
        adapter.startRefreshTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.cancelRefreshTime();
    }
}
