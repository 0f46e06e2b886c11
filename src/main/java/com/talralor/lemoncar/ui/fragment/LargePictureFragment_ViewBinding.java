/*
 * Copies the pager and the counter text view from the inflated layout into LargePictureFragment's
 * fields, and fails if either id is missing or has the wrong type. unbind clears both fields and
 * throws if it is called a second time, because the first call sets target to null.
 */
package com.talralor.lemoncar.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class LargePictureFragment_ViewBinding implements Unbinder {
  private LargePictureFragment target;

  @UiThread
  public LargePictureFragment_ViewBinding(LargePictureFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_large_viepager, "field 'mViewPager'", ViewPager.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.fragment_large_num, "field 'mNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargePictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mNumberTv = null;
  }
}
