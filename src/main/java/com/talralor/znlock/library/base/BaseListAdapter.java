/*
 * Base ListView adapter. Subclasses supply the row layout, build a holder for each new row and
 * fill it in convert. getView reuses recycled rows together with their stored holder. data is set
 * by subclasses or callers, and getCount treats null as empty.
 */
package com.talralor.znlock.library.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter that inflates getLayoutId once per row and keeps its holder in the row's tag.
 */
public abstract class BaseListAdapter<T, VH> extends BaseAdapter {
    protected Context mContext;
    protected List<T> data;

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Throws on a null data list or an out-of-range position, unlike getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when the data changes.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Rows inflated above carry their holder in the tag, so a recycled row yields it
            // without another findViewById.
            holder = (VH) convertView.getTag();
        }
        // Called for new and recycled rows alike, so convert must set every view it uses.
        convert(holder, data.get(position), position);
        return convertView;
    }

    protected abstract VH newViewHolder(View view);

    protected abstract void convert(VH holder, T data, int position);

    protected abstract int getLayoutId();
}
