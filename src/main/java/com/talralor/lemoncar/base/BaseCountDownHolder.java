/*
 * Binds one car item to a CountdownView in a list row and redraws its remaining time whenever it
 * is asked to. bindData stores the item and looks up the view, then draws once from the shared
 * Constant.currentTime, or shows all zeros when the end time is not positive. refreshTime is then
 * called again and again with the current time. While the status is below Car_ing it counts down
 * to the start time; otherwise it counts down to the end time.
 */
package com.talralor.lemoncar.base;

import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.XsCarInfo;

public class BaseCountDownHolder extends BaseViewHolder {

    private CountdownView mCvCountdownView;
    private XsCarInfo mItemInfo;

    public BaseCountDownHolder(View view) {
        super(view);
    }

    public void bindData(@IdRes int id, XsCarInfo info) {
        this.mItemInfo = info;
        mCvCountdownView = getView(id);
        if (mItemInfo.getAuctionEndTime() > 0) {
            refreshTime(Constant.currentTime);
        } else if (mCvCountdownView != null) {
            mCvCountdownView.allShowZero();
        }
    }

    public void refreshTime(long now) {
        // Nothing is drawn before bindData has run, and an end time of 0 marks a row whose auction
        // is already over.
        if (mItemInfo == null || mItemInfo.getAuctionEndTime() <= 0 || mCvCountdownView == null) return;

        if (mItemInfo.getStatus() < Constant.Car_ing) {
            long time = mItemInfo.getAuctionStartTime() - now;
            Log.i("zgy", "time:" + time);

            // Once the start time has passed, the view is stopped rather than being given a
            // negative duration.
            if (time > 0) {
                mCvCountdownView.updateShow(time);
            } else {
                mCvCountdownView.stop();
            }
            DynamicConfig.Builder builder = new DynamicConfig.Builder();
            // The day field is shown only when more than 86,400,000 ms (one day) remain:
            // 90,000,000 ms shows days, 80,000,000 ms does not.
            if (time > 24 * 3600 * 1000) {
                builder.setShowDay(true);
            } else {
                builder.setShowDay(false);
            }
            mCvCountdownView.dynamicShow(builder.build());
        } else {
            // There is no negative check here because the adapter retires rows whose end time has
            // passed before it calls this method.
            long time = mItemInfo.getAuctionEndTime() - now;
            mCvCountdownView.updateShow(time);
        }
    }

    public XsCarInfo getBean() {
        return mItemInfo;
    }
}
