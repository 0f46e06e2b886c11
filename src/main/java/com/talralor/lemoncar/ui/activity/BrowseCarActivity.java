/*
 * Paged list of browsed cars with pull-to-refresh, load-more, retry, follow toggling and an
 * auction-type switch. page and auctionType are shared state read by every request. onRefresh
 * resets page to 1, load-more advances it, and againLoad repeats it. The adapter's countdown runs
 * only between onResume and onPause.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.lemoncar.presenter.BrowseCarPresenter;
import com.talralor.lemoncar.ui.adapter.BrowseCarAdapter;
import com.talralor.lemoncar.view.BrowseCarView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BaseRcAdapter;

/**
 * 浏览的车，线上 / 现场竞拍切换
 */
public class BrowseCarActivity extends BaseActivity<BrowseCarPresenter> implements BrowseCarView,
        OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseRcAdapter.AgainLoadListener {

    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;
    RelativeLayout mBrowseHintView;
    TextView mBrowseChangeTv;
    private BrowseCarAdapter adapter;
    /**
     * Starts on the XS type and is flipped by change(). Every request sends its current value.
     */
    private String auctionType = Constant.CAR_XS;
    /**
     * The 1-based number of the page last requested. Success and error callbacks pass it to the
     * adapter.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_browse_car;
    }

    @Override
    protected BrowseCarPresenter createPresenter() {
        return new BrowseCarPresenter(this);
    }

    @Override
    protected void initView() {
        mBrowseChangeTv.setText("线上竞拍");
        adapter = new BrowseCarAdapter(null);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setEmptyViewContent(this, Constant.NOT_AUCTION_BROWSE_TITLE, Constant.NOT_AUCTION_BROWSE_CONTENT, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    void change() {
        // isXs means "not XS right now", so the type toggles. Example: when auctionType is XS,
        // isXs is false, the type becomes XC and the label reads 现场竞拍.
        boolean isXs = !Constant.CAR_XS.equals(auctionType);
        auctionType = isXs ? Constant.CAR_XS : Constant.CAR_XC;
        mBrowseChangeTv.setText(isXs ? "线上竞拍" : "现场竞拍");
        adapter.changeType(isXs);
        // autoRefresh triggers onRefresh, which resets page to 1 for the new type.
        refreshLayout.autoRefresh();
    }

    void hidden() {
        mBrowseHintView.setVisibility(View.GONE);
    }

    @Override
    public void browseListSuccess(XsjpInfo info) {
        refreshLayout.finishRefresh();
        adapter.updateData(this, info.getCount(), page, info.getList());
    }

    @Override
    public void browseListFailure() {
        refreshLayout.finishRefresh();
        adapter.showError(this, page, this);
    }

    @Override
    public void collectionSuccess(int position) {
        // The row's follow state is updated locally by position instead of reloading the list.
        adapter.getData().get(position).setIsFollow(Constant.collection_yes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCollectionSuccess(int position) {
        adapter.getData().get(position).setIsFollow(Constant.collection_no);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getBrowseCar(page, auctionType);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed load, page is not incremented, so the same page is asked for again.
        // Example: page 2 fails, and the next load-more requests 2 again rather than 3.
        if (!adapter.loadFail) {
            page++;
        }
        mPresenter.getBrowseCar(page, auctionType);
    }

    @Override
    public void againLoad() {
        // Retries the current page unchanged.
        mPresenter.getBrowseCar(page, auctionType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        XsCarInfo item = (XsCarInfo) adapter.getItem(position);
        JpDetailActivity.start(this, item.getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        XsCarInfo item = (XsCarInfo) adapter.getItem(position);
        // A not-followed item gets followed; anything else gets unfollowed. The position is passed
        // through so the success callback updates the right row.
        if (Constant.collection_no.equals(item.getIsFollow()))
            mPresenter.collection(item.getId(), position);
        else
            mPresenter.deleteCollection(item.getId(), position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Countdown updates run only while the screen is visible and are cancelled in onPause.
        adapter.startRefreshTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.cancelRefreshTime();
    }
}
