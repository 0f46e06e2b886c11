/*
 * Wires LargePictureActivity to its layout. Views found by id under a root view go into the
 * activity's fields, and three views get debounced click listeners that all call onViewClicked
 * with the clicked view. unbind, allowed only once, nulls those fields and detaches the listeners.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class LargePictureActivity_ViewBinding implements Unbinder {
  private LargePictureActivity target;

  /**
   * Views holding listeners, kept for unbind. The back and share views have no activity field, so
   * these are the only references that reach them.
   */
  private View largeFollowView;
  private View largeBackView;
  private View largeShareView;

  /**
   * The one-argument form searches the window's decor view, so the content view must already be
   * set or the lookups throw.
   */
  @UiThread
  public LargePictureActivity_ViewBinding(LargePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargePictureActivity_ViewBinding(final LargePictureActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.large_viewpager, "field 'mViewPager'", ViewPager.class);
    // The follow view is class-checked into mFollowIv and also given a listener. onViewClicked
    // receives the clicked view, so one handler serves all three sources.
    view = Utils.findRequiredView(source, R.id.large_follow, "field 'mFollowIv' and method 'onViewClicked'");
    target.mFollowIv = Utils.castView(view, R.id.large_follow, "field 'mFollowIv'", ImageView.class);
    largeFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLargeNumber = Utils.findRequiredViewAsType(source, R.id.large_num, "field 'mLargeNumber'", TextView.class);
    target.autoNameTv = Utils.findRequiredViewAsType(source, R.id.large_autoname, "field 'autoNameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.large_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.large_back, "method 'onViewClicked'");
    largeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.large_share, "method 'onViewClicked'");
    largeShareView = view;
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
    LargePictureActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mFollowIv = null;
    target.mLargeNumber = null;
    target.autoNameTv = null;
    target.titleTv = null;

    // Listeners are removed after the fields are nulled, which releases the captured activity from
    // each view.
    largeFollowView.setOnClickListener(null);
    largeFollowView = null;
    largeBackView.setOnClickListener(null);
    largeBackView = null;
    largeShareView.setOnClickListener(null);
    largeShareView = null;
  }
}
