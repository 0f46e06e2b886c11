/*
 * Asks the common model for an info record looked up by a fixed code and passes it to the attached
 * view, or tells the view the request failed. The constructor attaches the view, so mView is set
 * before getAboutInfo can run.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.AboutInfo;
import com.talralor.lemoncar.view.AboutView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

/**
 * 关于我们
 */

public class AboutPresenter extends RxPresenter<AboutView> {

    public AboutPresenter(AboutView aboutView) {
        attachView(aboutView);
    }

    public void getAboutInfo() {
        CommonModel.getInstance().getAccordByCode("XY_3", new RxObserver<AboutInfo>(mView) {
            @Override
            public void onSuccess(AboutInfo aboutInfo) {
                mView.aboutInfoSuccess(aboutInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                // The base observer's failure handling runs first, and then the view is told so it
                // can show its failed state.
                super.onFailed(e);
                mView.aboutInfoFailure();
            }
        });
    }
}
