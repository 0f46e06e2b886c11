/*
 * Wires JpDetailActivity to its layout. The constructor finds each view by id under a root view,
 * stores it in the activity's fields, and attaches debounced click listeners that forward to the
 * activity's handler methods. The binder keeps its own reference to every view that got a
 * listener, so unbind can detach them later. unbind must follow construction and run only once: it
 * clears the target link first, nulls every activity field, then removes each listener. If an id
 * is missing from the hierarchy, or its view has the wrong class, the constructor throws before
 * the remaining fields are set.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.haozhang.lib.SlantedTextView;
import com.jude.rollviewpager.RollPagerView;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.LoadingLayout;
import com.talralor.lemoncar.custom.ScrollableLayout;
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JpDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, where null marks the
   * binding as cleared and makes a second unbind throw.
   */
  private JpDetailActivity target;

  /**
   * Views that received click listeners, held here only so unbind can remove those listeners.
   * jpDetailGpsView has no matching activity field, so this is the only reference the binder keeps
   * to it.
   */
  private View jpDetailBackView;
  private View jpDetailShareView;
  private View jpDetailFollowView;
  private View jpDetailBtnView;
  private View jpDetailUpdateEntrustView;
  private View jpDetailScoreView;
  private View jpDetailBrandStoreView;
  private View jpDetailContactPhoneView;
  private View jpDetailKefuView;
  private View reportBtnView;
  private View weixiuBtnView;
  private View jpDetailGpsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the first required lookup fails with IllegalStateException.
   */
  @UiThread
  public JpDetailActivity_ViewBinding(JpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view source, and every lookup searches beneath it. target is final
   * because each anonymous listener below captures it to call back into the activity.
   */
  @UiThread
  public JpDetailActivity_ViewBinding(final JpDetailActivity target, View source) {
    // Assigned before any lookup. If a later lookup throws, fields assigned before it stay set on
    // the activity, and no binder is returned that could unbind them.
    this.target = target;

    // Scratch reference reused for each clickable view. It holds the raw view between the lookup,
    // the typed cast into the activity field and the listener registration.
    View view;
    // findRequiredViewAsType both finds and casts. The quoted description is used only in the
    // IllegalStateException message when the id is absent or the view has another class.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.activity_jd_detail, "field 'mRootView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.jp_detail_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.jp_load_view, "field 'loadView'", LoadingLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.jp_detail_viewPage, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.jp_detail_tabLayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.jd_detail_content, "field 'sl_root'", ScrollableLayout.class);
    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.jp_detail_rollpager, "field 'mRollPagerView'", RollPagerView.class);
    target.jpDetailRollTitle = Utils.findRequiredViewAsType(source, R.id.jp_detail_rollTitle, "field 'jpDetailRollTitle'", TextView.class);
    target.jpDetailTop = Utils.findRequiredViewAsType(source, R.id.jp_detail_top, "field 'jpDetailTop'", RelativeLayout.class);
    // Clickable views take a two-step path: findRequiredView returns the untyped view, castView
    // checks its class for the field, and the untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.jp_detail_back, "field 'jpDetailBack' and method 'onJpDetailBackClicked'");
    target.jpDetailBack = Utils.castView(view, R.id.jp_detail_back, "field 'jpDetailBack'", ImageView.class);
    jpDetailBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its shared flag is re-enabled by
    // a post to the main thread. A quick double tap, or taps on two debounced views in the same
    // frame, reach a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJpDetailBackClicked();
      }
    });
    target.jpDetailTitle = Utils.findRequiredViewAsType(source, R.id.jp_detail_title, "field 'jpDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jp_detail_share, "field 'jpDetailShare' and method 'onJpDetailShareClicked'");
    target.jpDetailShare = Utils.castView(view, R.id.jp_detail_share, "field 'jpDetailShare'", ImageView.class);
    jpDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJpDetailShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.jp_detail_follow, "field 'jpDetailFollow' and method 'onJpDetailFollowClicked'");
    target.jpDetailFollow = Utils.castView(view, R.id.jp_detail_follow, "field 'jpDetailFollow'", ImageView.class);
    jpDetailFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJpDetailFollowClicked();
      }
    });
    // The bottom button forwards to onBottomButton, which gets no view argument, unlike the
    // handlers bound further down.
    view = Utils.findRequiredView(source, R.id.jp_detail_btn, "field 'jpDetailButton' and method 'onBottomButton'");
    target.jpDetailButton = Utils.castView(view, R.id.jp_detail_btn, "field 'jpDetailButton'", Button.class);
    jpDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.jp_detail_updateEntrust, "field 'jpDetailUpdateEntrust' and method 'updateEntrust'");
    target.jpDetailUpdateEntrust = Utils.castView(view, R.id.jp_detail_updateEntrust, "field 'jpDetailUpdateEntrust'", TextView.class);
    jpDetailUpdateEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateEntrust();
      }
    });
    // From here through jp_detail_grade, views are bound into fields with no listener.
    target.jpDetailBottom = Utils.findRequiredViewAsType(source, R.id.jp_detail_bottom, "field 'jpDetailBottom'", CardView.class);
    target.jpDetailEndTv = Utils.findRequiredViewAsType(source, R.id.jp_detail_end_tv, "field 'jpDetailEndTv'", TextView.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.jp_detail_countdown, "field 'mCountdownView'", CountdownView.class);
    target.jpDetailBaoLiu = Utils.findRequiredViewAsType(source, R.id.jp_detail_baoliu, "field 'jpDetailBaoLiu'", TextView.class);
    target.jpDetailStatus = Utils.findRequiredViewAsType(source, R.id.jp_detail_status, "field 'jpDetailStatus'", TextView.class);
    target.jpDetailStoreView = Utils.findRequiredViewAsType(source, R.id.jp_detail_store_view, "field 'jpDetailStoreView'", LinearLayout.class);
    target.jpDetailName = Utils.findRequiredViewAsType(source, R.id.jp_detail_name, "field 'jpDetailName'", TextView.class);
    target.jpDetailNo = Utils.findRequiredViewAsType(source, R.id.jp_detail_no, "field 'jpDetailNo'", TextView.class);
    target.jpDetailCity = Utils.findRequiredViewAsType(source, R.id.jp_detail_city, "field 'jpDetailCity'", TextView.class);
    target.jpDetailYear = Utils.findRequiredViewAsType(source, R.id.jp_detail_year, "field 'jpDetailYear'", TextView.class);
    target.jpDetailKm = Utils.findRequiredViewAsType(source, R.id.jp_detail_km, "field 'jpDetailKm'", TextView.class);
    target.jpDetailGrade = Utils.findRequiredViewAsType(source, R.id.jp_detail_grade, "field 'jpDetailGrade'", TextView.class);
    // jp_detail_score is a TextView but routes to onJpDetailBrandStore. The same handler is
    // reached from jp_detail_brandStore, jp_detail_contactPhone and jp_detail_gps, and each passes
    // the clicked view p0 as its argument.
    view = Utils.findRequiredView(source, R.id.jp_detail_score, "field 'jpDetailScore' and method 'onJpDetailBrandStore'");
    target.jpDetailScore = Utils.castView(view, R.id.jp_detail_score, "field 'jpDetailScore'", TextView.class);
    jpDetailScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJpDetailBrandStore(p0);
      }
    });
    // These time, bid, entrust and price views are plain lookups without listeners. Each must
    // exist with the stated class or construction throws.
    target.jpTimeView = Utils.findRequiredViewAsType(source, R.id.jp_time_info_view, "field 'jpTimeView'", LinearLayout.class);
    target.jpDetailStartIcon = Utils.findRequiredViewAsType(source, R.id.jp_detail_start_icon, "field 'jpDetailStartIcon'", ImageView.class);
    target.jpDetailStarttime = Utils.findRequiredViewAsType(source, R.id.jp_detail_starttime, "field 'jpDetailStarttime'", TextView.class);
    target.jpDetailBidTv = Utils.findRequiredViewAsType(source, R.id.jp_detail_bid_tv, "field 'jpDetailBidTv'", TextView.class);
    target.jpDetailMyPriceView = Utils.findRequiredViewAsType(source, R.id.jp_detail_my_price_view, "field 'jpDetailMyPriceView'", RelativeLayout.class);
    target.jpDetailEntrustView = Utils.findRequiredViewAsType(source, R.id.jp_detail_my_entrust_view, "field 'jpDetailEntrustView'", LinearLayout.class);
    target.jpDetailMyEntrust = Utils.findRequiredViewAsType(source, R.id.jp_detail_my_entrust_price, "field 'jpDetailMyEntrust'", TextView.class);
    target.jpDetailBidView = Utils.findRequiredViewAsType(source, R.id.jp_detail_my_bid_view, "field 'jpDetailBidView'", LinearLayout.class);
    target.jpDetailMyPrice = Utils.findRequiredViewAsType(source, R.id.jp_detail_my_price, "field 'jpDetailMyPrice'", TextView.class);
    target.jpDetailPrice = Utils.findRequiredViewAsType(source, R.id.jp_detail_price, "field 'jpDetailPrice'", TextView.class);
    target.jpDetailServicePrice = Utils.findRequiredViewAsType(source, R.id.jp_detail_servicePrice, "field 'jpDetailServicePrice'", TextView.class);
    target.jpDetailAgentPrice = Utils.findRequiredViewAsType(source, R.id.jp_detail_agentPrice, "field 'jpDetailAgentPrice'", TextView.class);
    target.jpDetailTipsMessage = Utils.findRequiredViewAsType(source, R.id.jp_detail_TipsMessage, "field 'jpDetailTipsMessage'", TextView.class);
    target.jpDetail4sName = Utils.findRequiredViewAsType(source, R.id.jp_detail_4sName, "field 'jpDetail4sName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jp_detail_brandStore, "field 'jpDetailBrandStore' and method 'onJpDetailBrandStore'");
    target.jpDetailBrandStore = Utils.castView(view, R.id.jp_detail_brandStore, "field 'jpDetailBrandStore'", RelativeLayout.class);
    jpDetailBrandStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJpDetailBrandStore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jp_detail_contactPhone, "field 'jpDetailContactPhone' and method 'onJpDetailBrandStore'");
    target.jpDetailContactPhone = Utils.castView(view, R.id.jp_detail_contactPhone, "field 'jpDetailContactPhone'", TextView.class);
    jpDetailContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJpDetailBrandStore(p0);
      }
    });
    target.jpDetailContactName = Utils.findRequiredViewAsType(source, R.id.jp_detail_contactName, "field 'jpDetailContactName'", TextView.class);
    // jp_detail_kefu, jp_detail_report_btn and jp_detail_weixiu_btn all call callKefu and pass the
    // clicked view. The three are therefore told apart only by that argument.
    view = Utils.findRequiredView(source, R.id.jp_detail_kefu, "field 'jpDetailKefu' and method 'callKefu'");
    target.jpDetailKefu = Utils.castView(view, R.id.jp_detail_kefu, "field 'jpDetailKefu'", Button.class);
    jpDetailKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callKefu(p0);
      }
    });
    target.jpDetailXcTitle = Utils.findRequiredViewAsType(source, R.id.jp_detail_xctitle, "field 'jpDetailXcTitle'", TextView.class);
    target.jpDetailTransflag = Utils.findRequiredViewAsType(source, R.id.jp_detail_transflag, "field 'jpDetailTransflag'", SlantedTextView.class);
    view = Utils.findRequiredView(source, R.id.jp_detail_report_btn, "field 'reportBtn' and method 'callKefu'");
    target.reportBtn = Utils.castView(view, R.id.jp_detail_report_btn, "field 'reportBtn'", Button.class);
    reportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callKefu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jp_detail_weixiu_btn, "field 'weixiuBtn' and method 'callKefu'");
    target.weixiuBtn = Utils.castView(view, R.id.jp_detail_weixiu_btn, "field 'weixiuBtn'", Button.class);
    weixiuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callKefu(p0);
      }
    });
    // These three RelativeLayouts get no listener here. The clickable jp_detail_back,
    // jp_detail_share and jp_detail_follow views were bound with listeners above.
    target.backBtnBj = Utils.findRequiredViewAsType(source, R.id.jp_detail_back_btn, "field 'backBtnBj'", RelativeLayout.class);
    target.shareBtnBj = Utils.findRequiredViewAsType(source, R.id.jp_detail_share_btn, "field 'shareBtnBj'", RelativeLayout.class);
    target.followBtnBj = Utils.findRequiredViewAsType(source, R.id.jp_detail_follow_btn, "field 'followBtnBj'", RelativeLayout.class);
    // jp_detail_gps is looked up only for its listener. No activity field receives it, and its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.jp_detail_gps, "method 'onJpDetailBrandStore'");
    jpDetailGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJpDetailBrandStore(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JpDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must make sure they unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so that any later unbind call is rejected.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views, and code that reads
    // these fields after unbind sees null.
    target.mRootView = null;
    target.refreshLayout = null;
    target.loadView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.sl_root = null;
    target.mRollPagerView = null;
    target.jpDetailRollTitle = null;
    target.jpDetailTop = null;
    target.jpDetailBack = null;
    target.jpDetailTitle = null;
    target.jpDetailShare = null;
    target.jpDetailFollow = null;
    target.jpDetailButton = null;
    target.jpDetailUpdateEntrust = null;
    target.jpDetailBottom = null;
    target.jpDetailEndTv = null;
    target.mCountdownView = null;
    target.jpDetailBaoLiu = null;
    target.jpDetailStatus = null;
    target.jpDetailStoreView = null;
    target.jpDetailName = null;
    target.jpDetailNo = null;
    target.jpDetailCity = null;
    target.jpDetailYear = null;
    target.jpDetailKm = null;
    target.jpDetailGrade = null;
    target.jpDetailScore = null;
    target.jpTimeView = null;
    target.jpDetailStartIcon = null;
    target.jpDetailStarttime = null;
    target.jpDetailBidTv = null;
    target.jpDetailMyPriceView = null;
    target.jpDetailEntrustView = null;
    target.jpDetailMyEntrust = null;
    target.jpDetailBidView = null;
    target.jpDetailMyPrice = null;
    target.jpDetailPrice = null;
    target.jpDetailServicePrice = null;
    target.jpDetailAgentPrice = null;
    target.jpDetailTipsMessage = null;
    target.jpDetail4sName = null;
    target.jpDetailBrandStore = null;
    target.jpDetailContactPhone = null;
    target.jpDetailContactName = null;
    target.jpDetailKefu = null;
    target.jpDetailXcTitle = null;
    target.jpDetailTransflag = null;
    target.reportBtn = null;
    target.weixiuBtn = null;
    target.backBtnBj = null;
    target.shareBtnBj = null;
    target.followBtnBj = null;

    // Detaching each listener releases the anonymous instance that captured target. The binder's
    // own view reference is then dropped too, so nothing here keeps the views alive.
    jpDetailBackView.setOnClickListener(null);
    jpDetailBackView = null;
    jpDetailShareView.setOnClickListener(null);
    jpDetailShareView = null;
    jpDetailFollowView.setOnClickListener(null);
    jpDetailFollowView = null;
    jpDetailBtnView.setOnClickListener(null);
    jpDetailBtnView = null;
    jpDetailUpdateEntrustView.setOnClickListener(null);
    jpDetailUpdateEntrustView = null;
    jpDetailScoreView.setOnClickListener(null);
    jpDetailScoreView = null;
    jpDetailBrandStoreView.setOnClickListener(null);
    jpDetailBrandStoreView = null;
    jpDetailContactPhoneView.setOnClickListener(null);
    jpDetailContactPhoneView = null;
    jpDetailKefuView.setOnClickListener(null);
    jpDetailKefuView = null;
    reportBtnView.setOnClickListener(null);
    reportBtnView = null;
    weixiuBtnView.setOnClickListener(null);
    weixiuBtnView = null;
    jpDetailGpsView.setOnClickListener(null);
    jpDetailGpsView = null;
  }
}
