/*
 * Loads the three levels of an address picker for the attached SelectAddressView: provinces,
 * cities for a province id, and districts for a city id. Each level is a separate request made by
 * the caller, and the presenter keeps no selection of its own. Each success passes the list to its
 * own view method. Each failure runs the base handling and then calls the matching failure method.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.AddressInfo;
import com.talralor.lemoncar.view.SelectAddressView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

import java.util.ArrayList;

public class SelectAddressPresenter extends RxPresenter<SelectAddressView> {
    public SelectAddressPresenter(SelectAddressView view) {
        this.attachView(view);
    }

    /**
     * 获取省份列表
     */
    public void getProvinceList() {
        CommonModel.getInstance().getProvinceList(new RxObserver<ArrayList<AddressInfo.ProvinceInfo>>(mView) {
            @Override
            public void onSuccess(ArrayList<AddressInfo.ProvinceInfo> provinceInfos) {
                mView.provinceSuccess(provinceInfos);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.provinceFailure();
            }
        });
    }

    /**
     * 联动获取城市数据
     *
     * @param provinceid 省份ID
     */
    public void getCityList(int provinceid) {
        // The province id is sent as given and is not checked against any loaded province list.
        CommonModel.getInstance().getCityListByPid(provinceid, new RxObserver<ArrayList<AddressInfo.CityInfo>>(mView) {
            @Override
            public void onSuccess(ArrayList<AddressInfo.CityInfo> cityInfos) {
                mView.citySuccess(cityInfos);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.cityFailure();
            }
        });
    }

    /**
     * 联动获取地区数据
     *
     * @param cityid 城市ID
     */
    public void getDistrictList(int cityid) {
        // As with cities, the city id is forwarded unchecked, and this call does not depend on an
        // earlier getCityList call.
        CommonModel.getInstance().getDistrictListByCid(cityid, new RxObserver<ArrayList<AddressInfo.DistrictInfo>>(mView) {
            @Override
            public void onSuccess(ArrayList<AddressInfo.DistrictInfo> districtlist) {
                mView.districtSuccess(districtlist);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.districtFailure();
            }
        });
    }
}
