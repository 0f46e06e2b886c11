/*
 * Fills CarPhotoActivity's top bar, tab layout and view pager fields from the given view tree and
 * clears them on unbind, with no click handling. It sets the same three fields as the bid car
 * binding but reads the car_photo ids.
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

public class CarPhotoActivity_ViewBinding implements Unbinder {
  private CarPhotoActivity target;

  @UiThread
  public CarPhotoActivity_ViewBinding(CarPhotoActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPhotoActivity_ViewBinding(CarPhotoActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.car_photo_title, "field 'topBarView'", TopBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.car_photo_tl, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.car_photo_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPhotoActivity target = this.target;
    // Throws on a second unbind because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
