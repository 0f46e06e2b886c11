/*
 * Connects PayDepositActivity to its layout through ButterKnife. The constructor finds each
 * required view under a root view and stores four of them in the activity's fields. It also gives
 * five clickable views a debounced listener that calls the activity's onViewClicked(View). All
 * five clicks go to that one method, which receives the tapped view to tell them apart. unbind
 * reverses this work once: it clears the activity's fields and detaches every listener.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class PayDepositActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value afterwards marks the binding as
   * released.
   */
  private PayDepositActivity target;

  /**
   * Each of these view fields keeps a clickable view only so that unbind can detach its listener;
   * four of the five have no matching field on the activity.
   */
  private View view2131296547;

  private View view2131296582;

  private View view2131296660;

  private View view2131296613;

  private View view2131296550;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  @UiThread
  public PayDepositActivity_ViewBinding(PayDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDepositActivity_ViewBinding(final PayDepositActivity target, View source) {
    this.target = target;

    View view;
    target.payDepositMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_deposit_money_tv, "field 'payDepositMoneyTv'", TextView.class);
    // The description names both the field and the handler, and appears in the exception thrown
    // when the view is missing; castView then also fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.pay_deposit_money_bt, "field 'payDepositMoneyBt' and method 'onViewClicked'");
    target.payDepositMoneyBt = Utils.castView(view, R.id.pay_deposit_money_bt, "field 'payDepositMoneyBt'", TextView.class);
    view2131296547 = view;
    // The listener captures target, which keeps the activity reachable from the view until unbind
    // clears it; debouncing stops a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payDepositHetongView = Utils.findRequiredViewAsType(source, R.id.pay_deposit_hetong_view, "field 'payDepositHetongView'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.pay_deposit_webview, "field 'mWebView'", WebView.class);
    // The back, show, web back and pay views are bound for clicks only and get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.pay_deposit_back_bt, "method 'onViewClicked'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_deposit_show_bt, "method 'onViewClicked'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_deposit_web_back_bt, "method 'onViewClicked'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_deposit_pay_bt, "method 'onViewClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payDepositMoneyTv = null;
    target.payDepositMoneyBt = null;
    target.payDepositHetongView = null;
    target.mWebView = null;

    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
