/*
 * Connects DrivingCardScanActivity's flash and capture buttons to fields and click handlers, and
 * wires the back button to mScanBtnClose. Unlike changeFlash, takeBtnClick and mScanBtnClose
 * receive the clicked view as their argument. unbind clears both image view fields and then
 * detaches all three listeners.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class DrivingCardScanActivity_ViewBinding implements Unbinder {
  private DrivingCardScanActivity target;

  private View view2131230924;

  private View view2131230987;

  private View view2131230928;

  @UiThread
  public DrivingCardScanActivity_ViewBinding(DrivingCardScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingCardScanActivity_ViewBinding(final DrivingCardScanActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup of scan_flash_bt supplies both scanFlashBt and the changeFlash handler;
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.scan_flash_bt, "field 'scanFlashBt' and method 'changeFlash'");
    target.scanFlashBt = Utils.castView(view, R.id.scan_flash_bt, "field 'scanFlashBt'", ImageView.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFlash();
      }
    });
    view = Utils.findRequiredView(source, R.id.takeBtn, "field 'takeBtn' and method 'takeBtnClick'");
    target.takeBtn = Utils.castView(view, R.id.takeBtn, "field 'takeBtn'", ImageView.class);
    view2131230987 = view;
    // Debouncing stops a burst of taps from calling takeBtnClick more than once before the main
    // thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeBtnClick(p0);
      }
    });
    // Only the click is bound for the back button, so it has no activity field.
    view = Utils.findRequiredView(source, R.id.scan_back_bt, "method 'mScanBtnClose'");
    view2131230928 = view;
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
    DrivingCardScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call fail the check above.
    this.target = null;

    target.scanFlashBt = null;
    target.takeBtn = null;

    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
  }
}
