/*
 * Loads one page of records through CbsModel and passes either the page or a failure to the view.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CbsModel;
import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.lemoncar.view.WeiXiuListView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

public class WeiXiuListPresenter extends RxPresenter<WeiXiuListView> {

    public WeiXiuListPresenter(WeiXiuListView view) {
        attachView(view);
    }

    public void getChaBoShiList(int page) {
        // Each request asks for 20 items. The third argument is null, and false is given as the
        // second RxObserver argument.
        CbsModel.getInstance().getChaBoShiList(page, 20, null, new RxObserver<ListResult<WxInfo>>(mView, false) {
            @Override
            public void onSuccess(ListResult<WxInfo> result) {
                mView.getListSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // Runs after the base handling, so the view gets a failure callback in addition to
                // the default error behaviour.
                mView.getListFailure();
            }
        });
    }
}
