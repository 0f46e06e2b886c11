/*
 * Wires HomeFragment to its layout. The constructor looks up twelve views by id and stores them in
 * the fragment's fields, then attaches click listeners that call the fragment's handler methods.
 * unbind reverses all of this and must be called only once.
 */
package com.talralor.lemoncar.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.gongwen.marqueen.MarqueeView;
import com.jude.rollviewpager.RollPagerView;
import com.talralor.lemoncar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private HomeFragment target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View btnAddressView;
  private View homeBtnQrcodeView;
  private View homeBtnXsjpView;
  private View homeBtnJrsxView;
  private View mainViewIssueBtView;
  private View homeBtnMessageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has another type, so layout
    // and fields must stay in step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.home_marquee, "field 'marqueeView'", MarqueeView.class);
    target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.home_rollPage, "field 'rollPagerView'", RollPagerView.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.home_countdown, "field 'mCountdownView'", CountdownView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_question_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mCityTv'", TextView.class);
    target.mFieldNum = Utils.findRequiredViewAsType(source, R.id.home_xcjp_fieldnum, "field 'mFieldNum'", TextView.class);
    target.mChengJiao = Utils.findRequiredViewAsType(source, R.id.home_text_chengjiaolv, "field 'mChengJiao'", TextView.class);
    target.mZhanBi = Utils.findRequiredViewAsType(source, R.id.home_text_zhihuanbi, "field 'mZhanBi'", TextView.class);
    target.homeImageLogo = Utils.findRequiredViewAsType(source, R.id.home_image_logo, "field 'homeImageLogo'", GifImageView.class);
    target.messageRedDot = Utils.findRequiredViewAsType(source, R.id.home_image_reddot, "field 'messageRedDot'", ImageView.class);
    target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "method 'selectAddress'");
    btnAddressView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not, for example,
    // open the city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn_qrcode, "method 'qrCode'");
    homeBtnQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn_xsjp, "method 'homeBtnXcjp'");
    homeBtnXsjpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because homeBtnXcjp switches on its id.
        target.homeBtnXcjp(p0);
      }
    });
    // Bound to the same handler as home_btn_xsjp; only the view id passed on tells them apart.
    view = Utils.findRequiredView(source, R.id.home_btn_jrsx, "method 'homeBtnXcjp'");
    homeBtnJrsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtnXcjp(p0);
      }
    });
    // The third button sharing homeBtnXcjp, which opens the question list instead of switching
    // tabs.
    view = Utils.findRequiredView(source, R.id.main_view_issue_bt, "method 'homeBtnXcjp'");
    mainViewIssueBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtnXcjp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn_message, "method 'goMessage'");
    homeBtnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.refreshLayout = null;
    target.marqueeView = null;
    target.rollPagerView = null;
    target.mCountdownView = null;
    target.mRecyclerView = null;
    target.mCityTv = null;
    target.mFieldNum = null;
    target.mChengJiao = null;
    target.mZhanBi = null;
    target.homeImageLogo = null;
    target.messageRedDot = null;
    target.homeSv = null;

    // Removing each listener drops the link from the view back to the fragment before the
    // reference is cleared.
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    homeBtnQrcodeView.setOnClickListener(null);
    homeBtnQrcodeView = null;
    homeBtnXsjpView.setOnClickListener(null);
    homeBtnXsjpView = null;
    homeBtnJrsxView.setOnClickListener(null);
    homeBtnJrsxView = null;
    mainViewIssueBtView.setOnClickListener(null);
    mainViewIssueBtView = null;
    homeBtnMessageView.setOnClickListener(null);
    homeBtnMessageView = null;
  }
}
