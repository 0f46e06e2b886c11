/*
 * Measures itself taller than its given height by the header's height, so once it has scrolled by
 * that much the lower children fill the visible area. Drag handling sits in dispatchTouchEvent,
 * ahead of any child, and scrolls the layout itself with scrollTo between 0 and maxY.
 */
package com.talralor.lemoncar.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that scrolls away: the children below it get the
 * whole height once it is gone. An upward drag first hides the header, then reaches the page; a
 * downward drag shows the header again once the current page (see getHelper) is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private int maxY;
    private float lastY;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            // The header is measured with an unbounded height, so maxY is its natural height.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = header.getMeasuredHeight();
        }
        // e.g. a 1000 px parent with a 300 px header measures this layout at exactly 1300 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The raw screen Y is kept as the reference for the next move's delta.
            lastY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = lastY - ev.getRawY();
            lastY = ev.getRawY();
            int y = getScrollY();
            // Upward drags (dy > 0) scroll until the header is fully hidden; downward drags scroll
            // only while it is partly hidden and the page is at its top. Moves consumed here are
            // not passed to the children.
            if ((dy > 0 && y < maxY) || (dy < 0 && y > 0 && mHelper.isTop())) {
                // Clamped to 0 to maxY, e.g. y 280 plus dy 50 with maxY 300 stops at 300.
                scrollTo(0, (int) Math.max(0, Math.min(maxY, y + dy)));
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
