// Stand-in for the DropDownMenu filter library (com.baiiu.filter): told which list item was tapped.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<D> {
    void onItemClick(D item, int position);
}
