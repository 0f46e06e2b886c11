/*
 * Binds FolderActivity's recycler view and a back text view, sends taps on the latter to backTop,
 * and undoes all of it on unbind. folder_back is looked up once and used both as the folderBack
 * field and as the click source held in view2131230939.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class FolderActivity_ViewBinding implements Unbinder {
  private FolderActivity target;

  private View view2131230939;

  @UiThread
  public FolderActivity_ViewBinding(FolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FolderActivity_ViewBinding(final FolderActivity target, View source) {
    this.target = target;

    View view;
    target.folderRl = Utils.findRequiredViewAsType(source, R.id.folder_rl, "field 'folderRl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.folder_back, "field 'folderBack' and method 'backTop'");
    // castView checks that the view found above is a TextView and throws, naming folderBack, if it
    // is not.
    target.folderBack = Utils.castView(view, R.id.folder_back, "field 'folderBack'", TextView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderRl = null;
    target.folderBack = null;

    // Detaching the listener is the last step, after the activity's fields are nulled.
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
  }
}
