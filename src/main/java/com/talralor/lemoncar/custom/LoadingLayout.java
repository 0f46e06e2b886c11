/*
 * Adds a full-size state text view and a centred spinner on top of the inflated children once
 * inflation finishes, then switches their visibility by status. The reload listener is reached
 * only through the state text, and only while that text is clickable.
 */
package com.talralor.lemoncar.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps its content and shows one state over it: 0 content, 1 empty, 2 error (tap to reload),
 * 3 no network (tap to reload), 4 loading. It starts with the content shown.
 */
public class LoadingLayout extends FrameLayout {

    private TextView mStateTv;
    private ProgressBar mProgress;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mStateTv = new TextView(getContext());
        mStateTv.setGravity(Gravity.CENTER);
        mStateTv.setTextColor(Color.parseColor("#A6ACB5"));
        mStateTv.setBackgroundColor(Color.WHITE);
        mStateTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) onReloadListener.onReload(v);
            }
        });
        addView(mStateTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgress = new ProgressBar(getContext());
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(0);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public void setStatus(int status) {
        // Indexed by status, so only 0 to 4 are valid and any other value throws. Loading shows an
        // empty white text view, which hides the content behind the spinner.
        String[] texts = {null, "暂无数据", "加载失败，点击重试", "网络不可用，点击重试", ""};
        mStateTv.setText(texts[status]);
        // setOnClickListener made the view clickable, so this call is what turns taps off for
        // states 0, 1 and 4.
        mStateTv.setClickable(status == 2 || status == 3);
        mStateTv.setVisibility(status == 0 ? GONE : VISIBLE);
        mProgress.setVisibility(status == 4 ? VISIBLE : GONE);
    }
}
