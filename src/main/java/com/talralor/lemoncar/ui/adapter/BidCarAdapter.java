/*
 * Lists cars the user has bid on, reusing the shared item_car row layout. Each row gets a round
 * thumbnail loaded through GlideUtil, text built by Util helpers, and the user's own bid shown
 * beside the current highest price.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.BidCarInfo;
import com.talralor.lemoncar.utils.Util;
import com.talralor.znlock.library.base.BaseRcAdapter;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.List;

public class BidCarAdapter extends BaseRcAdapter<BidCarInfo.BidCarBean, BaseViewHolder> {
    public BidCarAdapter(@Nullable List<BidCarInfo.BidCarBean> data) {
        super(R.layout.item_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BidCarInfo.BidCarBean item) {
        ImageView view = helper.getView(R.id.item_car_icon);
        GlideUtil.showCircleImage(mContext, Util.getCarImage(item.getMainPhoto()), view);

        // The name reads "[city]model". The city slot shows the auction start date instead, the
        // follow button is hidden, and the bid line is forced visible because the same layout
        // serves other lists.
        helper.setText(R.id.item_car_name, "[" + item.getVehicleAttributionCity() + "]" + item.getAutoInfoName())
                .setText(R.id.item_car_no, item.getCarAutoNo())
                .setText(R.id.item_car_city, DateUtil.formatYMD(item.getAuctionStartTime()))
                .setText(R.id.item_car_km, " | " + Util.getKm(item.getMileage()))
                .setText(R.id.item_car_grade, Util.getGrade(item.getReportColligationRanks(), item.getReportServicingRanks(), true))
                .setText(R.id.item_current_car, "当前价")
                .setText(R.id.item_car_price, Util.getPrice(item.getMaxPrice()))
                .setVisible(R.id.item_bidcar, true)
                .setText(R.id.item_bidcar, "我已出价：" + Util.getPrice(item.getBidFee()))
                .setText(R.id.item_car_status, item.getAutoStatusCn())
                .setBackgroundRes(R.id.item_car_status, Util.getBidCarStatusIcon(item.getAutoStatus()))
                .setVisible(R.id.item_car_follow, false);

        // Status 7 hides the current-price label and value. Both branches set visibility
        // explicitly because a recycled holder may come from a row in the other state.
        if (item.getStatus() == 7) {
            helper.setVisible(R.id.item_current_car, false)
                    .setVisible(R.id.item_car_price, false);
        } else {
            helper.setVisible(R.id.item_current_car, true)
                    .setVisible(R.id.item_car_price, true);
        }
    }
}
