/*
 * Fetches one car's photos of a given type through the car model and hands the list to the view,
 * or tells the view the fetch failed.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.bean.CarPhotoInfo;
import com.talralor.lemoncar.view.CarPhotoView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

import java.util.ArrayList;

public class CarPhotoPresenter extends RxPresenter<CarPhotoView> {

    public CarPhotoPresenter(CarPhotoView carPhotoView) {
        attachView(carPhotoView);
    }

    /**
     * 获取车辆图片
     * @param carId
     * @param photoType
     */
    public void getCarPhotoByType(String carId,String photoType) {
        // carId and photoType pass to the model unchanged. The list reaches the view as the model
        // returns it, so an empty list counts as success rather than failure.
        CarModel.getInstance().getCarPhotoByType(carId, photoType, new RxObserver<ArrayList<CarPhotoInfo>>(mView) {
            @Override
            public void onSuccess(ArrayList<CarPhotoInfo> carPhotoInfos) {
                mView.getCarPhotoSuccess(carPhotoInfos);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.getCarPhotoFailure();
            }
        });
    }
}
