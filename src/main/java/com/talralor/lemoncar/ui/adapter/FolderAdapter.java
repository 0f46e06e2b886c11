package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.List;
import java.util.Map;

public class FolderAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public FolderAdapter(@Nullable List<Map<String, Object>> data) {
        super(R.layout.item_folder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Values are joined with "" so a missing key shows the text "null" instead of throwing.
        helper.setText(R.id.folder_name, item.get("fName") + "")
                .setText(R.id.folder_size, item.get("fInfo") + "");
        String type = item.get("fileType") + "";

        // Only lowercase png, jpg and jpeg types load a preview from fPath; for other types the
        // icon is left empty, with any load of an earlier row's preview cancelled.
        if ("png".equals(type) || "jpg".equals(type) || "jpeg".equals(type)) {
            ImageView imageView = helper.getView(R.id.folder_icon);
            GlideUtil.showImage(mContext, item.get("fPath") + "", imageView);
        } else {
            ImageView imageView = helper.getView(R.id.folder_icon);
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }

}
