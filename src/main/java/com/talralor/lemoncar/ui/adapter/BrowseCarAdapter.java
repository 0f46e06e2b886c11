/*
 * Lists cars for two bidding modes on the shared item_car layout: timed bidding and on-site
 * bidding, switched by changeType. convert fills a row's fields for the current mode.
 * onBindViewHolder then attaches the countdown view and registers holders of cars with an end time
 * in mCountdownVHList, the map the countdown base adapter keeps.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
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

public class BrowseCarAdapter extends BaseCountdownAdapter<XsCarInfo, BaseCountDownHolder> {
    /**
     * Starts in timed-bidding mode. changeType only sets this flag, so rows already bound keep
     * their layout until they are bound again.
     */
    private boolean isXsList = true;

    public void changeType(boolean isXs) {
        isXsList = isXs;
    }

    public BrowseCarAdapter(@Nullable List<XsCarInfo> data) {
        super(R.layout.item_car, data);
    }


    @Override
    public void onBindViewHolder(BaseCountDownHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Positions outside the data, such as footer rows the base adapter may add, or any
        // position while the list is empty, get no countdown binding.
        int count = getData().size();
        if (count == 0 || position >= count) {
            return;
        }
        XsCarInfo item = getData().get(position);
        holder.bindData(R.id.item_car_countdown, item);
        // Only cars with a positive auction end time are put in the countdown map, keyed by the
        // holder's current adapter position. The lock keeps the put from interleaving with other
        // code that synchronizes on the same map.
        if (item.getAuctionEndTime() > 0) {
            synchronized (mCountdownVHList) {
                mCountdownVHList.put(holder.getAdapterPosition(), holder);
            }
        }
    }

    @Override
    protected void convert(BaseCountDownHolder helper, XsCarInfo item) {
        ImageView view = helper.getView(R.id.item_car_icon);
        GlideUtil.showCircleImage(mContext, Util.getCarImage(item.getMainPhoto()), view);

        helper.setText(R.id.item_car_name, "[" + item.getVehicleAttributionCity() + "]" + item.getAutoInfoName())
                .setText(R.id.item_car_no, item.getCarAutoNo())
                .setText(R.id.item_car_price, Util.getPrice(item.getStartingPrice()) + "起")
                .setText(R.id.item_car_status, Util.getCarStatus(item.getStatus()))
                .setBackgroundRes(R.id.item_car_status, Util.getCarStatusIcon(item.getStatus()))
                .addOnClickListener(R.id.item_car_follow);
        // Only the string "1" marks a followed car; any other value, null included, shows the
        // unfollowed icon. Calling equals on the literal avoids a null check.
        if ("1".equals(item.getIsFollow())) {
            helper.setImageResource(R.id.item_car_follow, R.mipmap.follow_selected);
        } else {
            helper.setImageResource(R.id.item_car_follow, R.mipmap.follow_default);
        }
        // Timed mode shows the status badge and starting price. The km slot holds mileage and the
        // city slot the first registration date.
        if (isXsList) {//限时竞价
            helper.setVisible(R.id.item_car_status, true)
                    .setVisible(R.id.item_car_xc_price, false)
                    .setVisible(R.id.item_car_price, true)
                    .setText(R.id.item_car_km, " | " + Util.getKm(item.getMileage()))
                    .setText(R.id.item_car_city, DateUtil.formatYMD(item.getBeginRegisterDate()))
                    .setText(R.id.item_car_grade, Util.getGrade(item.getReportColligationRanks(), item.getReportServicingRanks(), true));
            // Not-yet-started cars show "time until start" and running cars show "time until end".
            // Any other status hides both the label and the countdown view.
            if (item.getStatus() == Constant.Car_wei) {
                helper.setVisible(R.id.item_car_countdown_view, true);
                helper.setVisible(R.id.item_car_countdownType, true);
                helper.setText(R.id.item_car_countdownType, "距开始");
            } else if (item.getStatus() == Constant.Car_ing) {
                helper.setVisible(R.id.item_car_countdown_view, true);
                helper.setVisible(R.id.item_car_countdownType, true);
                helper.setText(R.id.item_car_countdownType, "距结束");
            } else {
                helper.setVisible(R.id.item_car_countdownType, false)
                        .setVisible(R.id.item_car_countdown_view, false);
            }

        } else {//现场竞价
            helper.setVisible(R.id.item_car_status, false)
                    .setVisible(R.id.item_car_xc_price, true)
                    .setText(R.id.item_car_startPrice, Util.getPrice(item.getStartingPrice()))
                    .setVisible(R.id.item_car_price, false)
                    .setVisible(R.id.item_car_countdown_view, false)
                    .setText(R.id.item_car_km, " | " + item.getEnvironment())
                    .setText(R.id.item_car_city, DateUtil.formatYMD(item.getBeginRegisterDate()))
                    .setText(R.id.item_car_grade, " | " + Util.getKm(item.getMileage()));
        }
    }

}
