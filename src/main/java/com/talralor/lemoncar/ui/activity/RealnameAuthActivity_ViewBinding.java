/*
 * Wires RealnameAuthActivity to its layout with ButterKnife. The constructor looks up 25 required
 * views under a root view and stores them in the activity's fields. On ten of them it also
 * installs handlers: debounced clicks go to selectCity, submitAuthInfo, signed or onSfz, and any
 * text change in the three EditText fields calls onInputChanged. Each handled view and each
 * TextWatcher is kept in its own field, so that unbind, which may run only once, can null every
 * activity field and detach each listener it added.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.LoadingLayout;

public class RealnameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; each anonymous listener holds the constructor's
   * target parameter, not this field.
   */
  private RealnameAuthActivity target;

  private View view2131296454;

  private View view2131296509;

  /**
   * The watcher instance is stored because removeTextChangedListener needs the same object that
   * was added; a TextView can carry several watchers, so there is no null reset like the one used
   * for click listeners.
   */
  private TextWatcher view2131296509TextWatcher;

  private View view2131296506;

  private TextWatcher view2131296506TextWatcher;

  private View view2131296508;

  private TextWatcher view2131296508TextWatcher;

  private View view2131296505;

  private View view2131296541;

  private View view2131296540;

  private View view2131296539;

  private View view2131296568;

  private View view2131296941;

  @UiThread
  public RealnameAuthActivity_ViewBinding(RealnameAuthActivity target) {
    // The one-argument form searches the window's decor view, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthActivity_ViewBinding(final RealnameAuthActivity target, View source) {
    this.target = target;

    View view;
    // mLoadingLayout and mRealnameView are looked up and cast in one step because they need no
    // listener.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.realname_loading, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRealnameView = Utils.findRequiredViewAsType(source, R.id.activity_realname_auth, "field 'mRealnameView'", RelativeLayout.class);
    // The city row is both a field, cast to LinearLayout, and the trigger for selectCity, which
    // takes no view argument.
    view = Utils.findRequiredView(source, R.id.realname_cityBtn, "field 'mRealnameCityBtn' and method 'selectCity'");
    target.mRealnameCityBtn = Utils.castView(view, R.id.realname_cityBtn, "field 'mRealnameCityBtn'", LinearLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.realname, "field 'mRealname' and method 'onInputChanged'");
    // castView runs on the view already found, so one lookup serves both the field and the watcher
    // below.
    target.mRealname = Utils.castView(view, R.id.realname, "field 'mRealname'", EditText.class);
    view2131296509 = view;
    // Only onTextChanged does work: it calls onInputChanged on every edit of the name, so typing
    // three characters one by one calls it three times. The before and after callbacks stay empty.
    view2131296509TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296509TextWatcher);
    // mRealcity is a plain TextView with no watcher, so a change to its text does not call
    // onInputChanged.
    target.mRealcity = Utils.findRequiredViewAsType(source, R.id.realcity, "field 'mRealcity'", TextView.class);
    // Like the name field, the address field and, below it, the ID number field each get a
    // separate watcher instance calling the same onInputChanged, which cannot tell which input
    // changed.
    view = Utils.findRequiredView(source, R.id.realaddress, "field 'mRealaddress' and method 'onInputChanged'");
    target.mRealaddress = Utils.castView(view, R.id.realaddress, "field 'mRealaddress'", EditText.class);
    view2131296506 = view;
    view2131296506TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296506TextWatcher);
    view = Utils.findRequiredView(source, R.id.real_idNo, "field 'mRealIdNo' and method 'onInputChanged'");
    target.mRealIdNo = Utils.castView(view, R.id.real_idNo, "field 'mRealIdNo'", EditText.class);
    view2131296508 = view;
    view2131296508TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296508TextWatcher);
    // submitAuthInfo takes no view; the debounce keeps a quick second tap from calling it twice.
    view = Utils.findRequiredView(source, R.id.real_btn_submit, "field 'mRealSubmit' and method 'submitAuthInfo'");
    target.mRealSubmit = Utils.castView(view, R.id.real_btn_submit, "field 'mRealSubmit'", TextView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAuthInfo();
      }
    });
    target.mRealMoreIv = Utils.findRequiredViewAsType(source, R.id.realname_more_iv, "field 'mRealMoreIv'", ImageView.class);
    // The scan icon and the three image buttons below all call onSfz with the tapped view, which
    // is how that method can tell them apart.
    view = Utils.findRequiredView(source, R.id.realname_scan, "field 'mSaoBt' and method 'onSfz'");
    target.mSaoBt = Utils.castView(view, R.id.realname_scan, "field 'mSaoBt'", ImageView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSfz(p0);
      }
    });
    // These views, like mRealMoreIv above, are bound as fields only and get no listener here.
    target.mRealingView = Utils.findRequiredViewAsType(source, R.id.realing_view, "field 'mRealingView'", LinearLayout.class);
    target.mRealname_step1 = Utils.findRequiredViewAsType(source, R.id.realname_step1, "field 'mRealname_step1'", TextView.class);
    target.mRealname_step2 = Utils.findRequiredViewAsType(source, R.id.realname_step2, "field 'mRealname_step2'", TextView.class);
    target.mRealname_step3 = Utils.findRequiredViewAsType(source, R.id.realname_step3, "field 'mRealname_step3'", TextView.class);
    target.mRealError = Utils.findRequiredViewAsType(source, R.id.real_error, "field 'mRealError'", TextView.class);
    // sfzzmBtn, sfzfmBtn and scsfzBtn share onSfz with mSaoBt, so adding another trigger means
    // adding another view field here and another detach in unbind.
    view = Utils.findRequiredView(source, R.id.sfzzm_btn, "field 'sfzzmBtn' and method 'onSfz'");
    target.sfzzmBtn = Utils.castView(view, R.id.sfzzm_btn, "field 'sfzzmBtn'", ImageView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSfz(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfzfm_btn, "field 'sfzfmBtn' and method 'onSfz'");
    target.sfzfmBtn = Utils.castView(view, R.id.sfzfm_btn, "field 'sfzfmBtn'", ImageView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSfz(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scsfz_btn, "field 'scsfzBtn' and method 'onSfz'");
    target.scsfzBtn = Utils.castView(view, R.id.scsfz_btn, "field 'scsfzBtn'", ImageView.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSfz(p0);
      }
    });
    // Image and text fields bound without handlers; nothing here sets their content.
    target.authSfzzm = Utils.findRequiredViewAsType(source, R.id.auth_sfzzm_iv, "field 'authSfzzm'", ImageView.class);
    target.authSfzfm = Utils.findRequiredViewAsType(source, R.id.auth_sfzfm_iv, "field 'authSfzfm'", ImageView.class);
    target.authScsfz = Utils.findRequiredViewAsType(source, R.id.auth_scsfz_iv, "field 'authScsfz'", ImageView.class);
    target.authSuccessName = Utils.findRequiredViewAsType(source, R.id.auth_success_name, "field 'authSuccessName'", TextView.class);
    target.authSuccessAddress = Utils.findRequiredViewAsType(source, R.id.auth_success_address, "field 'authSuccessAddress'", TextView.class);
    target.authSuccessIdno = Utils.findRequiredViewAsType(source, R.id.auth_success_idNo, "field 'authSuccessIdno'", TextView.class);
    // The last handler: signed is called with no argument after a debounced tap.
    view = Utils.findRequiredView(source, R.id.real_btn_signed, "field 'signedBt' and method 'signed'");
    target.signedBt = Utils.castView(view, R.id.real_btn_signed, "field 'signedBt'", TextView.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and clearing it first means a repeated unbind throws before touching any
    // field.
    RealnameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 25 fields set by the constructor, in the same order, so the activity no longer
    // holds the views.
    target.mLoadingLayout = null;
    target.mRealnameView = null;
    target.mRealnameCityBtn = null;
    target.mRealname = null;
    target.mRealcity = null;
    target.mRealaddress = null;
    target.mRealIdNo = null;
    target.mRealSubmit = null;
    target.mRealMoreIv = null;
    target.mSaoBt = null;
    target.mRealingView = null;
    target.mRealname_step1 = null;
    target.mRealname_step2 = null;
    target.mRealname_step3 = null;
    target.mRealError = null;
    target.sfzzmBtn = null;
    target.sfzfmBtn = null;
    target.scsfzBtn = null;
    target.authSfzzm = null;
    target.authSfzfm = null;
    target.authScsfz = null;
    target.authSuccessName = null;
    target.authSuccessAddress = null;
    target.authSuccessIdno = null;
    target.signedBt = null;

    // Detaching matters because each listener captures the activity. The three EditTexts are cast
    // back to TextView to remove their stored watchers, and each saved view is nulled afterwards.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    ((TextView) view2131296509).removeTextChangedListener(view2131296509TextWatcher);
    view2131296509TextWatcher = null;
    view2131296509 = null;
    ((TextView) view2131296506).removeTextChangedListener(view2131296506TextWatcher);
    view2131296506TextWatcher = null;
    view2131296506 = null;
    ((TextView) view2131296508).removeTextChangedListener(view2131296508TextWatcher);
    view2131296508TextWatcher = null;
    view2131296508 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
