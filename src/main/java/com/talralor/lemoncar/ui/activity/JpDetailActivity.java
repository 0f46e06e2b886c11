/*
 * Drives the car detail screen. initData shows the loading state and asks for the car detail and
 * the app hint settings. onDetailInfoSuccess then fills the header, prices, countdown and bottom
 * button, and builds the info tabs once. maxBidPrice, the entrust callbacks and followSuccess each
 * update their own part, and showMyPriceView keeps the "my price" panel in step with the entrust
 * and bid rows. The click handlers read detailInfo, maxInfo, entrustPrice and isFollow, so most
 * actions wait until the detail has arrived.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.haozhang.lib.SlantedTextView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.LoadingLayout;
import com.talralor.lemoncar.custom.ScrollableHelper;
import com.talralor.lemoncar.custom.ScrollableLayout;
import com.talralor.lemoncar.model.bean.BidMaxInfo;
import com.talralor.lemoncar.model.bean.BidResultInfo;
import com.talralor.lemoncar.model.bean.CarDetailInfo;
import com.talralor.lemoncar.model.bean.CarServicePriceInfo;
import com.talralor.lemoncar.model.bean.EntrustInfo;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.lemoncar.presenter.JpDetailPresenter;
import com.talralor.lemoncar.ui.adapter.CarDetailFragmentAdapter;
import com.talralor.lemoncar.ui.adapter.CarDetailPagerAdapter;
import com.talralor.lemoncar.ui.fragment.ServicePricePopup;
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.JpDetailView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.DateUtil;

/**
 * 车辆详情: photos, prices, countdown, the info tabs (重要信息 / 基本信息 / 手续信息 / 质检报告), and the
 * bottom button that sets an entrust price before the auction (status 6) or bids during it (7).
 * Any bid, entrust or follow change sets RESULT_OK so a list that started it for a result reloads.
 */
public class JpDetailActivity extends BaseActivity<JpDetailPresenter> implements JpDetailView, ViewPager.OnPageChangeListener {

    /**
     * The binding writes this field; it hides BaseActivity.mRootView, which getRootView() keeps using.
     */
    RelativeLayout mRootView;
    SmartRefreshLayout refreshLayout;
    LoadingLayout loadView;
    ViewPager viewPager;
    EnhanceTabLayout tabLayout;
    ScrollableLayout sl_root;
    RollPagerView mRollPagerView;
    TextView jpDetailRollTitle;
    RelativeLayout jpDetailTop;
    ImageView jpDetailBack;
    TextView jpDetailTitle;
    ImageView jpDetailShare;
    ImageView jpDetailFollow;
    Button jpDetailButton;
    TextView jpDetailUpdateEntrust;
    CardView jpDetailBottom;
    TextView jpDetailEndTv;
    CountdownView mCountdownView;
    TextView jpDetailBaoLiu;
    TextView jpDetailStatus;
    LinearLayout jpDetailStoreView;
    TextView jpDetailName;
    TextView jpDetailNo;
    TextView jpDetailCity;
    TextView jpDetailYear;
    TextView jpDetailKm;
    TextView jpDetailGrade;
    TextView jpDetailScore;
    LinearLayout jpTimeView;
    ImageView jpDetailStartIcon;
    TextView jpDetailStarttime;
    TextView jpDetailBidTv;
    RelativeLayout jpDetailMyPriceView;
    LinearLayout jpDetailEntrustView;
    TextView jpDetailMyEntrust;
    LinearLayout jpDetailBidView;
    TextView jpDetailMyPrice;
    TextView jpDetailPrice;
    TextView jpDetailServicePrice;
    TextView jpDetailAgentPrice;
    TextView jpDetailTipsMessage;
    TextView jpDetail4sName;
    RelativeLayout jpDetailBrandStore;
    TextView jpDetailContactPhone;
    TextView jpDetailContactName;
    Button jpDetailKefu;
    TextView jpDetailXcTitle;
    SlantedTextView jpDetailTransflag;
    Button reportBtn;
    Button weixiuBtn;
    RelativeLayout backBtnBj;
    RelativeLayout shareBtnBj;
    RelativeLayout followBtnBj;

    private String carId;
    private String auctionId;
    private String autoStatusCn;
    /**
     * Null until the first detail reply; handlers that need it return early until then.
     */
    private CarDetailInfo detailInfo;
    /**
     * Latest max-price reply; while it is null, bids start from the starting price.
     */
    private BidMaxInfo maxInfo;
    /**
     * Follow flag in the server's form, compared against Constant.collection_yes.
     */
    private String isFollow;
    /**
     * The entrust price set for this car, null when there is none.
     */
    private String entrustPrice;
    /**
     * Built on the first detail reply and kept, so a refresh does not recreate the tabs.
     */
    private CarDetailFragmentAdapter fragmentAdapter;

    public static void start(Context context, String carId) {
        // Opens without an auction id, status or status text, and not for a result.
        start(context, carId, null, 0, null);
    }

    /**
     * Started for a result, so the fragment reloads its list after a change here.
     */
    public static void start(Fragment fragment, String carId, String auctionId) {
        Intent intent = new Intent(fragment.getActivity(), JpDetailActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("auctionId", auctionId);
        fragment.startActivityForResult(intent, Constant.CAR_DETAIL_CODE);
    }

    /**
     * Plain launch with a preset status text; nothing is returned to the caller.
     */
    public static void start(Context context, String carId, String auctionId, int autoStatus, String autoStatusCn) {
        Intent intent = new Intent(context, JpDetailActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("auctionId", auctionId);
        intent.putExtra("autoStatus", autoStatus);
        intent.putExtra("autoStatusCn", autoStatusCn);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Bundle savedInstanceState) {
        carId = getIntent().getStringExtra("carId");
        auctionId = getIntent().getStringExtra("auctionId");
        autoStatusCn = getIntent().getStringExtra("autoStatusCn");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_jd_detail;
    }

    @Override
    protected JpDetailPresenter createPresenter() {
        return new JpDetailPresenter(this);
    }

    @Override
    protected void initData() {
        loadView.setStatus(4);
        mPresenter.getCarDetailInfo(carId, auctionId);
        mPresenter.getAppHintSetting();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the detail, not the hint settings.
                mPresenter.getCarDetailInfo(carId, auctionId);
            }
        });
        loadView.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload reruns initData, so the loading state and both requests start again.
                initData();
            }
        });
        mRollPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any photo opens the full gallery with the current follow flag; this needs
                // detailInfo to have arrived.
                CarPhotoActivity.start(JpDetailActivity.this, carId, detailInfo.getAutoInfoName(), isFollow);
            }
        });
        jpDetailServicePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price breakdown is fetched on each tap and shown in a popup when it arrives.
                mPresenter.getCarServicePrice(carId, auctionId);
            }
        });
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDetailInfoSuccess(CarDetailInfo info) {
        detailInfo = info;
        isFollow = info.getIsFollow();
        jpDetailTitle.setText(info.getAutoInfoName());
        jpDetailName.setText(info.getAutoInfoName());
        jpDetailNo.setText(info.getCarAutoNo());
        jpDetailCity.setText(info.getVehicleAttributionCity());
        jpDetailYear.setText(DateUtil.formatYMD(info.getBeginRegisterDate()));
        jpDetailKm.setText(Util.getKm(info.getMileage()));
        jpDetailGrade.setText(Util.getGrade(info.getReportColligationRanks(), info.getReportServicingRanks(), false));
        // An empty score shows nothing, rather than a bare "分".
        jpDetailScore.setText(TextUtils.isEmpty(info.getReportScore()) ? "" : info.getReportScore() + "分");
        jpDetailStarttime.setText(DateUtil.formatYMDHM(info.getAuctionStartTime()));
        // A status text passed in the intent wins over the one derived from the car's status.
        jpDetailStatus.setText(TextUtils.isEmpty(autoStatusCn) ? Util.getCarStatus(info.getStatus()) : autoStatusCn);
        jpDetailFollow.setImageResource(Util.getDetailFollowIcon(isFollow));
        // Before the auction the price is labelled as the starting price, otherwise as the current
        // one. maxBidPrice later writes the highest bid over it.
        jpDetailBidTv.setText(info.getStatus() == Constant.Car_wei ? "起拍价" : "当前价");
        jpDetailPrice.setText(Util.getPrice(info.getStartingPrice()));
        jpDetailStoreView.setVisibility(TextUtils.isEmpty(info.getServiceNetworkId()) ? View.GONE : View.VISIBLE);
        jpDetail4sName.setText(info.getServiceNetworkName());
        jpDetailContactName.setText(info.getContactName());
        jpDetailContactPhone.setText(info.getContactPhone());
        // A missing photo list counts as zero, giving "共0张".
        int photoCount = info.getPhotoList() == null ? 0 : info.getPhotoList().size();
        jpDetailRollTitle.setText("共" + photoCount + "张");
        mRollPagerView.setAdapter(new CarDetailPagerAdapter(info.getPhotoList()));
        // The status picks the countdown target and the button label. Before the start it counts
        // down to the start and offers an entrust price. During the auction it counts down to the
        // end and offers bidding. Otherwise the countdown shows zeros and the button shows the
        // status text.
        if (info.getStatus() == Constant.Car_wei) {
            jpDetailEndTv.setText("距开始");
            startCountdown(info.getAuctionStartTime());
            jpDetailButton.setText("设置委托价");
        } else if (info.getStatus() == Constant.Car_ing) {
            jpDetailEndTv.setText("距结束");
            startCountdown(info.getAuctionEndTime());
            jpDetailButton.setText("出价");
        } else {
            jpDetailEndTv.setText("已结束");
            mCountdownView.allShowZero();
            jpDetailButton.setText(Util.getCarStatus(info.getStatus()));
        }
        // Only these two states leave the button clickable, so onBottomButton sees just them.
        jpDetailButton.setEnabled(info.getStatus() == Constant.Car_wei || info.getStatus() == Constant.Car_ing);
        if (fragmentAdapter == null) {
            // Four tabs with three kept off screen keeps every tab's fragment alive while
            // switching.
            fragmentAdapter = new CarDetailFragmentAdapter(this, getSupportFragmentManager(), 4, carId, info);
            viewPager.setAdapter(fragmentAdapter);
            viewPager.setOffscreenPageLimit(3);
            tabLayout.setupWithViewPager(viewPager);
            // ViewPager does not report the first page on its own, so the scroll container is set
            // by hand for tab 0.
            onPageSelected(0);
        }
    }

    private void startCountdown(long time) {
        // A time already reached gives zero or less, and the view then shows zeros instead of
        // starting.
        long countdown = Util.getCountdownTime(time);
        if (countdown > 0) {
            mCountdownView.start(countdown);
        } else {
            mCountdownView.allShowZero();
        }
    }

    @Override
    public void maxBidPrice(BidMaxInfo info) {
        maxInfo = info;
        // The highest bid replaces the starting price that the detail wrote.
        jpDetailPrice.setText(Util.getPrice(info.getMaxPrice()));
        jpDetailBaoLiu.setText(Util.getOutReserve(info.getOutReserve()));
        // The my-bid row appears only for a positive bid; a bid of 0 hides it.
        if (info.getMyPrice() > 0) {
            jpDetailMyPrice.setText(Util.getPrice(info.getMyPrice()));
            jpDetailBidView.setVisibility(View.VISIBLE);
        } else {
            jpDetailBidView.setVisibility(View.GONE);
        }
        // The end time from this reply restarts the countdown, but only while the auction is
        // running.
        if (info.getAuctionEndTime() > 0 && detailInfo.getStatus() == Constant.Car_ing) {
            startCountdown(info.getAuctionEndTime());
        }
        showMyPriceView();
    }

    @Override
    public void bidPriceSuccess(BidResultInfo info) {
        // Keeps the stored maximum in step, so the next bid starts from the new price even before
        // the max-price reply comes back.
        if (maxInfo != null) maxInfo.setMaxPrice(info.getMaxPrice());
        jpDetailPrice.setText(Util.getPrice(info.getMaxPrice()));
        // The maximum may be an entrust holder's answer: my bid comes from the server's max-price reply.
        mPresenter.getMaxPrice(carId, auctionId);
        setResult(RESULT_OK);
    }

    @Override
    public void queryIsEntrust(EntrustInfo info) {
        // A null reply, or an empty price, means no entrust is set.
        showEntrust(info == null ? null : info.getEntrustPrice());
    }

    @Override
    public void setEntrustPriceSuccess(EntrustInfo addInfo, String price) {
        showEntrust(price);
        setResult(RESULT_OK);
    }

    @Override
    public void deleteEntrustSuccess() {
        showEntrust(null);
        setResult(RESULT_OK);
    }

    private void showEntrust(String price) {
        // Empty and null both mean none, so the entrust row and the update link hide together.
        entrustPrice = TextUtils.isEmpty(price) ? null : price;
        if (entrustPrice != null) jpDetailMyEntrust.setText(Util.getPrice(entrustPrice));
        jpDetailEntrustView.setVisibility(entrustPrice == null ? View.GONE : View.VISIBLE);
        jpDetailUpdateEntrust.setVisibility(entrustPrice == null ? View.GONE : View.VISIBLE);
        showMyPriceView();
    }

    private void showMyPriceView() {
        // The panel shows if either row does. Deleting the entrust while a bid exists keeps it
        // visible.
        boolean shown = jpDetailEntrustView.getVisibility() == View.VISIBLE || jpDetailBidView.getVisibility() == View.VISIBLE;
        jpDetailMyPriceView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void followSuccess(boolean follow) {
        // Stores the flag in the server's form, so the next tap makes the opposite call.
        isFollow = follow ? Constant.collection_yes : Constant.collection_no;
        jpDetailFollow.setImageResource(Util.getDetailFollowIcon(isFollow));
        setResult(RESULT_OK);
    }

    @Override
    public void pageSuccess() {
        refreshLayout.finishRefresh();
        loadView.setStatus(0);
    }

    @Override
    public void pageFailure() {
        refreshLayout.finishRefresh();
        loadView.setStatus(2);
    }

    @Override
    public void getCarServicePriceSuccess(CarServicePriceInfo info) {
        ServicePricePopup popup = new ServicePricePopup(this);
        popup.setData(info);
        // Anchored on getRootView(), which still returns BaseActivity's root view.
        popup.showAtCenterPopup(getRootView());
    }

    @Override
    public void getCbsSuccess(WxInfo info) {
        OrderCheckActivity.start(this, info.getVin(), info.getPhoto(), info.getVehicleType());
    }

    @Override
    public void getCbsFailure(String vin) {
        // When the lookup fails, the order screen opens with only the VIN.
        OrderCheckActivity.start(this, vin, null, null);
    }

    void onJpDetailBackClicked() {
        finish();
    }

    void onJpDetailShareClicked() {
        mPresenter.getShareInfo(jpDetailShare, carId);
    }

    void onJpDetailFollowClicked() {
        // Returns early when Util.checkLogin() is true, so no follow request is sent.
        if (Util.checkLogin()) return;
        // The current flag decides the call: a followed car is unfollowed, any other car is
        // followed.
        if (Constant.collection_yes.equals(isFollow)) {
            mPresenter.deleteCollection(carId);
        } else {
            mPresenter.collection(carId);
        }
    }

    void onBottomButton() {
        // Nothing to act on before the detail arrives.
        if (detailInfo == null) return;
        if (detailInfo.getStatus() == Constant.Car_ing) {
            // The bid base is the latest known maximum, falling back to the starting price when no
            // max-price reply has come yet.
            mPresenter.getBidPrice(carId, maxInfo != null ? maxInfo.getMaxPrice() : detailInfo.getStartingPrice());
        } else if (entrustPrice != null) {
            updateEntrust();
        } else {
            mPresenter.setEntrustPrice(carId, detailInfo);
        }
    }

    void updateEntrust() {
        // The starting price and the current entrust go to the presenter, which anchors its editor
        // on the update link.
        mPresenter.updateEntrustPrice(jpDetailUpdateEntrust, carId, detailInfo.getStartingPrice(), entrustPrice);
    }

    void onJpDetailBrandStore(View view) {
        if (detailInfo == null) return;
        // One handler serves four views, told apart by id; nothing happens until the detail is
        // loaded.
        switch (view.getId()) {
            case R.id.jp_detail_score:
                LevelActivity.start(this, detailInfo.getReportColligationRanks(), detailInfo.getReportServicingRanks());
                break;
            case R.id.jp_detail_brandStore:
                StoreActivity.start(this, detailInfo.getServiceNetworkId());
                break;
            case R.id.jp_detail_contactPhone:
                mPresenter.callPhone(detailInfo.getContactPhone());
                break;
            case R.id.jp_detail_gps:
                Util.navigation(this, detailInfo.getLatitude(), detailInfo.getLongitude());
                break;
        }
    }

    void callKefu(View view) {
        switch (view.getId()) {
            case R.id.jp_detail_kefu:
                mPresenter.getVersionInfo();
                break;
            case R.id.jp_detail_report_btn:
                QcDetailActivity.start(this, carId);
                break;
            case R.id.jp_detail_weixiu_btn:
                // Skipped until the detail has supplied a VIN.
                if (detailInfo != null) mPresenter.getCbsByVin(detailInfo.getVin());
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Tells the outer scroll layout which inner list scrolls. Every page from
        // CarDetailFragmentAdapter must be a ScrollableContainer, or this cast fails.
        sl_root.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentAdapter.getItem(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        // Stopped before super, so no tick runs after the screen is torn down.
        mCountdownView.stop();
        super.onDestroy();
    }
}
