// Stand-in for the DropDownMenu filter library (com.baiiu.filter): what a menu supplies — its tab
// titles and, for each tab, the view dropped down under the tabs.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {

    int getMenuCount();

    String getMenuTitle(int position);

    /** Space in px left free under the dropped-down view. */
    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
