/*
 * Loads the user's followed cars one page at a time, filtered by keyword, and removes a car from
 * that list. Unfollowing uses the same deleteCollection request as the browse screen. The list
 * position is passed back to the view on success so it can drop that row.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.FollowCarView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

/**
 * 关注车辆
 */

public class FollowCarPresenter extends RxPresenter<FollowCarView> {

    public FollowCarPresenter(FollowCarView followCarView) {
        attachView(followCarView);
    }

    /**
     * 获取关注车辆
     *
     * @param page
     * @param keyword
     */
    public void getFollowCarList(int page, String keyword) {
        CarModel.getInstance().getFollowList(page, keyword, new RxObserver<XsjpInfo>(mView, false) {
            @Override
            public void onSuccess(XsjpInfo xsjpInfo) {
                mView.initFollowCarList(xsjpInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // After the base handling, the view is told the page failed. Rows already shown
                // stay as they are.
                mView.initFollowFailed();
            }
        });
    }

    /**
     * 取消关注
     * @param xsCarId
     * @param position
     */
    public void cancelFollow(String xsCarId, final int position) {
        // This observer is built with false as the second argument, unlike BrowseCarPresenter's
        // unfollow. It has no onFailed override, so the view hears only of success.
        UserModel.getInstance().deleteCollection(xsCarId, new RxObserver<FollowInfo>(mView, false) {
            @Override
            public void onSuccess(FollowInfo followInfo) {
                // position is the row index as it stood when cancelFollow was called. The view
                // uses it to remove that row.
                mView.cancelCarSuccess(position);
            }
        });
    }
}
