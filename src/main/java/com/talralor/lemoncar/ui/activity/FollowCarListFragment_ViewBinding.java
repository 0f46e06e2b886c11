/*
 * Fills FollowCarListFragment's recycler view and refresh layout from a view tree the caller
 * supplies, and clears them on unbind. There is no window-based constructor, so the caller must
 * pass a root view that contains follow_list and follow_refresh.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowCarListFragment_ViewBinding implements Unbinder {
  private FollowCarListFragment target;

  @UiThread
  public FollowCarListFragment_ViewBinding(FollowCarListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.follow_list, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.follow_refresh, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowCarListFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
