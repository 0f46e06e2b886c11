// Stand-in for the DropDownMenu filter library (com.baiiu.filter): told when a filter was picked.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
