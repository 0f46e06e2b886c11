/*
 * Binds MainActivity's bottom bar and centre button from its layout, wires a debounced click on
 * the centre button to the activity, and loads two colour resources into the activity's int
 * fields. unbind clears the bar field and the button's listener but leaves the colour ints in
 * place, since they hold no view reference.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.BottomBarView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * The centre button has no activity field, so this is the only reference unbind can use to
     * remove its listener.
     */
    private View centerBtnView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mMainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mMainBottom'", BottomBarView.class);
        view = Utils.findRequiredView(source, R.id.main_center_btn, "method 'onCenterButtonClick'");
        this.centerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCenterButtonClick();
            }
        });

        Context context = source.getContext();
        // ContextCompat.getColor returns a packed ARGB int resolved through the context, so these
        // fields hold plain colour values, not resources.
        target.defaultColor = ContextCompat.getColor(context, R.color.bottom_default);
        target.selectColor = ContextCompat.getColor(context, R.color.bottom_select);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainBottom = null;

        centerBtnView.setOnClickListener(null);
        centerBtnView = null;
    }
}
