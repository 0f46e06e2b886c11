/*
 * Connects AccountActivity to its layout: the avatar image plus five text and layout views go into
 * the activity's fields, and three controls get click handlers that call toUpdateAvatar,
 * toUpdatePwd and onFinish. Each clicked view is also kept in its own field so that unbind can
 * detach its listener after nulling the activity fields. A second unbind call throws because
 * target is cleared by the first.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View view2131230808;

  private View view2131230846;

  private View view2131230850;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the accountAvatar field and its click handler; castView then checks
    // that the found view is a CircleImageView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.account_avatar, "field 'accountAvatar' and method 'toUpdateAvatar'");
    target.accountAvatar = Utils.castView(view, R.id.account_avatar, "field 'accountAvatar'", CircleImageView.class);
    view2131230808 = view;
    // The debouncing listener drops a repeated tap that arrives before the main thread re-enables
    // clicks, so a fast double tap calls toUpdateAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUpdateAvatar();
      }
    });
    target.accountUsername = Utils.findRequiredViewAsType(source, R.id.account_username, "field 'accountUsername'", TextView.class);
    target.accountPhone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'accountPhone'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.accountIdNo = Utils.findRequiredViewAsType(source, R.id.account_idNo, "field 'accountIdNo'", TextView.class);
    target.activityAccount = Utils.findRequiredViewAsType(source, R.id.activity_account, "field 'activityAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.account_updatePwd, "method 'toUpdatePwd'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUpdatePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_back, "method 'onFinish'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // target is copied to a local and then cleared, so this check makes a second unbind fail
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountAvatar = null;
    target.accountUsername = null;
    target.accountPhone = null;
    target.accountName = null;
    target.accountIdNo = null;
    target.activityAccount = null;

    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
