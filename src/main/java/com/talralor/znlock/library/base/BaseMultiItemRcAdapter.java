/*
 * Thin base for multi-type BaseQuickAdapter lists whose items report their type through
 * MultiItemEntity; it only passes the initial data to the library class.
 */
package com.talralor.znlock.library.base;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Multi-type list adapter; subclasses register each type's layout with addItemType.
 */
public abstract class BaseMultiItemRcAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public BaseMultiItemRcAdapter(List<T> data) {
        super(data);
    }
}
