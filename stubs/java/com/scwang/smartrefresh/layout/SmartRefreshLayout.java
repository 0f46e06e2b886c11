// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a vertical layout
// with the default header on top, shown while refreshing; pulling the content down past 60dp or
// autoRefresh() starts a refresh, finishRefresh() ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private RefreshHeader mHeader;
    private int[] mPrimaryColors;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY;
    private boolean mDragging;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(context, this);
            if (mPrimaryColors != null) mHeader.setPrimaryColors(mPrimaryColors);
            mHeader.getView().setVisibility(GONE);
            addView(mHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++)
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        if (mHeader != null) mHeader.setPrimaryColors(mPrimaryColors);
        return this;
    }

    /**
     * Starts a refresh on the next frame (so a listener set right after still gets it).
     * False when one is already running.
     */
    public boolean autoRefresh() {
        if (mRefreshing) return false;
        mRefreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (mHeader != null) {
                    mHeader.getView().setVisibility(VISIBLE);
                    mHeader.onStartAnimator(SmartRefreshLayout.this, mHeader.getView().getHeight(), 0);
                }
                if (mListener != null) mListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing) return;
                mRefreshing = false;
                if (mHeader == null) return;
                int stay = mHeader.onFinish(SmartRefreshLayout.this, true);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The header just disappears; the library scrolls it back out of view.
                        if (!mRefreshing) mHeader.getView().setVisibility(GONE);
                    }
                }, stay);
            }
        }, delayed);
        return this;
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getChildAt(getChildCount() - 1);
                if (!mRefreshing && ev.getY() - mDownY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && (content == null || !content.canScrollVertically(-1)))
                    mDragging = true;
                break;
            case MotionEvent.ACTION_UP:
                // Unlike SmartRefreshLayout, the header does not follow the finger while pulling;
                // it only appears once a release past 60dp starts a refresh.
                if (mDragging && ev.getY() - mDownY > 60 * getResources().getDisplayMetrics().density)
                    autoRefresh();
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }
}
