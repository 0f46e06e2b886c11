/*
 * Shows bid increment options as item_bid rows, each a price button styled by whether the entry is
 * clickable.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.BidListInfo;

import java.util.List;

public class BidAdapter extends BaseQuickAdapter<BidListInfo, BaseViewHolder> {
    private List<BidListInfo> data;

    public BidAdapter(@Nullable List<BidListInfo> data) {
        super(R.layout.item_bid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BidListInfo item) {
        // Clickable 0 gives the grey default background with text999 text, 1 the selected
        // background with white text; any other value applies neither style, so a recycled row
        // keeps the look it last had.
        if (item.getClickable() == 0) {
            helper.setBackgroundRes(R.id.item_bid_price, R.drawable.corners6_bid_default);
            helper.setTextColor(R.id.item_bid_price, mContext.getResources().getColor(R.color.text999));
        } else if (item.getClickable() == 1) {
            helper.setBackgroundRes(R.id.item_bid_price, R.drawable.corners6_bid_selected);
            helper.setTextColor(R.id.item_bid_price, mContext.getResources().getColor(R.color.white_bg));
        }
        // The increment is prefixed with a plus sign, so a fare price of 500 shows as "+500".
        helper.setText(R.id.item_bid_price, "+" + item.getFarePrice());
    }
}
