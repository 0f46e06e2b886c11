/*
 * Binds a list of province entries to rows of the shared item_address layout, writing each entry's
 * province name into the item_address text view; city and district lists use sibling adapters with
 * the same row layout.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.AddressInfo;

import java.util.List;

public class AddressPAdapter extends BaseQuickAdapter<AddressInfo.ProvinceInfo, BaseViewHolder> {
    public AddressPAdapter(@Nullable List<AddressInfo.ProvinceInfo> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo.ProvinceInfo item) {
        helper.setText(R.id.item_address, item.getProvinceName());
    }


}
