/*
 * Binds LevelActivity's single RecyclerView, found by id under a root view. unbind clears it and
 * throws if called twice.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  /**
   * Searches the window's decor view, so the layout must be set first or the lookup throws
   * IllegalStateException.
   */
  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.level_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to the list, so later reads of mRecyclerView see null.
    target.mRecyclerView = null;
  }
}
