// Stand-in for the DropDownMenu filter library (com.baiiu.filter): a single-choice list. A tap tags
// every shown row's FilterCheckedTextView with the tapped text (the adapter checks the row whose
// text matches) and tells the listener.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baiiu.filter.adapter.BaseBaseAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.List;

public class SingleListView<D> extends ListView implements AdapterView.OnItemClickListener {

    private BaseBaseAdapter<D> mAdapter;
    private OnFilterItemClickListener<D> mOnItemClickListener;

    public SingleListView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener(this);
    }

    public SingleListView<D> adapter(BaseBaseAdapter<D> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<D> onItemClick(OnFilterItemClickListener<D> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /** The project's adapter itself checks row 0 until a row is tapped, so checkedPosition is not kept. */
    public void setList(List<D> list, int checkedPosition) {
        mAdapter.setList(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FilterCheckedTextView clicked = findText(view);
        String text = clicked == null ? null : clicked.getText().toString().trim();
        for (int i = 0; i < getChildCount(); i++) {
            FilterCheckedTextView row = findText(getChildAt(i));
            if (row != null) row.setTag(text);
        }
        mAdapter.notifyDataSetChanged();
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(mAdapter.getItem(position), position);
    }

    private static FilterCheckedTextView findText(View view) {
        if (view instanceof FilterCheckedTextView) return (FilterCheckedTextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FilterCheckedTextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
