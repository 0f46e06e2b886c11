/*
 * Binds XsCarInfo entries to item_car rows in a list whose rows can carry a live countdown, using
 * one of two field arrangements chosen by isXsList. onBindViewHolder lets the base class bind
 * first. It then hands the entry to the holder's countdown view and records the holder in the
 * shared mCountdownVHList when the entry has an auction end time. convert fills the photo, texts,
 * follow icon and visibilities. changeType only flips the flag, so rows already on screen keep
 * their arrangement until they are bound again.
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

public class FollowCarAdapter extends BaseCountdownAdapter<XsCarInfo, BaseCountDownHolder> {

    /**
     * true selects the auction-list arrangement with status badge, price and countdown; false
     * selects the arrangement with the xc price block and no countdown.
     */
    private boolean isXsList = true;

    public FollowCarAdapter(@Nullable List<XsCarInfo> data) {
        super(R.layout.item_car, data);
    }

    /**
     * No rebind happens here; the caller must refresh the list for visible rows to switch
     * arrangement.
     */
    public void changeType(boolean isXsList) {
        this.isXsList = isXsList;
    }

    @Override
    public void onBindViewHolder(BaseCountDownHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        int listSize = getData().size();

        // Positions with no entry behind them get no countdown binding; with 3 entries, position 3
        // returns here.
        if (listSize == 0 || position >= listSize) {
            return;
        }

        XsCarInfo vehiclesBean = getData().get(position);

        holder.bindData(R.id.item_car_countdown, vehiclesBean);

        // Only entries with a positive end time join the shared map, keyed by adapter position, so
        // the countdown holders are limited to rows that have something to count down to.
        if (vehiclesBean.getAuctionEndTime() > 0) {
            // The write holds the map's monitor, so it can't interleave with other code that
            // synchronizes on the same map.
            synchronized (mCountdownVHList) {
                mCountdownVHList.put(holder.getAdapterPosition(), holder);
            }
        }


    }

    @Override
    protected void convert(BaseCountDownHolder holder, XsCarInfo item) {
        ImageView imageView = holder.getView(R.id.item_car_icon);
        GlideUtil.showCircleImage(mContext, Util.getCarImage(item.getMainPhoto()), imageView);

        // The name reads "[city]model", for example "[X]Y". The price gets the "起" suffix.
        // Registering the follow icon routes its taps to the adapter's child click listener.
        holder.setText(R.id.item_car_name, "[" + item.getVehicleAttributionCity() + "]" + item.getAutoInfoName())
                .setText(R.id.item_car_no, item.getCarAutoNo())
                .setText(R.id.item_car_price, Util.getPrice(item.getStartingPrice()) + "起")
                .setText(R.id.item_car_status, Util.getCarStatus(item.getStatus()))
                .setBackgroundRes(R.id.item_car_status, Util.getCarStatusIcon(item.getStatus()))
                .addOnClickListener(R.id.item_car_follow);
        // Only the string "1" counts as followed; null or any other value gets the default icon,
        // and the literal-first equals keeps null from throwing.
        if ("1".equals(item.getIsFollow())) {
            holder.setImageResource(R.id.item_car_follow, R.mipmap.follow_selected);
        } else {
            holder.setImageResource(R.id.item_car_follow, R.mipmap.follow_default);
        }

        if (isXsList) {
            holder.setVisible(R.id.item_car_status, true)
                    .setVisible(R.id.item_car_xc_price, false)
                    .setVisible(R.id.item_car_price, true)
                    .setText(R.id.item_car_km, " | " + Util.getKm(item.getMileage()))
                    .setText(R.id.item_car_city, DateUtil.formatYMD(item.getBeginRegisterDate()))
                    .setText(R.id.item_car_grade, Util.getGrade(item.getReportColligationRanks(),
                            item.getReportServicingRanks(), true));

            // Each branch sets both countdown views explicitly because a reused holder may still
            // show the previous entry's state; not-started and in-progress entries differ only in
            // the label.
            if (item.getStatus() == Constant.Car_wei) {
                holder.setVisible(R.id.item_car_countdown_view, true)
                        .setVisible(R.id.item_car_countdownType, true);
                holder.setText(R.id.item_car_countdownType, "距开始");
            } else if (item.getStatus() == Constant.Car_ing) {
                holder.setVisible(R.id.item_car_countdown_view, true)
                        .setVisible(R.id.item_car_countdownType, true);
                holder.setText(R.id.item_car_countdownType, "距结束");
            } else {
                holder.setVisible(R.id.item_car_countdownType, false)
                        .setVisible(R.id.item_car_countdown_view, false);
            }

        } else {
            // In this arrangement the km slot carries the environment text and the grade slot
            // carries the mileage, so the same views mean different things than in the list above.
            holder.setVisible(R.id.item_car_status, false)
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
