/*
 * Presenter for a paginated car list with filters, where each request reports back to the attached
 * XcjpListView. The page list takes a caller-built map of filter parameters. Brand, age and "soft"
 * option lists fill the filter choices. Collect and uncollect calls carry the row position through
 * to the callback, so the view can update that row alone.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.FilterModel;
import com.talralor.lemoncar.model.bean.CarBrandInfo;
import com.talralor.lemoncar.model.bean.FilterInfo;
import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.bean.InviteInfo;
import com.talralor.lemoncar.model.bean.XcCarInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.XcjpListView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

import java.util.ArrayList;
import java.util.Map;

public class XcjpListPresenter extends RxPresenter<XcjpListView>{

    public XcjpListPresenter(XcjpListView view) {
        attachView(view);
    }

    /**
     * The map holds the filter parameters chosen in the view and is passed as given along with the
     * page number. Failure is also reported so the view can stop paging or refreshing.
     */
    public void getXcCarList(int page,Map<String,String> map){
        CarModel.getInstance().getXcCarList(page,map,new RxObserver<XcCarInfo>(mView,false) {
            @Override
            public void onSuccess(XcCarInfo xcCarInfo) {
                mView.xcCarListSuccess(xcCarInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.xcCarListFailure();
            }
        });
    }

    public void getBrandList(){
        // Only success reaches the view; on failure the base observer alone handles it, and the
        // filter list stays unfilled.
        FilterModel.getInstance().getBrandList(new RxObserver<ArrayList<CarBrandInfo>>(mView,false) {
            @Override
            public void onSuccess(ArrayList<CarBrandInfo> carBrandInfos) {
                mView.brandListSuccess(carBrandInfos);
            }
        });
    }

    public void getAgeList(){
        FilterModel.getInstance().getAgeList(new RxObserver<ArrayList<FilterInfo>>(mView,false) {
            @Override
            public void onSuccess(ArrayList<FilterInfo> filterInfos) {
                mView.ageListSuccess(filterInfos);
            }
        });
    }

    public void getSoftList(){
        FilterModel.getInstance().getSoftList(new RxObserver<ArrayList<FilterInfo>>(mView,false) {
            @Override
            public void onSuccess(ArrayList<FilterInfo> filterInfos) {
                mView.softListSuccess(filterInfos);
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
     * Fetches share data for one field ID and passes it to the view to build a share action.
     */
    public void getFieldShareInfo(String fieldId){
        CarModel.getInstance().getFieldShareInfo(fieldId, new RxObserver<InviteInfo>(mView) {
            @Override
            public void onSuccess(InviteInfo inviteInfo) {
                mView.getShareInfo(inviteInfo);
            }
        });
    }

}
