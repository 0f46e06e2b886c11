/*
 * Connects BidCarFragment's two view fields to the views with ids bidcar_list and bidcar_refresh
 * in the given source view, and fails with an error naming the field if either is missing or of
 * the wrong type. unbind sets both fields to null and drops the fragment reference.
 */
package com.talralor.lemoncar.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BidCarFragment_ViewBinding implements Unbinder {
    private BidCarFragment target;

    @UiThread
    public BidCarFragment_ViewBinding(BidCarFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bidcar_list, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bidcar_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BidCarFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}
