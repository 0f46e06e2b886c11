/*
 * Preset TabLayout: the constructor fixes the tab text colours and the indicator colour, and
 * addTab(String) wraps a title in a new tab.
 */
package com.talralor.lemoncar.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Tab strip in the app's colours whose tabs can be added by title.
 */
public class EnhanceTabLayout extends TabLayout {

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#FFA800"));
        setSelectedTabIndicatorColor(Color.parseColor("#FFA800"));
    }

    /**
     * Appends at the end; as with TabLayout.addTab, the new tab is selected only when it is the
     * first one.
     */
    public void addTab(String title) {
        addTab(newTab().setText(title));
    }
}
