/*
 * Process-wide holder of the drop-down filter menu's current selection; callers read and write its
 * public fields directly through instance().
 */
package com.talralor.lemoncar.utils;

/**
 * 下拉筛选菜单的当前选择
 */
public class FilterUrl {
    private static final FilterUrl INSTANCE = new FilterUrl();

    public int position;
    public String positionTitle;
    public String brandListPosition;
    public String singleListPosition;

    public static FilterUrl instance() {
        return INSTANCE;
    }
}
