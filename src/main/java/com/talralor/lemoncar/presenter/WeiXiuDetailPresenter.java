/*
 * Fetches a record by id through CbsModel.getChaboshiLog and gives the view only its app URL.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CbsModel;
import com.talralor.lemoncar.model.bean.CbsInfo;
import com.talralor.lemoncar.view.WeiXiuDetailView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

public class WeiXiuDetailPresenter extends RxPresenter<WeiXiuDetailView> {

    public WeiXiuDetailPresenter(WeiXiuDetailView view) {
        attachView(view);
    }

    public void getAppUrl(String id) {
        CbsModel.getInstance().getChaboshiLog(id, new RxObserver<CbsInfo>(mView) {
            @Override
            public void onSuccess(CbsInfo result) {
                // A failed request goes to the default RxObserver handling, and no view method is
                // called.
                mView.getUrlSuccess(result.getAppUrl());
            }
        });
    }
}
