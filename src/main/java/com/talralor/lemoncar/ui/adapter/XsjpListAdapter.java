/*
 * Binds timed-auction car rows that carry a countdown view. onBindViewHolder lets the base class
 * bind the row, which runs convert. It then attaches the item to the holder's countdown view and,
 * for items with a positive auction end time, stores the holder in the base class's
 * mCountdownVHList map under its adapter position. convert fills the status, entrust badge, photo,
 * name, registration date, mileage, price, grade and follow icon, and labels the countdown as time
 * until start or until end.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.base.BaseCountDownHolder;
import com.talralor.lemoncar.base.BaseCountdownAdapter;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.utils.Util;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.List;

public class XsjpListAdapter extends BaseCountdownAdapter<XsCarInfo, BaseCountDownHolder> {
    public XsjpListAdapter(@Nullable List<XsCarInfo> data) {
        super(R.layout.item_xsjp_list, data);
    }

    @Override
    public void onBindViewHolder(final BaseCountDownHolder holder, final int position) {
        super.onBindViewHolder(holder,position);
        // Positions at or past the data size have no XsCarInfo, so binding stops there, and an
        // empty list returns at once.
        int count = getData().size();
        if (count == 0) return;
        if (position >= count) return;
        XsCarInfo item = getData().get(position);
        holder.bindData(R.id.item_xsjp_countdown, item);
        // Items without a positive end time get their countdown bound but are never put in the
        // map.
        if (item.getAuctionEndTime() > 0){
            // Map access is synchronized on the map itself. A later bind at the same adapter
            // position replaces the stored holder.
            synchronized (mCountdownVHList) {
                mCountdownVHList.put(holder.getAdapterPosition(), holder);
            }
        }
    }

    @Override
    protected void convert(BaseCountDownHolder helper, XsCarInfo item) {
        helper.setText(R.id.item_xsjp_status, Util.getCarStatus(item.getStatus()));
        helper.setBackgroundRes(R.id.item_xsjp_status, Util.getCarStatusIcon(item.getStatus()));
        if ("1".equals(item.getIsEntrust())){//委托卖家
            helper.setVisible(R.id.item_xsjp_entrust, true);
        }else {
            helper.setVisible(R.id.item_xsjp_entrust, false);
        }
        ImageView iv = helper.getView(R.id.item_xsjp_icon_image);
        GlideUtil.showCircleImage(mContext, Util.getCarImage(item.getMainPhoto()), iv);
        helper.setText(R.id.item_xsjp_number, item.getCarAutoNo());
        // The name reads "[city]model environment", with one space before the environment.
        helper.setText(R.id.item_xsjp_name, "[" + item.getVehicleAttributionCity() + "]" + item.getAutoInfoName() + " " + item.getEnvironment());
        helper.setText(R.id.item_xsjp_time, DateUtil.formatYMD(item.getBeginRegisterDate()));
        helper.setText(R.id.item_xsjp_km, Util.getKm(item.getMileage()));
        helper.setText(R.id.item_xsjp_price, Util.getPrice(item.getStartingPrice()));
        // The grade shows only when both rank strings are non-empty, so "A" and "B" give "AB". A
        // null or empty rank blanks the field.
        if (TextUtils.isEmpty(item.getReportColligationRanks()) || TextUtils.isEmpty(item.getReportServicingRanks())){
            helper.setText(R.id.item_xsjp_grade, "");
        }else {
            helper.setText(R.id.item_xsjp_grade, item.getReportColligationRanks() + item.getReportServicingRanks());
        }
        helper.setImageResource(R.id.item_xsjp_follow, Util.getFollowIcon(item.getIsFollow()));
        helper.addOnClickListener(R.id.item_xsjp_follow);
        // Statuses below Constant.Car_ing label the countdown "距开始" (until start). Car_ing and
        // above use "距结束" (until end).
        if (item.getStatus() < Constant.Car_ing){
            helper.setText(R.id.item_xsjp_text, "距开始");
        }else {
            helper.setText(R.id.item_xsjp_text, "距结束");
        }
    }
}
