/*
 * Loads message pages and single messages from HomeModel for MessageView; getMessageList passes
 * the page number through unchanged and reports each result to the view.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.HomeModel;
import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.lemoncar.view.MessageView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

public class MessagePresenter extends RxPresenter<MessageView> {

    public MessagePresenter(MessageView view) {
        attachView(view);
    }

    public void getMessageList(int page) {
        HomeModel.getInstance().getMessage(page, new RxObserver<MessageInfo>(mView, false) {
            @Override
            public void onSuccess(MessageInfo messageInfo) {
                mView.messageSuccess(messageInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                // super.onFailed is not called here, so the base observer's own failure handling
                // is skipped and only messageFailure runs.
                mView.messageFailure();
            }
        });
    }

    public void getMessageDetail(String id) {
        HomeModel.getInstance().getMessageDetail(id, new RxObserver<MessageInfo.MessageBean>(mView, false) {
            @Override
            public void onSuccess(MessageInfo.MessageBean messageBean) {
            }
        });
    }
}
