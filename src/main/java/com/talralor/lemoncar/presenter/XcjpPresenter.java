/*
 * Presenter for the session list screen. It loads paginated sessions, the unread message count and
 * the server's current time. Server time is written to the shared static Constant.currentTime,
 * which other code can read, for example for countdowns, instead of the device clock.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.HomeModel;
import com.talralor.lemoncar.model.bean.CurrentInfo;
import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.lemoncar.model.bean.XcjpFieldInfo;
import com.talralor.lemoncar.view.XcjpView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.L;

public class XcjpPresenter extends RxPresenter<XcjpView> {

    public XcjpPresenter(XcjpView view) {
        attachView(view);
    }

    /**
     * 场次列表
     */
    public void getXcjpField(int page, String carIds){
        // carIds is passed to the model as given together with the page. Success and failure both
        // go to the view so paging can finish either way.
        CarModel.getInstance().getXcFieldList(page, carIds, new RxObserver<XcjpFieldInfo>(mView,false) {
            @Override
            public void onSuccess(XcjpFieldInfo xcjpFieldInfo) {
                mView.onSuccess(xcjpFieldInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.onFailure();
            }
        });
    }

    /**
     * 获取消息数量
     */
    public void getMessageCount(){
        // Skips the request when no user info is stored, so a logged-out user sends no
        // message-count call.
        if (Constant.getUserInfo() == null) return;
        HomeModel.getInstance().getMessageCount(new RxObserver<MessageInfo>(mView,false) {
            @Override
            public void onSuccess(MessageInfo messageInfo) {
                // Only the count is passed on, not the whole message object.
                mView.onMessageCountSuccess(messageInfo.getCount());
            }
        });
    }

    public void getServerCurrentTime(){
        CommonModel.getInstance().getServerCurrentTime(new RxObserver<CurrentInfo>(mView,false) {
            @Override
            public void onSuccess(CurrentInfo currentInfo) {
                L.i("ServerTime","刷新时获取服务器当前时间："+ DateUtil.formatFullData(currentInfo.getCurrentTime()));
                // Overwrites the shared static time after each successful refresh; on failure the
                // previous value stays in place.
                Constant.currentTime=currentInfo.getCurrentTime();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

}
