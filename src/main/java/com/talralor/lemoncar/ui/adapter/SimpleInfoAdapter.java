/*
 * Binds each SimpleInfo to an item_simple_info row, writing its title and content fields into the
 * two text views as they are.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.SimpleInfo;
import com.talralor.znlock.library.base.BaseRcAdapter;

import java.util.List;

public class SimpleInfoAdapter extends BaseRcAdapter<SimpleInfo, BaseViewHolder> {

    public SimpleInfoAdapter(@Nullable List<SimpleInfo> data) {
        super(R.layout.item_simple_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleInfo item) {
        helper.setText(R.id.item_info_title, item.title);
        helper.setText(R.id.item_info_content, item.content);
    }
}
