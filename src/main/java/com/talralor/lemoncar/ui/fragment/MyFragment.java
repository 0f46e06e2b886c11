/*
 * Shows the user's account page: the profile header, the deposit balance, the car and order
 * counts, and shortcuts to the related screens. initPage decides whether the user is logged in
 * from the cached "User_Id". When logged in, it fills the header from the cached
 * Constant.getUserInfo() and then asks MyPresenter for fresh user info and counts. The presenter
 * reports back through the MyView callbacks (userInfoSuccess, numberSuccess, inviteInfoSuccess),
 * which rewrite the bound views. initPage runs on resume, when the fragment is un-hidden, and on
 * pull-to-refresh.
 */
package com.talralor.lemoncar.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.popup.SharePopup;
import com.talralor.lemoncar.model.bean.InviteInfo;
import com.talralor.lemoncar.model.bean.NumInfo;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.presenter.MyPresenter;
import com.talralor.lemoncar.ui.activity.AccountActivity;
import com.talralor.lemoncar.ui.activity.BidCarActivity;
import com.talralor.lemoncar.ui.activity.DepositActivity;
import com.talralor.lemoncar.ui.activity.FollowCarActivity;
import com.talralor.lemoncar.ui.activity.LoginActivity;
import com.talralor.lemoncar.ui.activity.OrderListActivity;
import com.talralor.lemoncar.ui.activity.RealnameAuthActivity;
import com.talralor.lemoncar.ui.activity.RegisterActivity;
import com.talralor.lemoncar.ui.activity.SettingActivity;
import com.talralor.lemoncar.ui.activity.SignedActivity;
import com.talralor.lemoncar.ui.activity.WebActivity;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.MyView;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.utils.CacheUtils;
import com.talralor.znlock.library.utils.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyFragment extends BaseFragment<MyPresenter> implements MyView, OnRefreshListener {

    @BindView(R.id.login_view)
    LinearLayout loginView;
    @BindView(R.id.my_avatar_iv)
    CircleImageView myAvatarIv;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_grade)
    LinearLayout myGradeView;
    @BindView(R.id.my_grade_tv)
    TextView myGradeTv;
    @BindView(R.id.my_money_tv)
    TextView myMoneyTv;
    @BindView(R.id.my_deposit_tv)
    TextView myDepositTv;
    @BindView(R.id.my_realname_btn)
    TextView myRealnameBtn;
    @BindView(R.id.my_signed_btn)
    TextView mySignedBtn;
    @BindView(R.id.fragment_my)
    ScrollView myRootView;

    @BindView(R.id.my_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.my_collection_count_tv)
    TextView myCollectionCountTv;
    @BindView(R.id.my_bid_count_tv)
    TextView myBidCountTv;
    @BindView(R.id.my_browse_count_tv)
    TextView myBrowseCountTv;

    @BindView(R.id.my_order_num1)
    TextView myOrderNum1;
    @BindView(R.id.my_order_num2)
    TextView myOrderNum2;
    @BindView(R.id.my_order_num3)
    TextView myOrderNum3;
    @BindView(R.id.my_order_num4)
    TextView myOrderNum4;
    @BindView(R.id.my_order_num5)
    TextView myOrderNum5;

    @BindView(R.id.my_bidcar_btn)
    LinearLayout myBidcarBtn;
    @BindView(R.id.my_deposit_btn2)
    TextView myDepositBtn;
    @BindView(R.id.my_follow_btn)
    LinearLayout myFollowBtn;

    /**
     * Holds the last user info passed to userInfoSuccess and stays null until the first one
     * arrives. The real-name button in onViewClicked reads its status.
     */
    private UserInfo userInfo;
    /**
     * Recomputed on every initPage call. account() and onRefresh branch on it directly instead of
     * calling Util.checkLogin().
     */
    private boolean isLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    /**
     * Left empty because the page is filled in initPage, which onResume and onHiddenChanged drive.
     */
    @Override
    protected void initData() {
    }

    private void initPage() {
        // Only a null "User_Id" counts as logged out. Any stored value switches the page to the
        // logged-in layout.
        isLogin = CacheUtils.getInstance().getString("User_Id") != null;
        if (isLogin) {//已登录
            loginView.setVisibility(View.GONE);
            myName.setVisibility(View.VISIBLE);
            myRealnameBtn.setVisibility(View.VISIBLE);
            mySignedBtn.setVisibility(View.VISIBLE);
            myGradeView.setVisibility(View.VISIBLE);
        } else {
            // Resets every field to a placeholder, so values from an earlier session are not left
            // on screen after logout. numberSuccess only updates badges 2 to 5, so badge 1 keeps
            // the visibility set here.
            loginView.setVisibility(View.VISIBLE);
            myName.setVisibility(View.GONE);
            myGradeView.setVisibility(View.GONE);
            myAvatarIv.setImageResource(R.mipmap.no_login);
            myMoneyTv.setText("0.00");
            myOrderNum1.setVisibility(View.GONE);
            myOrderNum2.setVisibility(View.GONE);
            myOrderNum3.setVisibility(View.GONE);
            myOrderNum4.setVisibility(View.GONE);
            myOrderNum5.setVisibility(View.GONE);
            myCollectionCountTv.setText("收藏的车(0)");
            myBidCountTv.setText("出价的车(0)");
            myBrowseCountTv.setText("待确认车辆(0)");
        }
        if (isLogin) {
            // Paints the cached user info at once, then requests fresh data. The presenter's
            // userInfoSuccess and numberSuccess callbacks later overwrite these views.
            userInfoSuccess(Constant.getUserInfo());
            mPresenter.getUserInfo();
            mPresenter.getNumber();
        }
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A fragment switched with show/hide does not get onResume, so the page is reloaded here.
        // The myRootView null check skips the call until the bound views exist.
        if (!hidden && myRootView != null) {
            initPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard as onHiddenChanged: initPage touches bound views, which are null before
        // binding.
        if (myRootView != null) {
            initPage();
        }
    }

    @OnClick({R.id.my_order_all, R.id.my_order_dai, R.id.my_order_ing, R.id.my_order_finish, R.id.my_order_rating})
    public void toOrderList(View view) {
        // A true result from Util.checkLogin() stops the click before any screen opens.
        if (Util.checkLogin()) return;
        // Maps the tapped tab to a list filter: all is 0, dai is 1, ing is 2, finish is 3, rating
        // is 4. For example, tapping my_order_finish opens OrderListActivity with status 3.
        int status = 0;
        switch (view.getId()) {
            case R.id.my_order_dai:
                status = 1;
                break;
            case R.id.my_order_ing:
                status = 2;
                break;
            case R.id.my_order_finish:
                status = 3;
                break;
            case R.id.my_order_rating:
                status = 4;
                break;
            default:
                break;
        }
        OrderListActivity.start(getActivity(), status);
    }

    @OnClick({R.id.my_login_tv, R.id.my_registered_tv, R.id.my_setting})
    public void toLogin(View view) {
        if (R.id.my_login_tv == view.getId()) {
            LoginActivity.start(getActivity());
        } else if (R.id.my_registered_tv == view.getId()) {
            RegisterActivity.goActivity(getActivity(), 1);
        } else if (R.id.my_setting == view.getId()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SettingActivity.class);
            // Settings is opened for a result with check_login_code, but onActivityResult does
            // nothing past its RESULT_OK check. The page is refreshed by onResume when the user
            // returns.
            startActivityForResult(intent, check_login_code);
        }


    }

    /**
     * Request code used when opening SettingActivity.
     */
    public static final int check_login_code = 200;

    @OnClick({R.id.my_bidcar_btn, R.id.my_browse_btn, R.id.my_realname_btn, R.id.my_follow_btn, R.id.my_deposit_btn, R.id.my_deposit_btn2})
    public void onViewClicked(View view) {
        // Same login gate as toOrderList, applied to all six buttons.
        if (Util.checkLogin()) return;
        switch (view.getId()) {
            case R.id.my_bidcar_btn:
                BidCarActivity.start(getActivity());
                break;
            case R.id.my_browse_btn://待确认
                BidCarActivity.start(getActivity(), Constant.Car_yj);
                break;
            case R.id.my_realname_btn:
                // Passes the status from the last userInfoSuccess, not from the cache that
                // onSigned uses.
                RealnameAuthActivity.start(getActivity(), userInfo.getStatus());
                break;
            case R.id.my_follow_btn:
                FollowCarActivity.start(getActivity());
                break;
            case R.id.my_deposit_btn:
            case R.id.my_deposit_btn2:
                // Both deposit buttons fall through to this one case.
                DepositActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) return;
    }

    @OnClick({R.id.my_account, R.id.my_account_tv})
    public void account() {
        // Decides by the isLogin flag from the last initPage, with no Util.checkLogin() call.
        if (isLogin) {
            AccountActivity.start(getActivity());
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @OnClick(R.id.my_about)
    public void about() {
        WebActivity.startActivity(getActivity(), 2, "XY_3");
    }

    @OnClick(R.id.my_call)
    public void callKeFu() {
        // Starts no call or screen here. It only asks the presenter for version info.
        mPresenter.getVersionInfo();

    }

    @OnClick(R.id.my_invite)
    public void onInvite() {
        // The reply arrives in inviteInfoSuccess, which opens the share popup.
        mPresenter.getInviteInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When logged in, initPage refetches, and userInfoSuccess ends the spinner. When logged
        // out there is nothing to load, so the spinner is stopped at once.
        if (isLogin) {
            initPage();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void userInfoFailure() {

    }

    @Override
    public void userInfoSuccess(UserInfo userInfo) {
        // A null here, for example an empty cache during initPage, changes nothing. The
        // pull-to-refresh spinner then waits for the presenter's result.
        if (userInfo == null) return;
        this.userInfo = userInfo;
        // Ends the refresh animation after a 500 ms delay.
        refreshLayout.finishRefresh(500);
        myName.setText(userInfo.getName());
        myGradeTv.setText(userInfo.getLevelName());
        // A zero balance offers only recharge, and any other balance also offers withdrawal. For
        // example, 0 shows "在线充值" and "0.00", while 150.5 shows "在线充值、提取" and "150.50".
        if (userInfo.getDepositAmount() == 0) {
            myDepositTv.setText("在线充值");
        } else {
            myDepositTv.setText("在线充值、提取");
        }
        myMoneyTv.setText(String.format("%.2f", userInfo.getDepositAmount()));
        if (!TextUtils.isEmpty(userInfo.getHeadImg())) {
            GlideUtil.showImage(getActivity(), userInfo.getHeadImg(), myAvatarIv);
        } else {
            GlideUtil.showImage(getActivity(), R.mipmap.no_login, myAvatarIv);
        }
        // Status 3 and above counts as identity-verified, and only status 7 counts as signed. For
        // example, status 5 shows "已认证" with the "签约" label, and status 2 shows "实名认证".
        if (userInfo.getStatus() >= 3) {
            myRealnameBtn.setText("已认证");
        } else {
            myRealnameBtn.setText("实名认证");
        }
        if (userInfo.getStatus() == 7) {
            mySignedBtn.setText("已签约");
        } else {
            mySignedBtn.setText("签约");
        }
    }

    @Override
    public void numberFailure() {
    }

    @Override
    public void numberSuccess(NumInfo numInfo) {
        // Each count is embedded in its label, for example a bid number of 4 gives "出价的车(4)".
        myCollectionCountTv.setText("收藏的车(" + numInfo.getAttentionNum() + ")");
        myBidCountTv.setText("出价的车(" + numInfo.getBidNum() + ")");
        myBrowseCountTv.setText("待确认车辆(" + numInfo.getWaitNum() + ")");
        // Pending cars are highlighted in orange only when at least one is waiting. Otherwise the
        // label uses grey.
        if (numInfo.getWaitNum() > 0) {
            myBrowseCountTv.setTextColor(Color.parseColor("#FFA800"));
        } else {
            myBrowseCountTv.setTextColor(Color.parseColor("#A6ACB5"));
        }
        List<NumInfo.OrderBean> orderBeans = numInfo.getOrder();
        // Only the first order entry is read, and a zero count hides its badge. For example, unPay
        // 2 and dealing 0 show "2" on badge 2 and hide badge 3. A null or empty list hides badges
        // 2 to 5.
        if (orderBeans != null && orderBeans.size() > 0) {
            NumInfo.OrderBean orderBean = orderBeans.get(0);
            myOrderNum2.setText(String.valueOf(orderBean.getUnPay()));
            myOrderNum2.setVisibility(orderBean.getUnPay() == 0 ? View.GONE : View.VISIBLE);
            myOrderNum3.setText(String.valueOf(orderBean.getDealing()));
            myOrderNum3.setVisibility(orderBean.getDealing() == 0 ? View.GONE : View.VISIBLE);
            myOrderNum4.setText(String.valueOf(orderBean.getFinish()));
            myOrderNum4.setVisibility(orderBean.getFinish() == 0 ? View.GONE : View.VISIBLE);
            myOrderNum5.setText(String.valueOf(orderBean.getUnEvaluated()));
            myOrderNum5.setVisibility(orderBean.getUnEvaluated() == 0 ? View.GONE : View.VISIBLE);
        } else {
            myOrderNum2.setVisibility(View.GONE);
            myOrderNum3.setVisibility(View.GONE);
            myOrderNum4.setVisibility(View.GONE);
            myOrderNum5.setVisibility(View.GONE);
        }
    }

    @Override
    public void inviteInfoSuccess(InviteInfo inviteInfo) {
        // Builds the share sheet from the invite title, subtitle, photo and URL, and shows it at
        // the bottom of the fragment's root view.
        new SharePopup(getActivity()).setTitle(inviteInfo.getShareTitle())
                .setContent(inviteInfo.getSubtitle())
                .setImage(inviteInfo.getSharePhoto())
                .setUrl(inviteInfo.getShareUrl())
                .showAtBottomPopup(mRootView);
    }

    @OnClick(R.id.my_signed_btn)
    public void onSigned() {
        // Reads the cached Constant.getUserInfo(), not the userInfo field. A missing cache makes
        // the tap do nothing.
        UserInfo info = Constant.getUserInfo();
        if (info == null) return;
        // Signing needs status 3 or higher. Below that, a dialog offers to open real-name
        // verification instead.
        if (info.getStatus() < 3) {
            new AlertDialog.Builder(getActivity()).setMessage("\n您还未通过实名认证")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the status captured when the dialog was built.
                            RealnameAuthActivity.start(getActivity(), info.getStatus());
                        }
                    }).show();
        } else {
            SignedActivity.start(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
