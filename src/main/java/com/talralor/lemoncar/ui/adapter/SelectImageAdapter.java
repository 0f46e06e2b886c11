/*
 * Manages a picture grid for upload: the list of image paths followed by one add cell. An
 * empty-string path is an upload placeholder. setUploadImage appends one and returns its index,
 * and updateImage later fills that slot with a path or removes it when given null. getStringData
 * joins the paths for submission, and each picture's clear button removes its entry.
 */
package com.talralor.lemoncar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.ArrayList;

public class SelectImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by Glide while binding.
     */
    private Context mContext;
    private ArrayList<String> data;
    private SelectImageListener selectImageListener;

    public SelectImageAdapter() {
        data = new ArrayList<>();
    }

    public ArrayList<String> getData() {
        return data;
    }

    /**
     * Joins the paths with commas and no trailing comma; an empty list gives "". For example,
     * ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg". A pending placeholder shows up as an empty field.
     */
    public String getStringData() {
        StringBuffer res = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            res.append(data.get(i));
            if (i < data.size() - 1) {
                res.append(",");
            }
        }
        return res.toString();
    }

    /**
     * Copies the entries into this adapter's own list instead of keeping the caller's list, so
     * later changes to one list do not reach the other.
     */
    public void setData(ArrayList<String> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(String imgPath) {
        this.data.add(imgPath);
        notifyDataSetChanged();
    }

    /**
     * Appends an empty placeholder and returns its index; with 2 images already present it returns
     * 2. The caller passes that index to updateImage once the path is known.
     */
    public int setUploadImage() {
        addData("");
        int position = getData().size() - 1;
        notifyItemChanged(position);
        return position;
    }

    /**
     * A null path removes the entry and redraws every cell, so each is bound to its new position;
     * otherwise the path replaces it. The index must still point at the same entry.
     */
    public void updateImage(String imgPath, int index) {
        if (imgPath == null) {
            getData().remove(index);
            notifyDataSetChanged();
        } else {
            getData().set(index, imgPath);
            notifyItemChanged(index);
        }
    }

    public void setSelectImageListener(SelectImageListener listener) {
        selectImageListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_image, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        // The position equal to data.size() is the add cell. With no images that is position 0,
        // the only cell.
        if (holder.getAdapterPosition() == data.size()) {
            holder.setVisible(R.id.item_select_image_clear, false)
                    .setImageResource(R.id.item_select_image, R.mipmap.add_image);
        } else {
            String res = data.get(position);
            ImageView img = holder.getView(R.id.item_select_image);
            if (!TextUtils.isEmpty(res)) {
                holder.setVisible(R.id.item_select_image_clear, true);
                GlideUtil.showImage(mContext, res, img);
            } else {
                // An empty path is a placeholder still uploading, which cannot be cleared.
                holder.setVisible(R.id.item_select_image_clear, false);
                img.setImageResource(R.mipmap.loading);
            }
        }

        // Only the add cell gets the add listener; a reused holder drops it.
        if (position == data.size()) {
            // 添加
            holder.getView(R.id.item_select_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectImageListener != null) {
                        selectImageListener.add();
                    }
                }
            });
        } else {
            holder.getView(R.id.item_select_image).setOnClickListener(null);
        }

        // position is fixed when the cell is bound. Every removal calls notifyDataSetChanged, so
        // all cells rebind and capture their new positions.
        holder.getView(R.id.item_select_image_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips removal once the list is empty.
                if (data != null && data.size() > 0) {
                    data.remove(position);
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // With no images the count is 1, just the add cell. Otherwise it is images plus one.
        if (data.size() == 0) {
            return 1;
        }
        return data.size() + 1;
    }

    /**
     * Implemented by the host and called when the add cell is tapped. The adapter adds nothing
     * itself; the host reports back through addData, setUploadImage or updateImage.
     */
    public interface SelectImageListener {
        void add();
    }
}
