/*
 * Loads the user's browsing history one page at a time, filtered by keyword, and lets the user
 * follow or unfollow a listed car. The follow and unfollow calls carry the list position through
 * to the view's success callback, so the view can update that one row without reloading. Follow
 * and unfollow failures go only to the base observer, and the view gets no failure call for them.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.BrowseCarView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

/**
 * 浏览车辆
 */

public class BrowseCarPresenter extends RxPresenter<BrowseCarView> {

    public BrowseCarPresenter(BrowseCarView browseCarView) {
        attachView(browseCarView);
    }

    /***********************************浏览记录**********************************/
    public void getBrowseCar(int page, String keyword) {
        CarModel.getInstance().getBrowseList(page, keyword, new RxObserver<XsjpInfo>(mView, false) {
            @Override
            public void onSuccess(XsjpInfo xsjpInfo) {
                mView.browseListSuccess(xsjpInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.browseListFailure();
            }
        });
    }

    /**
     * 收藏关注
     *
     * @param carId
     * @param position
     */
    public void collection(String carId, final int position) {
        // position is final so the anonymous observer can capture it. It is the row index as it
        // stood when the request was made.
        UserModel.getInstance().collection(carId, new RxObserver<FollowInfo>(mView) {
            @Override
            public void onSuccess(FollowInfo followCar) {
                mView.collectionSuccess(position);
            }

            @Override
            public void onFailed(Throwable e) {
                // Only the base handling runs here. Unlike a failed history load, a failed follow
                // does not reach the view.
                super.onFailed(e);
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param carId
     * @param position
     */
    public void deleteCollection(String carId, final int position) {
        // This is the same pattern as collection, but it calls deleteCollection and reports
        // through deleteCollectionSuccess with the captured position.
        UserModel.getInstance().deleteCollection(carId, new RxObserver<FollowInfo>(mView) {
            @Override
            public void onSuccess(FollowInfo followCar) {
                mView.deleteCollectionSuccess(position);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }


}
