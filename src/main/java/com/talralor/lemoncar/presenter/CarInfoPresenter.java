/*
 * Fetches two separate parts of a car's detail page by car id through the car model: its base info
 * and its procedure info. Each request has its own success and failure callbacks on the view. The
 * two can be started in any order and complete independently of each other.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.bean.CarBaseInfo;
import com.talralor.lemoncar.model.bean.ProcedureInfo;
import com.talralor.lemoncar.view.CarInfoView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

/**
 * 车辆详情
 */

public class CarInfoPresenter extends RxPresenter<CarInfoView> {

    public CarInfoPresenter(CarInfoView carInfoView) {
        attachView(carInfoView);
    }

    /**
     * 获取车辆基础信息
     *
     * @param carId
     */
    public void getCarBaseInfo(String carId) {
        CarModel.getInstance().getCarBaseInfo(carId, new RxObserver<CarBaseInfo>(mView, false) {
            @Override
            public void onSuccess(CarBaseInfo carBaseInfo) {
                mView.onBaseInfoSuccess(carBaseInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // After the base failure handling, the view is told that only the base-info
                // section failed. The procedure request is not affected.
                mView.onBaseInfoFailure();
            }
        });
    }

    /**
     * 手续信息
     *
     * @param carId
     */
    public void getProcedureInfo(String carId) {
        CarModel.getInstance().getProcedureInfo(carId, new RxObserver<ProcedureInfo>(mView, false) {
            @Override
            public void onSuccess(ProcedureInfo procedureInfo) {
                mView.onProcedureInfoSuccess(procedureInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // This mirrors the base-info failure. The view can mark the procedure section as
                // failed while keeping base info already shown.
                mView.onProcedureInfoFailure();
            }
        });
    }
}
