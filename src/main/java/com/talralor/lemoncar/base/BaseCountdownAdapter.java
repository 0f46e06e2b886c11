/*
 * Base list adapter that keeps countdown rows ticking. The constructor starts a java.util.Timer
 * that posts mRefreshTimeRunnable to a Handler every 10 ms, so the view updates run on the
 * Handler's thread rather than the timer thread. The runnable walks mCountdownVHList, the holders
 * that subclasses register, and either refreshes each one with Constant.currentTime or retires it
 * once its end time has passed. The isCancel flag pairs startRefreshTime with cancelRefreshTime,
 * so repeated starts add no extra timer; the timer keeps running until cancelRefreshTime is
 * called.
 */
package com.talralor.lemoncar.base;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.znlock.library.base.BaseRcAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseCountdownAdapter<T extends XsCarInfo, K extends BaseCountDownHolder> extends BaseRcAdapter<T, K> {

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, and every
     * posted refresh runs there.
     */
    private Handler mHandler = new Handler();

    private Timer mTimer;
    /**
     * True means no timer is running; it starts true so that the constructor's first start goes
     * ahead.
     */
    private boolean isCancel = true;

    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // When nothing is registered, this returns before taking the lock.
            if (mCountdownVHList.size() == 0) return;

            // The list is public and final, so code that adds or removes holders can lock this
            // same object.
            synchronized (mCountdownVHList) {
                long now = Constant.currentTime;
                for (int i = 0; i < mCountdownVHList.size(); i++) {
                    int key = mCountdownVHList.keyAt(i);
                    BaseCountDownHolder holder = mCountdownVHList.get(key);
                    // An expired row gets its end time set to 0. That makes refreshTime return
                    // early and bindData show zeros. It then leaves the tick list, and a full
                    // rebind redraws it; the next row moves into its index, so i steps back.
                    if (now >= holder.getBean().getAuctionEndTime()) {
                        holder.getBean().setAuctionEndTime(0);
                        mCountdownVHList.remove(key);
                        i--;
                        notifyDataSetChanged();
                    } else {
                        holder.refreshTime(now);
                    }
                }
            }
        }
    };

    /**
     * Maps an int key to a registered holder; only the holders in this map are ticked.
     */
    public final SparseArray<BaseCountDownHolder> mCountdownVHList = new SparseArray<>();

    public BaseCountdownAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        startRefreshTime();
    }

    public void startRefreshTime() {
        // Returns if a timer is already running, so a second call never schedules a second timer.
        if (!isCancel) return;
        if (mTimer != null) {
            mTimer.cancel();
        }
        isCancel = false;
        mTimer = new Timer();
        // Delay 0 and period 10 ms give about 100 posts a second; the timer thread only posts and
        // never touches views.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(mRefreshTimeRunnable);
            }
        }, 0, 10);
    }

    /**
     * Resetting the flag lets startRefreshTime work again, and removeCallbacks drops refreshes
     * that were posted but have not yet run.
     */
    public void cancelRefreshTime() {
        isCancel = true;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }
}
