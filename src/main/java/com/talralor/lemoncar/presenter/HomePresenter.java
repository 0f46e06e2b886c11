/*
 * Loads the home screen's data and reports each result back through HomeView callbacks. Each
 * request goes through HomeModel or CommonModel with an RxObserver bound to the view. Several
 * requests are keyed on the id of the city the view holds at call time. The presenter also
 * requests the camera permission before opening the scanner, and offers an update dialog when the
 * server reports a version that Util.checkUpdate accepts. It keeps the shared Constant.currentTime
 * clock in step with the server: the clock is set from a server request and then advanced locally
 * by a one-second timer, which closeTimer stops.
 */
package com.talralor.lemoncar.presenter;

import android.Manifest;

import com.qiangxi.checkupdatelibrary.bean.CheckUpdateInfo;
import com.qiangxi.checkupdatelibrary.dialog.UpdateDialog;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.HomeModel;
import com.talralor.lemoncar.model.bean.CurrentInfo;
import com.talralor.lemoncar.model.bean.HomeInfo;
import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.model.bean.RollInfo;
import com.talralor.lemoncar.ui.activity.RichScanActivity;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.HomeView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.RxDefObserver;
import com.talralor.znlock.library.utils.RxUtils;
import com.talralor.znlock.library.utils.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class HomePresenter extends RxPresenter<HomeView> {

    /**
     * Subscription of the one-second clock timer. It is set in onSubscribe, and while it is
     * non-null getServerCurrentTime does not start another timer.
     */
    private Disposable timer;

    public HomePresenter(HomeView view) {
        attachView(view);
    }

    public void getHomeInfo() {
        // The city id is read from the view when the call is made, so getCityInfo must already
        // return a city. A failure goes through the base handling in super.onFailed before
        // onInfoFailure is called.
        HomeModel.getInstance().getHomeInfo(mView.getCityInfo().getId(),
                new RxObserver<HomeInfo>(mView, false) {

                    @Override
                    public void onSuccess(HomeInfo homeInfo) {
                        mView.onInfoSuccess(homeInfo);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        mView.onInfoFailure();
                    }
                });
    }

    public void getQuestion() {
        HomeModel.getInstance().getQuestion("4",
                new RxObserver<ArrayList<QuestionInfo>>(mView, false) {

                    @Override
                    public void onSuccess(ArrayList<QuestionInfo> questionInfoList) {
                        mView.onQuestionSuccess(questionInfoList);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        mView.onQuestionFailure();
                    }
                });
    }

    /** 首页滚动页面 */
    public void getRollPager() {
        HomeModel.getInstance().getRollPager(mView.getCityInfo().getId(),
                new RxObserver<ArrayList<RollInfo>>(mView, false) {

            @Override
            public void onSuccess(ArrayList<RollInfo> rollInfoList) {
                mView.onRollPageSuccess(rollInfoList);
            }

            // For the roll pager a failure gets only the base handling. The view receives no
            // failure callback, unlike in getHomeInfo and getBroadcast.
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    /** 播报消息 */
    public void getBroadcast() {
        HomeModel.getInstance().getBroadcast(mView.getCityInfo().getId(),
                new RxObserver<ArrayList<RollInfo>>(mView, false) {
                    @Override
                    public void onSuccess(ArrayList<RollInfo> rollInfoList) {
                        mView.onBroadcastSuccess(rollInfoList);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        mView.onBroadcastFailure();
                    }
                });
    }

    /** 首页信息提示*/
    public void getMessageCount() {
        // Without logged-in user info no request is made, and the view's count is left as it was.
        if (Constant.getUserInfo() == null) {
            return;
        }
        // There is no onFailed override here, so a failure gets only the RxObserver base handling.
        HomeModel.getInstance().getMessageCount(
                new RxObserver<MessageInfo>(mView, false) {
                    @Override
                    public void onSuccess(MessageInfo messageInfo) {
                        // The view receives only the count, not the whole MessageInfo.
                        mView.onMessageCountSuccess(messageInfo.getCount());
                    }
                });
    }

    public void startScan() {
        // RxPermissions is built on the view's activity. The request result arrives as a Boolean
        // that is true only when the camera permission is granted.
        RxPermissions rxPermissions = new RxPermissions(mView.getBaseActivity());
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // A grant opens the scan screen. A denial shows a short toast and does nothing
                // else.
                if (aBoolean) {
                    RichScanActivity.start(mView.getBaseActivity());
                } else {
                    UIUtils.showToastShort("摄像头权限被拒绝！");
                }
            }
        });
    }

    public void checkUpdate() {
        CommonModel.getInstance().checkUpdate(new RxObserver<CheckUpdateInfo>(mView, false) {
            @Override
            public void onSuccess(CheckUpdateInfo info) {
                // A null update info is treated as nothing to offer, and no dialog is shown.
                if (info == null) {
                    return;
                }
                // The dialog is shown only when Util.checkUpdate returns true for the activity and
                // the reported version code.
                if (Util.checkUpdate(mView.getBaseActivity(), info.getNewAppVersionCode())) {
                    // The dialog can be dismissed unless isForceUpdate equals 1: a value of 1
                    // gives setIsCancel(false), while 0 or any other value leaves it cancelable.
                    // The version code is also put into the apk file name and the progress title.
                    new UpdateDialog(mView.getBaseActivity())
                            .setAppSize(info.getNewAppSize()) // 软件安装包大小
                            .setDownloadUrl(info.getNewAppUrl()) // 完整的下载链接
                            .setTitle("发现新版本")
                            .setReleaseTime(info.getNewAppReleaseTime())
                            .setVersionName(info.getNewAppVersionCode())
                            .setUpdateDesc(info.getNewAppUpdateDesc())
                            .setFileName("柠檬竞价" + info.getNewAppVersionCode() + ".apk")
                            .setFilePath(UpdateDialog.getDownloadApkPath())
                            .setShowProgress(true)
                            .setIsCancel(info.getIsForceUpdate() != 1) // 强制更新时不可取消
                            .setIconResId(R.mipmap.app_logo) // 更新对话框的icon
                            .setAppName("柠檬竞价" + info.getNewAppVersionCode() + "更新下载中...")
                            .show();
                }
            }

        });
    }

    public void getServerCurrentTime() {
        // The server time is written into the shared static Constant.currentTime, which
        // JpDetailPresenter also sets.
        CommonModel.getInstance().getServerCurrentTime(new RxObserver<CurrentInfo>(mView, false) {
            @Override
            public void onSuccess(CurrentInfo info) {
                L.i("zgy", "刷新时获取服务器当前时间：" + DateUtil.formatFullData(info.getCurrentTime()));
                Constant.currentTime = info.getCurrentTime();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
        // The timer check runs right after the request is issued, not after it answers, so the
        // local clock starts ticking even if the server call fails.
        if (timer == null) {
            setTimer();
        }
    }

    private void setTimer() {
        // Each second the timer adds 1000 to Constant.currentTime, so the clock keeps moving
        // between server syncs. For example, a server time of 5,000,000 reads 5,003,000 after
        // three ticks.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtils.io_main())
                .subscribe(new RxDefObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Keeping the disposable here lets closeTimer stop the ticks and lets
                        // getServerCurrentTime see that a timer exists.
                        timer = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        Constant.currentTime += 1000;
                    }
                });

    }

    public void closeTimer() {
        // Stops the local ticks through RxUtils. Afterwards Constant.currentTime changes only when
        // the server time is fetched again.
        RxUtils.disposable(timer);
    }

}
