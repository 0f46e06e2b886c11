/*
 * Binds a list of district entries to rows of the shared item_address layout, writing each entry's
 * district name into the item_address text view; city and province lists use sibling adapters with
 * the same row layout.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.AddressInfo;

import java.util.List;

public class AddressDAdapter extends BaseQuickAdapter<AddressInfo.DistrictInfo, BaseViewHolder> {
    public AddressDAdapter(@Nullable List<AddressInfo.DistrictInfo> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo.DistrictInfo item) {
        helper.setText(R.id.item_address, item.getDistrictName());
    }
}
