/*
 * Fills ImageBrowseActivity's view pager and flag text fields from the given view tree and clears
 * them on unbind, with no click handlers. Both lookups throw if image_viewpager or image_flag is
 * missing or has another type.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.image_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mFlagTv = Utils.findRequiredViewAsType(source, R.id.image_flag, "field 'mFlagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field writes means a repeated unbind hits the check above instead
    // of writing again.
    this.target = null;

    target.mViewPager = null;
    target.mFlagTv = null;
  }
}
