/*
 * Binds a list of city entries to rows of the shared item_address layout, writing each entry's
 * city name into the item_address text view; province and district lists use sibling adapters with
 * the same layout.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.AddressInfo;

import java.util.List;

public class AddressCAdapter extends BaseQuickAdapter<AddressInfo.CityInfo, BaseViewHolder> {
    public AddressCAdapter(@Nullable List<AddressInfo.CityInfo> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo.CityInfo item) {
        helper.setText(R.id.item_address, item.getCityName());
    }
}
