/*
 * Lists rating categories, each drawn by a RatingItemView, and gathers what the user chose for
 * submission. getSelectedIds walks every category's selected tags and splits them by whether they
 * carry an id, while getStar adds up the categories' stars.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.LevelTagInfo;
import com.talralor.lemoncar.model.bean.LevelTagResult;
import com.talralor.lemoncar.ui.widget.RatingItemView;

import java.util.ArrayList;
import java.util.List;

public class RatingListAdapter extends BaseQuickAdapter<LevelTagResult.LevelTagBean, BaseViewHolder> {
    public RatingListAdapter(@Nullable List<LevelTagResult.LevelTagBean> data) {
        super(R.layout.item_rating_list, data);
    }

    /**
     * Always returns three strings in this order: comma-joined ids of tags that have an id, their
     * titles in the same order, and titles of null-id custom tags. A group with nothing in it is
     * "". For example, tags (7, "Clean") and (9, "Fast") plus a custom "Quiet" give ["7,9",
     * "Clean,Fast", "Quiet"].
     */
    public List<String> getSelectedIds() {

        List<String> result = new ArrayList<>();

        StringBuffer tagId = new StringBuffer();
        StringBuffer tagName = new StringBuffer();
        StringBuffer tagCustom = new StringBuffer();

        for (LevelTagResult.LevelTagBean bean : getData()) {
            if (bean.getSelectedTag().size() == 0)
                continue;

            for (LevelTagInfo info : bean.getSelectedTag()) {

                if (info.getTagId() != null) {
                    // 已有标签
                    tagId.append(info.getTagId());
                    tagId.append(",");
                    tagName.append(info.getTitle());
                    tagName.append(",");
                } else {
                    // 自定义标签
                    tagCustom.append(info.getTitle());
                    tagCustom.append(",");
                }
            }
        }

        // Each entry is followed by a comma, so the last character is cut off. An empty buffer is
        // never cut, which keeps substring from getting an end index of -1.
        if (tagId.length() > 0) {
            result.add(tagId.toString().substring(0, tagId.length() - 1));
        } else {
            result.add("");
        }

        if (tagName.length() > 0) {
            result.add(tagName.toString().substring(0, tagName.length() - 1));
        } else {
            result.add("");
        }

        if (tagCustom.length() > 0) {
            result.add(tagCustom.toString().substring(0, tagCustom.length() - 1));
        } else {
            result.add("");
        }

        return result;
    }

    /**
     * A plain sum over all categories, not an average; an empty list gives 0.
     */
    public double getStar() {
        double result = 0;
        for (LevelTagResult.LevelTagBean bean : getData()) {
            result += bean.getStar();
        }
        return result;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LevelTagResult.LevelTagBean item) {
        RatingItemView view = helper.getView(R.id.rating_view);

        // All drawing for the row, including tag selection, is left to RatingItemView.setDataInfo.
        view.setDataInfo(item);

    }
}
