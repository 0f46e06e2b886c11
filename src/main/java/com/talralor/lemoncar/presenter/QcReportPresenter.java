/*
 * Requests the quality inspection report for one car id and forwards it to the attached
 * QcReportView. It calls qcReportSuccess with the report, or qcReportFailure after the base
 * failure handling.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.bean.QcReportInfo;
import com.talralor.lemoncar.view.QcReportView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

public class QcReportPresenter extends RxPresenter<QcReportView> {
    public QcReportPresenter(QcReportView view) {
        this.attachView(view);
    }

    /**
     * 获取质检报告
     */
    public void getQcReportInfo(String carId) {
        // As in OrderListPresenter, the observer is built with false as its second argument.
        CarModel.getInstance().getQcReportInfo(carId, new RxObserver<QcReportInfo>(mView, false) {
            @Override
            public void onSuccess(QcReportInfo info) {
                mView.qcReportSuccess(info);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.qcReportFailure();
            }
        });
    }
}
