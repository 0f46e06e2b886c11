/*
 * Lists auction cars with paging, filter drop-downs, text search, a switch between all cars and
 * followed cars, and a follow button on each row. All filters live in the shared params map. Each
 * change edits the map and calls autoRefresh, whose onRefresh resets to page 1 and goes through
 * getCarList to the presenter request chosen by currentType. Presenter callbacks fill the list
 * adapter and the filter menu, and push events posted on RxBus patch or remove single rows. The
 * adapter's countdown timer runs between onResume and onPause or onDestroy.
 */
package com.talralor.lemoncar.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.popup.SearchPopup;
import com.talralor.lemoncar.jpush.JPushInfo;
import com.talralor.lemoncar.jpush.JPushUtil;
import com.talralor.lemoncar.model.bean.CarBrandInfo;
import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.lemoncar.model.bean.FilterInfo;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.lemoncar.presenter.XsjpPresenter;
import com.talralor.lemoncar.ui.activity.JpDetailActivity;
import com.talralor.lemoncar.ui.activity.LoginActivity;
import com.talralor.lemoncar.ui.activity.MessageActivity;
import com.talralor.lemoncar.ui.activity.SelectCityActivity;
import com.talralor.lemoncar.ui.adapter.XsjpListAdapter2;
import com.talralor.lemoncar.ui.adapter.XsjpListDropMenuAdapter;
import com.talralor.lemoncar.utils.FilterUrl;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.XsjpView;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BaseRcAdapter;
import com.talralor.znlock.library.utils.RxBus;
import com.talralor.znlock.library.utils.SoftKeyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class XsjpFragment extends BaseFragment<XsjpPresenter> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, OnFilterDoneListener, XsjpView, BaseQuickAdapter.OnItemChildClickListener, BaseRcAdapter.AgainLoadListener, View.OnKeyListener {

    @BindView(R.id.xsjp_btn_address)
    RelativeLayout xsjpBtnAddress;
    @BindView(R.id.xsjp_text_cartype)
    TextView xsjpTextCartype;
    @BindView(R.id.xsjp_btn_cartype)
    TextView xsjpBtnCartype;
    @BindView(R.id.xsjp_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_address)
    TextView mCityTv;
    @BindView(R.id.fragment_xsjp)
    RelativeLayout fragment_xsjp;
    @BindView(R.id.xsjp_search_et)
    EditText searchEt;
    @BindView(R.id.xsjp_dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * 1 requests all auction cars and 2 requests followed cars; getCarList chooses the presenter
     * call from this value.
     */
    private int currentType = 1;
    private XsjpListDropMenuAdapter xsjpListDropMenuAdapter;
    /**
     * Filters sent with every list request, keyed cityIds, brandId, carAge, grade, status and
     * carName; a missing key means that field is not filtered.
     */
    private Map<String, String> params = new HashMap<>();
    private XsjpListAdapter2 adapter;
    private SearchPopup searchPopup;
    /**
     * The 1-based page sent with list requests; every refresh resets it to 1 and load-more raises
     * it.
     */
    private int pageNo = 1;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;

    @Override
    protected XsjpPresenter createPresenter() {
        return new XsjpPresenter(this);
    }

    @Subscribe
    public void onCityListener(CityInfo info) {
        mCityTv.setText(info.getName());
        // The city filter is replaced before the reload, so the new list and the label both match
        // the event's city.
        params.put("cityIds", info.getId());
        refreshLayout.autoRefresh();
    }

    @Subscribe
    public void onPushListener(JPushInfo.JPushData data) {
        String autoId = data.getAutoId();
        int indexOf = adapter.getData().indexOf(new XsCarInfo(autoId));
        if (indexOf == -1)return;
        // The end time is updated for every matched row, whatever the pushed status.
        adapter.getItem(indexOf).setAuctionEndTime(data.getAuctionEndTime());
        if (data.getStatus() == Constant.Car_ing){
            adapter.getItem(indexOf).setStartingPrice(data.getStartingPrice());
            adapter.getItem(indexOf).setStatus(data.getStatus());
            adapter.notifyDataSetChanged();
        }else if (data.getStatus() > Constant.Car_ing) {
            adapter.remove(indexOf);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // These calls use adapter, so this method depends on initView having created it first.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        searchEt.setOnKeyListener(this);
        RxBus.get().register(this);

        // Subscribes the device to one fixed push tag through JPushUtil.setTag, and does so again
        // each time this method runs.
        Set<String> tag = new HashSet<>();
        tag.add("柠檬竞价");
        JPushUtil.setTag(tag);
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter starts with null data; rows arrive later through updateData in
        // onXsjpListSuccess.
        adapter = new XsjpListAdapter2(null);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Passing this as the retry listener means a tap on the empty view comes back to
        // againLoad.
        adapter.setEmptyViewContent(mContext, "暂无竞拍车辆", "请耐心等待车辆更新...", this);
        // Scrolling near the end calls onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The menu adapter is created before the four presenter requests, so brandListSuccess,
        // ageListSuccess and the other callbacks always have an adapter to fill.
        initFilterDropDownView();
        mCityTv.setText(Constant.getCityInfo().getName());
        // The city filter is seeded from Constant before the first autoRefresh, so even the first
        // request is filtered by city.
        params.put("cityIds", Constant.getCityInfo().getId());
        refreshLayout.autoRefresh();
        mPresenter.getBrandList(); //请求品牌数据
        mPresenter.getAgeList();   //请求车龄数据
        mPresenter.getGradeList(); //请求评级数据
        mPresenter.getStatusList();//请求状态数据
    }

    private void initFilterDropDownView() {
        // The four column titles are in index order 0 to 3, which onFilterDone maps to brand, age,
        // grade and status.
        String title[] = new String[]{"品牌", "车龄", "评级", "状态"};
        xsjpListDropMenuAdapter = new XsjpListDropMenuAdapter(getActivity(), title, this);
        dropDownMenu.setMenuAdapter(xsjpListDropMenuAdapter);
    }

    @OnClick(R.id.xsjp_btn_address)
    public void selectCity() {
        startActivityForResult(
                new Intent(getActivity(), SelectCityActivity.class)
                , 10);
    }

    @OnClick(R.id.xsjp_btn_message)
    public void onMessageBtnClick() {
        if (Util.checkLogin())return;
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    @OnClick(R.id.xsjp_text_cartype)
    public void onXsjpTextCartypeClicked() {
        pageNo = 1;
        if (currentType == 1) {
            if (Util.checkLogin())return;
            currentType = 2;
            xsjpTextCartype.setText("关注的车");
            xsjpBtnCartype.setText("线上竞拍");
        } else {
            currentType = 1;
            xsjpTextCartype.setText("线上竞拍");
            xsjpBtnCartype.setText("关注的车");
        }
        refreshLayout.autoRefresh();

    }

    private void getCarList() {
        // The same params map goes to both requests, and getCountTime is requested alongside every
        // list request.
        if (currentType == 1)
            mPresenter.getCarList(pageNo, params);
        else//关注
            mPresenter.getFollowCarList(pageNo, params);
        mPresenter.getCountTime();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        XsCarInfo item = (XsCarInfo) adapter.getItem(position);
        // Opens the detail screen with the row's id and auction id.
        JpDetailActivity.start(this, item.getId(),item.getAuctionId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list, whatever the request code; both the city picker and the
        // login screen use code 10. The reload uses the current pageNo without resetting it.
        if (resultCode == Activity.RESULT_OK) {
            getCarList();
        }
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String listPos) {
        // For every position except 4, the column text comes from the FilterUrl singleton's
        // position and positionTitle, not from this method's arguments.
        if (position != 4) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }

        dropDownMenu.close();
        //品牌过滤
        if (position == 0) {
            // The brand column clears its filter on the literal "全部" value, while the age, grade
            // and status columns clear theirs when listPos is null. A position outside 0 to 3
            // changes no params but still closes the menu and reloads.
            if ("全部".equals(listPos))
                params.remove("brandId");
            else
                params.put("brandId", listPos);
        } else if (position == 1) {
            //车龄过滤
            if (listPos == null)
                params.remove("carAge");
            else
                params.put("carAge", listPos);
        } else if (position == 2) {
            //评级过滤
            if (listPos == null)
                params.remove("grade");
            else
                params.put("grade", listPos);
        } else if (position == 3) {
            //状态过滤
            if (listPos == null) {
                params.remove("status");
            } else
                params.put("status", listPos);
        }


        //此处刷新列表
        refreshLayout.autoRefresh();

    }

    @Override
    public void onXsjpListSuccess(XsjpInfo info) {
        refreshLayout.finishRefresh();
        // updateData receives the total count, the current page and this page's items.
        adapter.updateData(mContext, info.getCount(), pageNo, info.getList());
        // When the loaded row count equals the server's total, for example 30 rows after three
        // pages of 10 against a count of 30, the bottom footer view is shown.
        if (info.getCount() == adapter.getData().size()) {
            adapter.showBottom(getActivity(), R.layout.view_bottom);
        }
    }

    @Override
    public void onXsjpListFailure() {
        refreshLayout.finishRefresh();
        // showError gets pageNo and this fragment as its retry listener, so a retry from the error
        // view reaches againLoad.
        adapter.showError(getActivity(), pageNo, this);
    }


    @Override
    public void ageListSuccess(ArrayList<FilterInfo> listInfo) {
        // The four filter callbacks only hand their lists to the menu adapter, in whatever order
        // the responses arrive.
        xsjpListDropMenuAdapter.setAgeList(listInfo);
    }

    @Override
    public void gradeListSuccess(ArrayList<FilterInfo> listInfo) {
        xsjpListDropMenuAdapter.setGradeList(listInfo);
    }

    @Override
    public void brandListSuccess(ArrayList<CarBrandInfo> listInfo) {
        xsjpListDropMenuAdapter.setBrandList(listInfo);
    }

    @Override
    public void statusListSuccess(ArrayList<FilterInfo> listInfo) {
        xsjpListDropMenuAdapter.setStatusList(listInfo);
    }

    @Override
    public void collectionSuccess(int position) {
        // position is the index passed to the presenter in onItemChildClick, so it points to the
        // row as it was when the follow button was tapped.
        adapter.getData().get(position).setIsFollow(Constant.collection_yes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCollectionSuccess(int position) {
        adapter.getData().get(position).setIsFollow(Constant.collection_no);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a token the login screen opens with request code 10, and its RESULT_OK reloads
        // the list through onActivityResult.
        if (Constant.getUserToken() == null) {
            // 未登录的

            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 10);
            return;
        }
        XsCarInfo carInfo = (XsCarInfo) adapter.getItem(position);
        // Only an isFollow equal to collection_no sends a follow request; any other value,
        // including null, sends an unfollow request.
        if (Constant.collection_no.equals(carInfo.getIsFollow()))
            mPresenter.collection(carInfo.getId(), position);
        else
            mPresenter.deleteCollection(carInfo.getId(), position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers lifecycle calls that arrive before initView has created the
        // adapter.
        if (adapter != null)
            adapter.startRefreshTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null)
            adapter.cancelRefreshTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null)
            adapter.cancelRefreshTime();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xsjp;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        // Load-more is switched off while page 1 is being requested.
        adapter.setEnableLoadMore(false);
        getCarList();
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed load-more (adapter.loadFail is true), pageNo stays the same, so the same
        // page is requested again. Otherwise it advances, for example from 2 to 3.
        if (!adapter.loadFail) {
            pageNo++;
        }
        getCarList();
    }

    @Override
    public void againLoad() {
        // A retry always restarts from page 1 through the same path as a pull-to-refresh.
        onRefresh(refreshLayout);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ENTER key-down runs the search; the key-up and all other keys return false
        // without acting.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //执行你的搜索代码
            return search();
        }

        return false;
    }

    private boolean search() {
        // The trimmed text becomes the carName filter, and empty or blank input removes it.
        String name = searchEt.getText().toString().trim();
        SoftKeyUtil.closeSoftInput(getActivity());
        if (TextUtils.isEmpty(name)) {
            params.remove("carName");
        } else {
            params.put("carName", name);
        }
        refreshLayout.autoRefresh();
        // Always returns false, so onKey never consumes the ENTER event.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus delivery once the view is gone, matching the register call in initListener.
        RxBus.get().unregister(this);
    }

}
