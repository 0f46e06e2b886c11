/*
 * Presenter for a car listing screen with filters, collecting and server time. The full list and
 * the followed list share the same view callbacks. Brand, grade, age and status requests fill the
 * filter options. Collect and uncollect pass the row position back to the view. getCountTime
 * stores the server time in the shared Constant.currentTime.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.FilterModel;
import com.talralor.lemoncar.model.bean.CarBrandInfo;
import com.talralor.lemoncar.model.bean.CurrentInfo;
import com.talralor.lemoncar.model.bean.FilterInfo;
import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.XsjpView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.L;

import java.util.ArrayList;
import java.util.Map;

public class XsjpPresenter extends RxPresenter<XsjpView> {

    public XsjpPresenter(XsjpView view) {
        attachView(view);
    }

    /**
     * Loads one page of the full listing using the filter map chosen in the view; success and
     * failure go to the shared list callbacks.
     */
    public void getCarList(int page,Map<String,String> map){
        CarModel.getInstance().getXsCarList(page, map, new RxObserver<XsjpInfo>(mView,false) {
            @Override
            public void onSuccess(XsjpInfo xsjpInfo) {
                mView.onXsjpListSuccess(xsjpInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.onXsjpListFailure();
            }
        });
    }

    /**
     * Uses the same onXsjpListSuccess and onXsjpListFailure callbacks as getCarList, so the view
     * must track which list it asked for to know how to read the result.
     */
    public void getFollowCarList(int page,Map<String,String> map){
        CarModel.getInstance().getFollowList(page, map, new RxObserver<XsjpInfo>(mView,false) {
            @Override
            public void onSuccess(XsjpInfo xsjpInfo) {
                mView.onXsjpListSuccess(xsjpInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.onXsjpListFailure();
            }
        });
    }

    /**
     * 品牌
     */
    public void getBrandList(){
        // The failure override only calls the base handling, so the view gets no brand-list
        // failure callback.
        FilterModel.getInstance().getBrandList(new RxObserver<ArrayList<CarBrandInfo>>(mView, false) {
            @Override
            public void onSuccess(ArrayList<CarBrandInfo> carBrandInfos) {
                mView.brandListSuccess(carBrandInfos);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    /**
     * 级别
     */
    public void getGradeList(){
        // The grade, age and status requests below report success only; a failed request leaves
        // that filter option list empty in the view.
        FilterModel.getInstance().getGradeList(new RxObserver<ArrayList<FilterInfo>>(mView,false) {
            @Override
            public void onSuccess(ArrayList<FilterInfo> filterInfos) {
                mView.gradeListSuccess(filterInfos);
            }
        });
    }

    /**
     * 车龄
     */
    public void getAgeList(){
        FilterModel.getInstance().getAgeList(new RxObserver<ArrayList<FilterInfo>>(mView,false) {
            @Override
            public void onSuccess(ArrayList<FilterInfo> filterInfos) {
                mView.ageListSuccess(filterInfos);
            }
        });
    }

    /**
     * 车源状态
     */
    public void getStatusList(){
        FilterModel.getInstance().getStatusList(new RxObserver<ArrayList<FilterInfo>>(mView,false) {
            @Override
            public void onSuccess(ArrayList<FilterInfo> filterInfos) {
                mView.statusListSuccess(filterInfos);
            }
        });
    }

    /**
     * 收藏
     */
    public void collection(String carId, final int position){
        UserModel.getInstance().collection(carId, new RxObserver<FollowInfo>(mView) {
            @Override
            public void onSuccess(FollowInfo followInfo) {
                mView.collectionSuccess(position);
            }
        });
    }

    /**
     * 取消收藏
     */
    public void deleteCollection(String carId, final int position){
        UserModel.getInstance().deleteCollection(carId, new RxObserver<FollowInfo>(mView) {
            @Override
            public void onSuccess(FollowInfo followInfo) {
                mView.deleteCollectionSuccess(position);
            }
        });
    }

    /**
     * Refreshes the shared server time used by the countdowns. A failed call keeps the earlier
     * Constant.currentTime and only runs the base observer's failure handling.
     */
    public void getCountTime(){
        CommonModel.getInstance().getServerCurrentTime(new RxObserver<CurrentInfo>(mView,false) {
            @Override
            public void onSuccess(CurrentInfo currentInfo) {
                // Logs the server time in readable form before storing the raw value.
                L.i("ServerTime","刷新时获取服务器当前时间："+ DateUtil.formatFullData(currentInfo.getCurrentTime()));
                Constant.currentTime=currentInfo.getCurrentTime();
            }
        });
    }

}
