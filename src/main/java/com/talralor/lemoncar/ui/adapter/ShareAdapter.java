/*
 * Shows share targets as rows with an icon and a name. Each ShareData holds a drawable resource id
 * and its label.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareAdapter.ShareData, BaseViewHolder> {

    public ShareAdapter(@Nullable List<ShareData> data) {
        super(R.layout.item_share, data);
    }

    /**
     * Both fields are public and set in the constructor. icon goes straight to setImageResource,
     * so it must be a drawable resource id.
     */
    public static class ShareData {
        public int icon;
        public String name;

        public ShareData(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ShareData item) {
        helper.setText(R.id.share_name, item.name);
        helper.setImageResource(R.id.share_icon, item.icon);
    }
}
