/*
 * Fills FollowCarActivity's tab layout and view pager from the given view tree and clears them on
 * unbind. It reads the same bidcar_tablayout and bidcar_vp ids as the bid car binding, so both
 * activities need layouts that define those ids.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;

public class FollowCarActivity_ViewBinding implements Unbinder {
  private FollowCarActivity target;

  @UiThread
  public FollowCarActivity_ViewBinding(FollowCarActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowCarActivity_ViewBinding(FollowCarActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.bidcar_tablayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.bidcar_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
