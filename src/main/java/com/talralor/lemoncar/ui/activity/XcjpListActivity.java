/*
 * Shows the paged cars of one auction session, whose id and title arrive through start(), with
 * three drop-down filters, follow and unfollow on each row, and a share of the session. The params
 * map is the state every list request shares: it always holds auctionId, and onFilterDone adds or
 * removes brandId, carAge and sort. A refresh resets pageNo to 1 and sends params to the
 * presenter. The presenter answers through xcCarListSuccess or xcCarListFailure, which end the
 * refresh and hand the page to the adapter. The filter options are loaded in initData and fill the
 * drop-down adapter when they return.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.TopBarView;
import com.talralor.lemoncar.custom.popup.SharePopup;
import com.talralor.lemoncar.model.bean.CarBrandInfo;
import com.talralor.lemoncar.model.bean.FilterInfo;
import com.talralor.lemoncar.model.bean.InviteInfo;
import com.talralor.lemoncar.model.bean.XcCarInfo;
import com.talralor.lemoncar.presenter.XcjpListPresenter;
import com.talralor.lemoncar.ui.adapter.XcjpListAdapter;
import com.talralor.lemoncar.ui.adapter.XcjpListDropMenuAdapter;
import com.talralor.lemoncar.utils.FilterUrl;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.XcjpListView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BaseRcAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 现场/巡车集拍场次的车辆: the cars of one session, narrowed by brand, age and sort, with follow
 * on each row and a share of the session.
 */
public class XcjpListActivity extends BaseActivity<XcjpListPresenter> implements XcjpListView, OnFilterDoneListener,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseRcAdapter.AgainLoadListener {

    private TopBarView topBarView;
    private ImageView shareIv;
    private DropDownMenu dropDownMenu;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;

    private String auctionId;
    private String title;
    private XcjpListAdapter adapter;
    private XcjpListDropMenuAdapter dropMenuAdapter;
    /**
     * Request filters sent with every page. Only the auctionId key is never removed.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Page number starting at 1. It is reset by each refresh and advanced by load-more.
     */
    private int pageNo = 1;

    /**
     * The extras are read back under the same keys in initIntent, so the key names must match
     * there.
     */
    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, XcjpListActivity.class);
        intent.putExtra("auctionId", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Bundle savedInstanceState) {
        auctionId = getIntent().getStringExtra("auctionId");
        title = getIntent().getStringExtra("title");
        // Put in before any filter, so it survives every filter change, which only touches
        // brandId, carAge or sort.
        params.put("auctionId", auctionId);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_xcjp_list;
    }

    @Override
    protected XcjpListPresenter createPresenter() {
        return new XcjpListPresenter(this);
    }

    @Override
    protected void initView() {
        topBarView = (TopBarView) findViewById(R.id.xcjp_list_topbar);
        shareIv = (ImageView) findViewById(R.id.xcjp_list_share);
        dropDownMenu = (DropDownMenu) findViewById(R.id.xcjp_list_dropDownMenu);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.mFilterContentView);
        mRecyclerView = (RecyclerView) findViewById(R.id.xcjp_list_rl);
        // A null title leaves the layout's own title.
        if (title != null) topBarView.setTitle(title);
        // Starts empty; the first page comes from the autoRefresh in initData.
        adapter = new XcjpListAdapter(null);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyViewContent(this, Constant.NOT_AUCTION_CAR_TITLE, Constant.NOT_AUCTION_CAR_CONTENT, this);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The order of these titles fixes the menu positions used in onFilterDone: 0 brand, 1 age,
        // 2 sort.
        dropMenuAdapter = new XcjpListDropMenuAdapter(this, new String[]{"品牌", "车龄", "排序"}, this);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
    }

    @Override
    protected void initData() {
        // The list's first page and the three option lists are requested independently. Each menu
        // fills whenever its own answer arrives.
        refreshLayout.autoRefresh();
        mPresenter.getBrandList();
        mPresenter.getAgeList();
        mPresenter.getSoftList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getFieldShareInfo(auctionId);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String value) {
        // The indicator text comes from the FilterUrl singleton, not from the callback arguments.
        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        dropDownMenu.close();
        // The first row of each menu stands for "any": brand id "all", no value for age and sort.
        String[] keys = {"brandId", "carAge", "sort"};
        // For example, choosing a brand whose value is 12 at position 0 puts brandId=12. Choosing
        // the "all" row later removes brandId. Either way the refresh restarts at page 1.
        if (value == null || "all".equals(value)) {
            params.remove(keys[position]);
        } else {
            params.put(keys[position], value);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        // Turned off so a scroll cannot ask for a further page while page 1 is reloading.
        adapter.setEnableLoadMore(false);
        mPresenter.getXcCarList(pageNo, params);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed load, pageNo is kept, so the retry asks for the same page. If page 3
        // fails, the next request is page 3 again, not page 4.
        if (!adapter.loadFail) {
            pageNo++;
        }
        mPresenter.getXcCarList(pageNo, params);
    }

    @Override
    public void againLoad() {
        // Registered with the adapter as its retry listener. It always restarts from page 1.
        onRefresh(refreshLayout);
    }

    @Override
    public void xcCarListSuccess(XcCarInfo info) {
        refreshLayout.finishRefresh();
        // pageNo still holds the page just requested. The adapter gets it together with the total
        // count and the rows.
        adapter.updateData(this, info.getCount(), pageNo, info.getList());
    }

    @Override
    public void xcCarListFailure() {
        refreshLayout.finishRefresh();
        // The current pageNo tells the adapter which page failed, and this activity is passed as
        // the retry listener.
        adapter.showError(this, pageNo, this);
    }

    @Override
    public void brandListSuccess(ArrayList<CarBrandInfo> brands) {
        dropMenuAdapter.setBrandList(brands);
    }

    @Override
    public void ageListSuccess(ArrayList<FilterInfo> list) {
        dropMenuAdapter.setAgeList(list);
    }

    @Override
    public void softListSuccess(ArrayList<FilterInfo> list) {
        dropMenuAdapter.setSortList(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        XcCarInfo.XcCarBean item = (XcCarInfo.XcCarBean) adapter.getItem(position);
        JpDetailActivity.start(this, item.getId(), item.getAuctionId(), item.getStatus(), null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When Util.checkLogin() returns true, nothing is sent.
        if (Util.checkLogin()) return;
        XcCarInfo.XcCarBean item = (XcCarInfo.XcCarBean) adapter.getItem(position);
        // Any isFollow value other than collection_yes counts as not followed and sends a follow.
        if (Constant.collection_yes.equals(item.getIsFollow()))
            mPresenter.deleteCollection(item.getId(), position);
        else
            mPresenter.collection(item.getId(), position);
    }

    @Override
    public void collectionSuccess(int position) {
        // Uses the position captured at click time and changes the row in place instead of
        // reloading the list.
        adapter.getData().get(position).setIsFollow(Constant.collection_yes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCollectionSuccess(int position) {
        adapter.getData().get(position).setIsFollow(Constant.collection_no);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getShareInfo(InviteInfo info) {
        // The popup is anchored at the share icon, and its title, subtitle, image and link all
        // come from the returned InviteInfo.
        new SharePopup(this)
                .setTitle(info.getShareTitle())
                .setContent(info.getSubtitle())
                .setImage(info.getSharePhoto())
                .setUrl(info.getShareUrl())
                .showAtBottomPopup(shareIv);
    }
}
