/*
 * Fills BidCarActivity's top bar, tab layout and view pager fields from the given view tree, which
 * is the window's decor view by default, and clears them again on unbind; no click handlers are
 * bound. Each lookup throws if its id is missing or the view has another type, so a layout that
 * drops one of these ids fails at bind time rather than later.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.TopBarView;
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;

public class BidCarActivity_ViewBinding implements Unbinder {
  private BidCarActivity target;

  @UiThread
  public BidCarActivity_ViewBinding(BidCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidCarActivity_ViewBinding(BidCarActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.bid_topbar, "field 'topBarView'", TopBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.bidcar_tablayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.bidcar_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
