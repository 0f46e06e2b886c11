/*
 * Connects RichScanFragment's flash button field and its two click methods to their views.
 * Listeners are debounced, and unbind removes them once the fragment's field has been cleared.
 */
package com.talralor.lemoncar.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class RichScanFragment_ViewBinding implements Unbinder {
  private RichScanFragment target;

  private View view7f0900d6;

  private View view7f0900d9;

  @UiThread
  public RichScanFragment_ViewBinding(final RichScanFragment target, View source) {
    this.target = target;

    View view;
    // The flash button is bound to a field and to changeFlash, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.scan_flash_bt, "field 'scanFlashBt' and method 'changeFlash'");
    target.scanFlashBt = Utils.castView(view, R.id.scan_flash_bt, "field 'scanFlashBt'", ImageView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFlash();
      }
    });
    // The back button has only a click method; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.scan_back_bt, "method 'mScanBtnClose'");
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mScanBtnClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RichScanFragment target = this.target;
    // Fails if unbind is called again after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanFlashBt = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
