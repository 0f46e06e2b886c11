/*
 * Binds QcDetailActivity's RecyclerView and TabLayout fields to views found by id under a root
 * view, using ButterKnife, and nulls them again in unbind.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class QcDetailActivity_ViewBinding implements Unbinder {
  private QcDetailActivity target;

  @UiThread
  public QcDetailActivity_ViewBinding(QcDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QcDetailActivity_ViewBinding(QcDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the requested class, so binding fails at once rather than leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.qc_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.qc_detail_tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QcDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTabLayout = null;
  }
}
