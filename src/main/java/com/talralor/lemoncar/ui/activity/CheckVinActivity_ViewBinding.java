/*
 * Binds CheckVinActivity's image and text input fields and calls onViewClicked when the check
 * button is tapped. The button is wired only for its click, so it is held in view2131230811 for
 * listener removal rather than stored on the activity.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class CheckVinActivity_ViewBinding implements Unbinder {
  private CheckVinActivity target;

  private View view2131230811;

  @UiThread
  public CheckVinActivity_ViewBinding(CheckVinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckVinActivity_ViewBinding(final CheckVinActivity target, View source) {
    this.target = target;

    View view;
    target.checkVinImage = Utils.findRequiredViewAsType(source, R.id.check_vin_image, "field 'checkVinImage'", ImageView.class);
    // Throws if check_vin_et is absent or is not an EditText, naming the checkVinEt field in the
    // message.
    target.checkVinEt = Utils.findRequiredViewAsType(source, R.id.check_vin_et, "field 'checkVinEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_vin_btn, "method 'onViewClicked'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckVinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkVinImage = null;
    target.checkVinEt = null;

    // Runs after the fields are nulled; the stored view is still referenced here so its listener
    // can be detached.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
