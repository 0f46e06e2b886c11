/*
 * Binds timed-auction car rows into item_xsjp_list2, with the same bind-then-register countdown
 * flow as XsjpListAdapter. Unlike that adapter, it switches between the countdown and a status
 * text by auction status. It shows a city, a start time and a starting price labelled "起拍", hides
 * the grade instead of blanking it, and picks the follow icon directly instead of through Util.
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

public class XsjpListAdapter2 extends BaseCountdownAdapter<XsCarInfo, BaseCountDownHolder> {

    public XsjpListAdapter2(@Nullable List<XsCarInfo> data) {
        super(R.layout.item_xsjp_list2, data);
    }

    @Override
    public void onBindViewHolder(final BaseCountDownHolder holder, final int position) {
        super.onBindViewHolder(holder,position);
        // As in XsjpListAdapter, empty data or an out-of-range position skips the countdown
        // binding.
        int count = getData().size();
        if (count == 0) return;
        if (position >= count) return;
        XsCarInfo item = getData().get(position);
        holder.bindData(R.id.item_xsjp_countdown, item);
        // Only items with a positive auction end time enter the holder map, keyed by adapter
        // position and synchronized on the map.
        if (item.getAuctionEndTime() > 0){
            synchronized (mCountdownVHList) {
                mCountdownVHList.put(holder.getAdapterPosition(), holder);
            }
        }
    }

    @Override
    protected void convert(BaseCountDownHolder helper, XsCarInfo item) {
        if ("1".equals(item.getIsEntrust())){//委托卖家
            helper.setVisible(R.id.item_xsjp_entrust, true);
        }else {
            helper.setVisible(R.id.item_xsjp_entrust, false);
        }
        // Before Constant.Car_ing only the countdown is visible, and from Car_ing on the status
        // text replaces it. Each branch sets both views so that a recycled row never keeps stale
        // visibility.
        if (item.getStatus() < Constant.Car_ing){
            helper.setVisible(R.id.item_xsjp_status, false);
            helper.setVisible(R.id.item_xsjp_countdown,true);
        }else {
            helper.setVisible(R.id.item_xsjp_status, true);
            helper.setText(R.id.item_xsjp_status, Util.getCarStatus(item.getStatus()));
            helper.setVisible(R.id.item_xsjp_countdown,false);
        }
        ImageView iv = helper.getView(R.id.item_xsjp_icon_image);
        GlideUtil.showCircleImage(mContext, Util.getCarImage(item.getMainPhoto()), iv);
        // There is no city prefix here, because the city has its own view below.
        helper.setText(R.id.item_xsjp_name,  item.getAutoInfoName() + " " + item.getEnvironment());
        helper.setText(R.id.item_xsjp_km, Util.getKm(item.getMileage()));
        helper.setText(R.id.item_xsjp_price, Util.getPrice(item.getStartingPrice()) + "起拍");
        helper.setText(R.id.item_xsjp_city, item.getVehicleAttributionCity());
        // The start time is formatted by DateUtil.formatYMDHM and prefixed with "开拍时间：".
        helper.setText(R.id.item_xsjp_start_time, "开拍时间：" + DateUtil.formatYMDHM(item.getAuctionStartTime()));
        // An empty rank string hides the grade view. Otherwise the view shows both ranks joined,
        // so "A" and "B" give "AB".
        if (TextUtils.isEmpty(item.getReportColligationRanks()) || TextUtils.isEmpty(item.getReportServicingRanks())){
            helper.setVisible(R.id.item_xsjp_grade, false);
        }else {
            helper.setVisible(R.id.item_xsjp_grade, true);
            helper.setText(R.id.item_xsjp_grade, item.getReportColligationRanks() + item.getReportServicingRanks());
        }
        // Only the exact string "1" counts as followed. Null or any other value shows the default
        // icon.
        if ("1".equals(item.getIsFollow())){//是否关注
            helper.setImageResource(R.id.item_xsjp_follow,R.mipmap.follow2_selected);
        }else {
            helper.setImageResource(R.id.item_xsjp_follow,R.mipmap.follow2_default);
        }
        helper.addOnClickListener(R.id.item_xsjp_follow);
    }
}
