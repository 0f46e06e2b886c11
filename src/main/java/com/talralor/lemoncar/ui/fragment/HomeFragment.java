/*
 * Drives the home screen: a countdown, monthly figures, a banner carousel, a scrolling broadcast
 * strip, a four-column question grid and a message red dot. Each of these is filled by a
 * HomePresenter callback. initData asks the presenter for everything, onRefresh repeats that,
 * onResume refreshes only the message count, and a CityInfo posted on RxBus reloads the parts that
 * depend on the city. Banner clicks and broadcast clicks both go through rollInfoClick, which
 * routes by open type to a MainActivity tab or to another activity. After the first layout the
 * fragment shows the bid rules popup and, gated by a cached flag, a three-step highlight guide.
 */
package com.talralor.lemoncar.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.jude.rollviewpager.RollPagerView;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.HomeMarqueeView;
import com.talralor.lemoncar.custom.MyOnTopPosCallback;
import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.lemoncar.model.bean.HomeInfo;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.model.bean.RollInfo;
import com.talralor.lemoncar.presenter.HomePresenter;
import com.talralor.lemoncar.ui.activity.AboutActivity;
import com.talralor.lemoncar.ui.activity.JpDetailActivity;
import com.talralor.lemoncar.ui.activity.MainActivity;
import com.talralor.lemoncar.ui.activity.MessageActivity;
import com.talralor.lemoncar.ui.activity.QuestionListActivity;
import com.talralor.lemoncar.ui.activity.SelectCityActivity;
import com.talralor.lemoncar.ui.activity.WebActivity;
import com.talralor.lemoncar.ui.adapter.QuestionAdapter;
import com.talralor.lemoncar.ui.adapter.RollPagerAdapter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.HomeView;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.utils.CacheUtils;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.RxBus;
import com.talralor.znlock.library.utils.UIUtils;
import com.talralor.znlock.library.view.BidRulesPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, OnItemClickListener, com.jude.rollviewpager.OnItemClickListener, OnRefreshListener {

    /**
     * 滚动推荐
     */
    @BindView(R.id.home_marquee)
    MarqueeView marqueeView;
    /**
     * 轮播图
     */
    @BindView(R.id.home_rollPage)
    RollPagerView rollPagerView;

    /**
     * 倒计时
     */
    @BindView(R.id.home_countdown)
    CountdownView mCountdownView;
    /**
     * 底部推荐列表
     */
    @BindView(R.id.home_question_list)
    RecyclerView mRecyclerView;
    /**
     * 刷新
     */
    @BindView(R.id.home_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.text_address)
    TextView mCityTv;
    @BindView(R.id.home_xcjp_fieldnum)
    TextView mFieldNum;
    @BindView(R.id.home_text_chengjiaolv)
    TextView mChengJiao;
    @BindView(R.id.home_text_zhihuanbi)
    TextView mZhanBi;
    @BindView(R.id.home_image_logo)
    GifImageView homeImageLogo;
    @BindView(R.id.home_image_reddot)
    ImageView messageRedDot;
    @BindView(R.id.home_sv)
    ScrollView homeSv;

    /**
     * Starts with no data; onQuestionSuccess replaces its contents with setNewData.
     */
    private QuestionAdapter adapter;
    /**
     * Holds the latest banner list so that a pager click, which only reports a position, can be
     * mapped back to its RollInfo.
     */
    private ArrayList<RollInfo> rollList;
    /**
     * Set in onAttach and used to switch bottom tabs; the tab-switching paths depend on it.
     */
    private MainActivity mainActivity;
    /**
     * Kept as a field so the guide's click callback can call next() on the same instance and
     * addBottomButton can reach its view.
     */
    HighLight mHighLight;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException here.
        mainActivity= (MainActivity) context;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Receives a CityInfo posted on RxBus, which only reaches this method between register in
     * initListener and unregister in onDestroyView.
     */
    @Subscribe
    public void onCityListener(CityInfo cityInfo){
        mCityTv.setText(cityInfo.getName());
        // Reloads home figures, banners and broadcast for the new city; the question list and the
        // server time are not requested again.
        mPresenter.getHomeInfo();
        mPresenter.getRollPager();
        mPresenter.getBroadcast();
    }
    @Override
    protected void initListener() {
        marqueeView.setOnItemClickListener(this);
        rollPagerView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Registration is paired with the unregister in onDestroyView, so city events reach this
        // fragment only while its view exists.
        RxBus.get().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new QuestionAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast straight to QuestionInfo, so the adapter must only hold
                // QuestionInfo objects.
                QuestionInfo questionInfo = (QuestionInfo) adapter.getItem(position);
                WebActivity.startActivity(getActivity(), 1, questionInfo.getId());
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Stops the grid from taking part in nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);

        //新手引导
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before doing anything else, so the guide logic runs
                // on the first global layout only and not on every later layout pass.
                mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showNextKnownTipView();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the red dot reflects messages read in MessageActivity once the
        // user returns.
        mPresenter.getMessageCount();
    }

    /**
     * Also called by onRefresh, so a pull-to-refresh re-requests all six items, including the
     * update check.
     */
    @Override
    protected void initData() {
        mPresenter.getHomeInfo();
        mPresenter.getRollPager();
        mPresenter.getBroadcast();
        mPresenter.getQuestion();
        mPresenter.getServerCurrentTime();
        mPresenter.checkUpdate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.btn_address)
    public void selectAddress(){
        Intent intent = new Intent(getActivity(), SelectCityActivity.class);
        // Request code 10 identifies the city picker's result.
        startActivityForResult(intent,10);
    }

    @OnClick(R.id.home_btn_qrcode)
    public void qrCode() {
        mPresenter.startScan();
    }
    /**
     * Three buttons share this handler, and the switch tells them apart by the id of the clicked
     * view.
     */
    @OnClick({R.id.home_btn_jrsx, R.id.home_btn_xsjp,R.id.main_view_issue_bt})
    public void homeBtnXcjp(View view) {
        // Without the host activity there is no tab to switch to, so every click is ignored.
        if (mainActivity == null) return;
        switch (view.getId()) {
            case R.id.home_btn_xsjp:
                // Tab index 1 is used by the button with id home_btn_xsjp and by banner open type
                // "3".
                mainActivity.onBottomClick(1);
                break;
            case R.id.home_btn_jrsx:
                mainActivity.onBottomClick(2);
                break;
            case R.id.main_view_issue_bt:
                QuestionListActivity.start(getActivity());
                break;
        }
    }
    @OnClick(R.id.home_btn_message)
    public void goMessage(){
        // When Util.checkLogin() returns true, the message screen is not opened.
        if (Util.checkLogin()) return;
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);
    }

    /**
     * Click callback of the broadcast marquee, which hands over the clicked item itself.
     */
    @Override
    public void onItemClickListener(View view, Object item, int position) {
        rollInfoClick((RollInfo) item);
    }

    /**
     * Click callback of the banner pager, which gives only a position, looked up in rollList.
     */
    @Override
    public void onItemClick(int position) {
        rollInfoClick(rollList.get(position));
    }

    /**
     * Maps the open type string to a destination. For example, type "4" opens WebActivity in mode
     * 1 with openObj and the title, while "6" uses mode 3. Any type other than "1" to "6" does
     * nothing.
     */
    private void rollInfoClick(RollInfo rollInfo) {
        switch (rollInfo.getOpenType()) {
            case "1":
                mainActivity.onBottomClick(2);
                break;
            case "2":
                JpDetailActivity.start(getActivity(), rollInfo.getOpenObj());
                break;
            case "3":
                mainActivity.onBottomClick(1);
                break;
            case "4":
                WebActivity.startActivity(getActivity(), 1, rollInfo.getOpenObj(), rollInfo.getTitle());
                break;
            case "5":
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case "6":
                WebActivity.startActivity(getActivity(), 3, rollInfo.getOpenObj(), rollInfo.getTitle());
                break;
        }
    }

    @Override
    public CityInfo getCityInfo() {
        // Gives the presenter the city held in Constant, so requests follow the city currently
        // chosen.
        return  Constant.getCityInfo();
    }

    @Override
    public void onInfoSuccess(HomeInfo homeInfo) {
        L.i("zgy","倒计时：" + DateUtil.formatFullData(homeInfo.getStartTime() ));
        // A start time that is already reached or passed would give a non-positive countdown, so
        // the view is started with 10 instead.
        if (Util.getCountdownTime(homeInfo.getStartTime()) <= 0) {
            mCountdownView.start(10); // 开始倒计时
        }else{
            mCountdownView.start(Util.getCountdownTime(homeInfo.getStartTime()) ); // 开始倒计时
        }
        // Builds the monthly figure line. For example, a city value of 3 and a site value of 12
        // give "本月3城12场次".
        mFieldNum.setText("本月"+homeInfo.getCityVal()+"城"+homeInfo.getSiteVal()+"场次");
        mChengJiao.setText(homeInfo.getSuccessRate());
        mZhanBi.setText(homeInfo.getReplaceRate());
        // Ends the pull-to-refresh and swaps the logo back from the refresh image that onRefresh
        // set.
        refreshLayout.finishRefresh();
        homeImageLogo.setImageResource(R.mipmap.main_default_logo);
    }

    @Override
    public void onInfoFailure() {
        // Failure ends the refresh in the same way as success, so the indicator never stays stuck.
        refreshLayout.finishRefresh();
        homeImageLogo.setImageResource(R.mipmap.main_default_logo);
    }

    @Override
    public void onQuestionSuccess(ArrayList<QuestionInfo> questionInfoList) {
        adapter.setNewData(questionInfoList);
    }

    @Override
    public void onQuestionFailure() {

    }

    /**
     * The bid rules popup is shown on every call. The guide is shown only while the FIRST_GUIDE
     * cache entry is empty.
     */
    public void showNextKnownTipView() {
        showBidRules();
        if (!TextUtils.isEmpty(CacheUtils.getInstance().getString(Constant.FIRST_GUIDE))) {
            return;
        }
        // The flag is written before the guide is built, so the guide is skipped next time even if
        // this one is interrupted.
        CacheUtils.getInstance().put(Constant.FIRST_GUIDE, "NO_FIRST");
        // autoRemove(false) and intercept(true) keep the overlay up and absorb touches. Each click
        // steps through the three highlights in the order they are added: the text area, the
        // home_jrsx_rl block, then the QR button.
        mHighLight = new HighLight(mContext)
                .autoRemove(false)
                .intercept(true)//设置拦截属性
                .anchor(getBaseActivity().getRootView())
                .addHighLight(R.id.home_text_rl, R.layout.guide_item1, new MyOnTopPosCallback(UIUtils.dip2px(mContext, 20), false, 0), new RectLightShape(0, 0, 15, 5, 5))
                .addHighLight(R.id.home_jrsx_rl, R.layout.guide_item2, new MyOnTopPosCallback(UIUtils.dip2px(mContext, 20), true, UIUtils.dip2px(mContext, -80)), new RectLightShape(0, 0, 15, 5, 5))
                .addHighLight(R.id.home_btn_qrcode, R.layout.guide_item3, new OnBottomPosCallback(UIUtils.dip2px(mContext, -35)), new RectLightShape(0, 0, 15, 5, 5))
                .enableNext().setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHighLight.next();
                    }
                });
        mHighLight.show();
    }

    /**
     * Adds the bottom guide layout only when a guide has been built and its highlight view exists.
     */
    private void addBottomButton() {
        if (mHighLight != null) {
            if (mHighLight.getHightLightView() != null) {
                View  view  = UIUtils.inflate(R.layout.guide_item_bottom);
                mHighLight.getHightLightView().addView(view);
            }
        }
    }

    //竞价规则弹窗
    public void showBidRules() {

        // Without a user token no popup is shown.
        if (Constant.getUserToken() == null) return;
        BidRulesPopup bidRulePopup;
        bidRulePopup = new BidRulesPopup(getBaseActivity());
        bidRulePopup.setBidRulesPopupListener(new BidRulesPopup.BidRulesPopupListener() {
            @Override
            public void onClick() {
                // The popup's link opens WebActivity in mode 1 with id "2".
                WebActivity.startActivity(getBaseActivity(), 1, "2");
            }
        });
        bidRulePopup.showAtCenterPopup(mRootView);
    }

    @Override
    public void onRollPageSuccess(ArrayList<RollInfo> rollInfoList) {
        rollList = rollInfoList;
        // The same list is kept in rollList and shown by the adapter, so pager positions match
        // list indices.
        rollPagerView.setAdapter(new RollPagerAdapter(rollList));
        // Passing null removes the pager's page indicator.
        rollPagerView.setHintView(null);
    }

    @Override
    public void onRollPageFailure() {

    }

    @Override
    public void onBroadcastSuccess(ArrayList<RollInfo> rollInfoList) {
        // A new factory is built on each success, so the strip always shows only the latest list.
        HomeMarqueeView homeMarqueeView = new HomeMarqueeView(mContext);
        homeMarqueeView.setData(rollInfoList);
        marqueeView.setMarqueeFactory(homeMarqueeView);
        marqueeView.startFlipping();
    }

    @Override
    public void onBroadcastFailure() {

    }

    @Override
    public void onMessageCountSuccess(int count) {
        // Any count of zero or below hides the dot.
        if (count > 0)
            messageRedDot.setVisibility(View.VISIBLE);
        else
            messageRedDot.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Shows the refresh image until onInfoSuccess or onInfoFailure restores the default logo.
        homeImageLogo.setImageResource(R.mipmap.refresh);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's timer so it does not outlive the fragment.
        mPresenter.closeTimer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Posting delays the scroll until the ScrollView has handled pending layout after
            // becoming visible again.
            homeSv.post(new Runnable() {
                @Override
                public void run() {
                    homeSv.smoothScrollTo(0,homeSv.getTop());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initListener; later CityInfo posts no longer reach this
        // fragment.
        RxBus.get().unregister(this);
    }
}
