/*
 * Follows or unfollows a car from the large picture screen through UserModel. Each outcome is
 * reported to LargePictureView through its own success or failure callback.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.LargePictureView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

public class LargePicturePresenter extends RxPresenter<LargePictureView> {

    public LargePicturePresenter(LargePictureView view) {
        attachView(view);
    }

    /**
     * 收藏
     */
    public void collection(String carId) {
        UserModel.getInstance().collection(carId, new RxObserver<FollowInfo>(mView) {
            @Override
            public void onSuccess(FollowInfo followInfo) {
                mView.followSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                // Unlike JpDetailPresenter, a failure here also reaches the view, after the base
                // RxObserver handling has run.
                super.onFailed(e);
                mView.followFailure();
            }
        });
    }

    /**
     * 取消收藏
     */
    public void deleteCollection(String carId) {
        UserModel.getInstance().deleteCollection(carId, new RxObserver<FollowInfo>(mView) {
            @Override
            public void onSuccess(FollowInfo followInfo) {
                // Unfollowing mirrors collection, with its own pair of success and failure
                // callbacks on the view.
                mView.unFollowSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.unFollowFailure();
            }
        });
    }

}
