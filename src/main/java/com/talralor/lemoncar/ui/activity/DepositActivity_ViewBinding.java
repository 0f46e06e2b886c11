/*
 * Binds DepositActivity's amount text and pay button, and wires four click controls to payDeposit,
 * onFinish, backDeposit and question. Each clicked view is kept in its own field so that unbind
 * can detach all four listeners after clearing the two activity fields. The views are bound in the
 * order margin_payMargin, margin_back, margin_backMargin, margin_question.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View view2131230889;

  private View view2131230932;

  private View view2131230937;

  private View view2131230938;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.mDeposit = Utils.findRequiredViewAsType(source, R.id.margin_money, "field 'mDeposit'", TextView.class);
    // The pay button is both a field and a click target, so one lookup feeds castView and the
    // listener; castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.margin_payMargin, "field 'payDeposit' and method 'payDeposit'");
    target.payDeposit = Utils.castView(view, R.id.margin_payMargin, "field 'payDeposit'", Button.class);
    view2131230938 = view;
    // Debouncing keeps a quick double tap from calling payDeposit twice before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payDeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.margin_back, "method 'onFinish'");
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.margin_backMargin, "method 'backDeposit'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backDeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.margin_question, "method 'question'");
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.question();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeposit = null;
    target.payDeposit = null;

    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
  }
}
