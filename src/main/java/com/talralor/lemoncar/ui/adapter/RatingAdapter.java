/*
 * Shows a grid of rating tags followed by one add cell. Tapping a tag toggles its membership in a
 * selection list that the caller passes in through setSelectedTag. Tapping the add cell opens an
 * input dialog, and the typed text becomes a new tag that is both appended and selected. The
 * selection list must be set before the first bind, because binding and clicks read it directly.
 * Every change redraws the whole grid, so each cell's background follows the selection list.
 */
package com.talralor.lemoncar.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.InputDialog;
import com.talralor.lemoncar.model.bean.LevelTagInfo;

import java.util.ArrayList;
import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder. inputTag needs it to build the dialog, and a
     * tap can only come after a cell was created.
     */
    private Context mContext;
    private List<LevelTagInfo> data;
    /**
     * This is the caller's own list object, so toggles made here are seen by whoever passed it in.
     * Membership is tested with contains and remove, which rely on LevelTagInfo's equals.
     */
    private List<LevelTagInfo> selectedTag;
    /**
     * Built on the first add tap and reused afterwards, so only one confirm listener is ever
     * attached.
     */
    private InputDialog inputDialog;

    /**
     * A null list is taken as an empty one, so the grid shows just the add cell.
     */
    public RatingAdapter(@Nullable List<LevelTagInfo> data) {
        this.data = data == null ? new ArrayList<LevelTagInfo>() : data;
    }


    public void setSelectedTag(List<LevelTagInfo> selectList) {
        this.selectedTag = selectList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rating, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        // Positions below data.size() are tags, and the position equal to data.size() is the add
        // cell. For example, 3 tags give positions 0 to 2 as tags and 3 as the add cell.
        if (holder.getAdapterPosition() < data.size()) {

            final LevelTagInfo item = data.get(position);

            holder.setText(R.id.item_rating_tv, item.getTitle());

            if (selectedTag.contains(item)) {
                holder.setBackgroundRes(R.id.item_rating_tv, R.drawable.shape_rating_tag_selected);
            } else {
                holder.setBackgroundRes(R.id.item_rating_tv, R.drawable.shape_rating_tag_default);
            }

            holder.getView(R.id.item_rating_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (selectedTag.contains(item)) {
                        selectedTag.remove(item);
                    } else {
                        selectedTag.add(item);
                    }

                    // Rebinds every cell so each background matches the updated selection.
                    notifyDataSetChanged();
                }
            });

        } else {
            // 超出部分展示 +添加 按钮
            holder.setText(R.id.item_rating_tv, "+添加")
                    .setBackgroundRes(R.id.item_rating_tv, R.drawable.shape_rating_tag_default);
            holder.getView(R.id.item_rating_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputTag();
                }
            });
        }
    }

    private void inputTag() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(mContext);
            inputDialog.setConfirmListener(new InputDialog.InputDialogConfirm() {
                @Override
                public void confirm(String content) {

                    // A custom tag gets a null id, which RatingListAdapter.getSelectedIds uses to
                    // file its title under custom tags rather than ids.
                    LevelTagInfo info = new LevelTagInfo(null, content, 0.0);

                    data.add(info);
                    selectedTag.add(info);

                    notifyDataSetChanged();
                }
            });
        }
        // Clears the previous text so the reused dialog opens empty.
        inputDialog.setContent("");
        inputDialog.show();
    }

    @Override
    public int getItemCount() {
        // With no tags the count is 1, just the add cell. Otherwise it is tags plus one, so 4 tags
        // give 5.
        if (data.size() == 0) {
            return 1;
        }
        return data.size() + 1;
    }

    /**
     * Only the tag list is replaced; the selection list is left untouched.
     */
    public void setNewData(List<LevelTagInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

}
