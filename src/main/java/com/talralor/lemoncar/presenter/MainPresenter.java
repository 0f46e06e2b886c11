/*
 * Keeps Constant.currentTime in step with server time by polling once a minute, and routes push
 * notifications to their target screens. getCurrentTime starts an Rx interval whose subscription
 * is kept in timer. Each tick calls getServerCurrentTime, which writes the server's current time
 * into the shared Constant field. closeTimer disposes that subscription, and polling stops only
 * through it. start builds an explicit Intent from the push's open type and launches it from the
 * view's activity.
 */
package com.talralor.lemoncar.presenter;

import android.content.Intent;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.jpush.JPushInfo;
import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.CurrentInfo;
import com.talralor.lemoncar.ui.activity.DepositActivity;
import com.talralor.lemoncar.ui.activity.JpDetailActivity;
import com.talralor.lemoncar.ui.activity.MessageActivity;
import com.talralor.lemoncar.ui.activity.OrderDetailActivity;
import com.talralor.lemoncar.ui.activity.RealnameAuthActivity;
import com.talralor.lemoncar.ui.activity.SignedActivity;
import com.talralor.lemoncar.ui.activity.WebActivity;
import com.talralor.lemoncar.ui.activity.XcjpListActivity;
import com.talralor.znlock.library.base.BaseView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.RxDefObserver;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 主界面presenter（用户获取服务器当前时间）
 */
public class MainPresenter extends RxPresenter {

    /**
     * Set in onSubscribe when the interval starts, and released by closeTimer.
     */
    private Disposable timer;

    public MainPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 获取当前服务器时间
     */
    public void getCurrentTime() {
        // 获取服务器当前时间
        setTimer();
    }

    /**
     * 获取服务器当前时间
     */
    private void getServerCurrentTime() {
        CommonModel.getInstance().getServerCurrentTime(new RxObserver<CurrentInfo>(mView, false) {
            @Override
            public void onSuccess(CurrentInfo currentInfo) {
                L.i("zgy", "自动获取服务器当前时间：" + DateUtil.formatFullData(currentInfo.getCurrentTime()));
                // Only a successful response changes Constant.currentTime; on failure the previous
                // value stays until the next tick.
                Constant.currentTime = currentInfo.getCurrentTime();
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
            }
        });
    }

    /**
     * 每隔60秒请求当前时间
     */
    private void setTimer() {
        // Observable.interval waits one full period before its first tick. The first server
        // request therefore comes 60 seconds after getCurrentTime, not at once, and ticks then
        // repeat every 60000 ms until disposed.
        Observable.interval(60 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxUtils.io_main())
                .subscribe(new RxDefObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Kept so that closeTimer can stop the interval; without it the polling
                        // could not be stopped from this presenter.
                        timer = disposable;
                    }

                    @Override
                    public void onNext(Long along) {
                        super.onNext(along);
                        // The tick count is ignored; every tick simply starts one new time
                        // request.
                        getServerCurrentTime();
                    }
                });
    }

    /**
     * 关闭定时器
     */
    public void closeTimer() {
        RxUtils.disposable(timer);
    }

    /**
     * Opens the screen for the push's openObjType "1" to "8"; types 2 to 5 also pass openObjId
     * under the key each target reads: carId, value, orderId, auctionId. A missing or other type
     * opens nothing over the main screen.
     */
    public void start(JPushInfo info) {
        Intent intent = new Intent();
        // String.valueOf lets the switch match on text whatever type getOpenObjType returns. A
        // null object becomes the text "null" and takes the default branch.
        switch (String.valueOf(info.getOpenObjType())) {
            case "1":
                intent.setClass(mView.getBaseActivity(), MessageActivity.class);
                break;
            case "2":
                intent.setClass(mView.getBaseActivity(), JpDetailActivity.class);
                intent.putExtra("carId", info.getOpenObjId());
                break;
            case "3":
                intent.setClass(mView.getBaseActivity(), WebActivity.class);
                // WebActivity also gets a fixed type of 3 next to the id under "value".
                intent.putExtra("type", 3);
                intent.putExtra("value", info.getOpenObjId());
                break;
            case "4":
                intent.setClass(mView.getBaseActivity(), OrderDetailActivity.class);
                intent.putExtra("orderId", info.getOpenObjId());
                break;
            case "5":
                intent.setClass(mView.getBaseActivity(), XcjpListActivity.class);
                intent.putExtra("auctionId", info.getOpenObjId());
                break;
            case "6":
                intent.setClass(mView.getBaseActivity(), SignedActivity.class);
                break;
            case "7":
                intent.setClass(mView.getBaseActivity(), RealnameAuthActivity.class);
                break;
            case "8":
                intent.setClass(mView.getBaseActivity(), DepositActivity.class);
                break;
            default:
                // Returning here skips startActivity, since the Intent has no target class.
                return;
        }
        mView.getBaseActivity().startActivity(intent);
    }
}
