/*
 * Holds the one container set by the owning page and answers the top check from that container's
 * current scrollable view, so switching pages only needs a new setCurrentScrollableContainer call.
 */
package com.talralor.lemoncar.custom;

import android.view.View;

/**
 * Knows the page currently shown under a ScrollableLayout and whether that page's list is
 * scrolled to its top.
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    /**
     * Null until a container is set, which isTop treats as being at the top.
     */
    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    /**
     * True when no page is set, it has no scrollable view, or that view cannot scroll further up.
     */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
