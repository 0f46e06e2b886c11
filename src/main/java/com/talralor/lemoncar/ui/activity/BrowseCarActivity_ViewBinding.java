/*
 * Binds BrowseCarActivity's refresh layout, recycler view, hint panel and hint text, and routes
 * clicks on two controls to change and hidden. The two clicked views are kept in fields only so
 * that unbind can remove their listeners after nulling the four view fields.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrowseCarActivity_ViewBinding implements Unbinder {
  private BrowseCarActivity target;

  private View view2131230830;

  private View view2131230832;

  @UiThread
  public BrowseCarActivity_ViewBinding(BrowseCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseCarActivity_ViewBinding(final BrowseCarActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.browse_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.browse_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mBrowseHintView = Utils.findRequiredViewAsType(source, R.id.browse_hint_view, "field 'mBrowseHintView'", RelativeLayout.class);
    target.mBrowseChangeTv = Utils.findRequiredViewAsType(source, R.id.browse_change_tv, "field 'mBrowseChangeTv'", TextView.class);
    // The change control is looked up only for its click and is not stored on the activity, unlike
    // browse_change_tv above, which is a separate id.
    view = Utils.findRequiredView(source, R.id.browse_change, "method 'change'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    // Same debounced pattern as above: a burst of taps on the close control reaches hidden once
    // before clicks are re-enabled.
    view = Utils.findRequiredView(source, R.id.browse_close_hint, "method 'hidden'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidden();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mBrowseHintView = null;
    target.mBrowseChangeTv = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references the activity.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
