/*
 * Loads a store's car list and store details, and adds a car to or removes it from the user's
 * collection. The list and details calls pass false as the second RxObserver argument. On failure
 * they run the base handling before calling the view's failure method. The collection calls pass
 * the list position back to the view unchanged.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.bean.StoreInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.StoreView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

import java.util.Map;

public class StorePresenter extends RxPresenter<StoreView> {

    public StorePresenter(StoreView view) {
        attachView(view);
    }

    public void getStoreCarList(int pageValue, Map<String, String> map) {
        // pageValue and map go to CarModel unchanged.
        CarModel.getInstance().getStoreCarList(pageValue, map, new RxObserver<XsjpInfo>(mView, false) {
            @Override
            public void onSuccess(XsjpInfo result) {
                mView.onStoreSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // Called after the base handling, so the view's failure method runs in addition to
                // the default error behaviour.
                mView.onStoreFailure();
            }
        });
    }

    public void getStoreInfo(String id) {
        CarModel.getInstance().getStoreInfo(id, new RxObserver<StoreInfo>(mView, false) {
            @Override
            public void onSuccess(StoreInfo result) {
                mView.onStoreInfoSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.onStoreInfoFailure();
            }
        });
    }

    /**
     * Only success reaches the view; a failure uses the default RxObserver handling and calls no
     * view method.
     */
    public void collection(String carId, int position) {
        UserModel.getInstance().collection(carId, new RxObserver<FollowInfo>(mView) {
            @Override
            public void onSuccess(FollowInfo result) {
                mView.collectionSuccess(position);
            }

        });
    }

    public void deleteCollection(String carId, int position) {
        UserModel.getInstance().deleteCollection(carId, new RxObserver<FollowInfo>(mView) {
            @Override
            public void onSuccess(FollowInfo result) {
                mView.deleteCollectionSuccess(position);
            }
        });
    }
}
