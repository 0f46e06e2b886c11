/*
 * A SmartRefreshLayout header built in code: a spinner and a status line centred in one row. The
 * text changes when the layout reports the start and the end of a refresh.
 */
package com.talralor.znlock.library.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The app's pull-to-refresh header: a spinner and a line of text on the layout's primary colour.
 */
public class LemonRefreshHeader extends LinearLayout implements RefreshHeader {
    private TextView mTitle;

    public LemonRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Sizes are dp scaled by density: at density 2 the row is at least 120px tall, the spinner
        // is 40px square, and the text sits 20px from it.
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setText("下拉刷新");
        mTitle.setPadding(size / 2, 0, 0, 0);
        addView(mTitle);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Only the first colour is used; an empty array leaves the background as it was.
        if (colors.length > 0) setBackgroundColor(colors[0]);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        mTitle.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mTitle.setText(success ? "刷新完成" : "刷新失败");
        // The layout waits this many milliseconds before closing the header, which keeps the
        // finish text visible.
        return 300;
    }
}
