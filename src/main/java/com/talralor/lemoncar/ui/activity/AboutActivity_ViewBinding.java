/*
 * Binds AboutActivity's views through the Butter Knife library: it looks up the web view into
 * mWebView and sends clicks on the back control to onBack, and unbind undoes both. Each lookup
 * throws if its id is missing from the view tree, so the layout must define both ids before
 * binding.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131230851;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.about_back, "method 'onBack'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    view2131230851.setOnClickListener(null);
    view2131230851 = null;
  }
}
