/*
 * Base for single-choice rows in a filter menu: subclasses supply each item's text and an optional
 * icon path. getView creates or reuses a row, fills in the text and icon, then marks the row
 * checked or unchecked. The choice lives in selectedTag and is read from a tag set on a row's text
 * view from outside this class. Until such a tag is seen, row 0 is the checked one.
 */
package com.talralor.lemoncar.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baiiu.filter.adapter.BaseBaseAdapter;
import com.baiiu.filter.util.CheckUtil;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.bumptech.glide.Glide;
import com.talralor.lemoncar.R;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.List;

public abstract class SimpleTextAdapter<T> extends BaseBaseAdapter<T> {

    private final LayoutInflater inflater;
    /**
     * Survives across getView calls, so how a row is marked depends on which rows were bound
     * before it. While it is null, row 0 counts as selected.
     */
    private String selectedTag = null;

    public SimpleTextAdapter(List<T> list, Context context) {
        super(list, context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        FilterItemHolder holder;
        // Only a new row inflates the layout and looks up its views. A recycled row brings its
        // holder back through setTag and getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_item, parent, false);
            holder = new FilterItemHolder();
            holder.checkedTextView = convertView.findViewById(R.id.tv_item_filter);
            // The 15dp top and bottom padding is applied once when a row is made, before
            // subclasses adjust the view in initCheckedTextView.
            holder.checkedTextView.setPadding(0, UIUtil.dp(context, 15), 0, UIUtil.dp(context, 15));
            holder.icon = convertView.findViewById(R.id.item_logo_iv);

            initCheckedTextView(holder.checkedTextView);
            convertView.setTag(holder);
        } else {
            holder = (FilterItemHolder) convertView.getTag();
        }

        T item = list.get(position);
        holder.checkedTextView.setText(provideText(item));
        // A null icon clears the row's picture. The literal "all" loads the local brand_all
        // picture instead of a path.
        if (provideIcon(item) != null) {

            if (provideIcon(item).equals("all")) {
                GlideUtil.showImage(context, R.mipmap.brand_all, holder.icon);
            } else {
                GlideUtil.showImage(context, provideIcon(item), holder.icon);
            }
        } else {
            // Recycled rows need this, or they would keep the previous item's picture.
            Glide.with(context).clear(holder.icon);
        }

        //三种状态：1 刚开始加载Item，2 点击Item 选中，3 点击其他的Item 选中
        selectedTag = holder.checkedTextView.getTag() == null ? selectedTag : (String) holder.checkedTextView.getTag();
        if (selectedTag == null) {//刚开始加载Item  如果Item[0]是默认值,给position 0的Item 选中
            if (position == 0) {
                holder.checkedTextView.setChecked(true);
                holder.checkedTextView.setCompoundDrawables(null, null, CheckUtil.getDrawable(context, R.drawable.drop_down_c), null);
            } else {
                holder.checkedTextView.setChecked(false);
                holder.checkedTextView.setCompoundDrawables(null, null, null, null);
            }
        } else if (!TextUtils.isEmpty(selectedTag) && selectedTag.equals(holder.checkedTextView.getText().toString().trim())) {//点击Item 选中
            selectedTag = (String) holder.checkedTextView.getTag();
            holder.checkedTextView.setChecked(true);
            holder.checkedTextView.setCompoundDrawables(null, null, CheckUtil.getDrawable(context, R.drawable.drop_down_c), null);
        } else {  //点击其他的Item 选中
            holder.checkedTextView.setChecked(false);
            holder.checkedTextView.setCompoundDrawables(null, null, null, null);
        }
        return convertView;
    }


    /**
     * Runs once per newly made row, after the standard padding. The default does nothing.
     */
    protected void initCheckedTextView(FilterCheckedTextView v) {
    }

    /**
     * The label shown in the row, also compared against the chosen value.
     */
    public abstract String provideText(T t);

    /**
     * Return null for no picture, or the literal "all" for the local brand_all image; any other
     * value is handed to Glide as an image source.
     */
    public abstract String provideIcon(T t);

    public static class FilterItemHolder {
        ImageView icon;
        FilterCheckedTextView checkedTextView;
    }
}
