/*
 * Connects an XcjpFragment to its inflated layout. The constructor looks up five required views by
 * id and stores them in the fragment's fields. It also wires two buttons to selectCity and
 * toMessage through ButterKnife debouncing listeners. The target and the two button views are kept
 * only so that unbind can clear them, and after unbind the fragment's view fields are null.
 */
package com.talralor.lemoncar.ui.fragment;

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
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XcjpFragment_ViewBinding implements Unbinder {
  private XcjpFragment target;

  private View btnAddressView;
  private View btnMessageView;

  @UiThread
  public XcjpFragment_ViewBinding(final XcjpFragment target, final View source) {
    this.target = target;


    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type, so the layout must contain all five views.
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mCityTv'", TextView.class);
    target.offlineSl = Utils.findRequiredViewAsType(source, R.id.offline_sl, "field 'offlineSl'", SmartRefreshLayout.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.xcjp_image_reddot, "field 'redDot'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xcjp_tablayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.xcjp_viewpager, "field 'viewPager'", ViewPager.class);
    btnAddressView = Utils.findRequiredView(source, R.id.xcjp_btn_address, "method 'selectCity'");
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap calls selectCity once.
    btnAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    btnMessageView = Utils.findRequiredView(source, R.id.xcjp_btn_message, "method 'toMessage'");
    btnMessageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XcjpFragment target = this.target;
    // target is nulled right after this check, so a second unbind call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mCityTv = null;
    target.offlineSl = null;
    target.redDot = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed so the button views no longer hold the anonymous classes that
    // reference the fragment.
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
  }
}
