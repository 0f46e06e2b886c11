/*
 * Connects XsjpFragment to its inflated layout. The constructor looks up each required view under
 * source, casts it into the fragment's fields, and attaches debounced click listeners that forward
 * to the fragment's handlers. It keeps the three clickable views so unbind can detach them. unbind
 * must run once, after the constructor; it nulls the fragment's view fields and listeners so the
 * fragment holds no views past its view's life.
 */
package com.talralor.lemoncar.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baiiu.filter.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

/**
 * Binds XsjpFragment's views and its three click handlers. The refresh layout is the drop-down
 * menu's content view. unbind reverses this.
 */
public class XsjpFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private XsjpFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the two view
   * fields below.
   */
  private View xsjpBtnAddressView;

  private View xsjpTextCartypeView;

  private View xsjpBtnMessageView;

  @UiThread
  public XsjpFragment_ViewBinding(final XsjpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and its description names the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.xsjp_btn_address, "field 'xsjpBtnAddress' and method 'selectCity'");
    target.xsjpBtnAddress = Utils.castView(view, R.id.xsjp_btn_address, "field 'xsjpBtnAddress'", RelativeLayout.class);
    xsjpBtnAddressView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a rapid double tap calls selectCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.xsjp_text_cartype, "field 'xsjpTextCartype' and method 'onXsjpTextCartypeClicked'");
    target.xsjpTextCartype = Utils.castView(view, R.id.xsjp_text_cartype, "field 'xsjpTextCartype'", TextView.class);
    xsjpTextCartypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXsjpTextCartypeClicked();
      }
    });
    // These views only fill fields and get no listener, so unbind needs no saved reference for
    // them.
    target.xsjpBtnCartype = Utils.findRequiredViewAsType(source, R.id.xsjp_btn_cartype, "field 'xsjpBtnCartype'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xsjp_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mCityTv'", TextView.class);
    target.fragment_xsjp = Utils.findRequiredViewAsType(source, R.id.fragment_xsjp, "field 'fragment_xsjp'", RelativeLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.xsjp_search_et, "field 'searchEt'", EditText.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.xsjp_dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound for its click only; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.xsjp_btn_message, "method 'onMessageBtnClick'");
    xsjpBtnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XsjpFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the check above.
    this.target = null;

    target.xsjpBtnAddress = null;
    target.xsjpTextCartype = null;
    target.xsjpBtnCartype = null;
    target.mRecyclerView = null;
    target.mCityTv = null;
    target.fragment_xsjp = null;
    target.searchEt = null;
    target.dropDownMenu = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment along
    // with the views.
    xsjpBtnAddressView.setOnClickListener(null);
    xsjpBtnAddressView = null;
    xsjpTextCartypeView.setOnClickListener(null);
    xsjpTextCartypeView = null;
    xsjpBtnMessageView.setOnClickListener(null);
    xsjpBtnMessageView = null;
  }
}
