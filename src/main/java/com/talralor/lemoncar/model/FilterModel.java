/*
 * Loads option lists for car filters: a brand list that takes no parameters, and four lists each
 * fetched with a fixed code string. Each method clears mParams. The code-based ones pass the map
 * itself to their own ApiService endpoint, then apply RxUtils.handleResult() and subscribe the
 * caller's Observer.
 */
package com.talralor.lemoncar.model;

import com.talralor.lemoncar.model.bean.CarBrandInfo;
import com.talralor.lemoncar.model.bean.FilterInfo;
import com.talralor.znlock.library.api.BaseModel;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.Observer;

import java.util.ArrayList;

public class FilterModel extends BaseModel {
    private ApiService apiService;

    {
        apiService = retrofit.create(ApiService.class);
    }

    public static FilterModel getInstance() {
        return getPresent(FilterModel.class);
    }

    /**
     * The brand endpoint takes no arguments; the clear only resets the shared map.
     */
    public void getBrandList(Observer<ArrayList<CarBrandInfo>> observer) {
        mParams.clear();
        toSubscribe(apiService.getBrandList()
                .compose(RxUtils.handleResult()), observer);
    }

    public void getStatusList(Observer<ArrayList<FilterInfo>> observer) {
        mParams.clear();
        // The fixed code string chooses which list comes back. getGradeList, getAgeList and
        // getSoftList follow the same pattern with their own codes, so each list needs both a code
        // and a matching ApiService endpoint.
        addParams("code", "CLZT_");
        toSubscribe(apiService.getStatusList(mParams)
                .compose(RxUtils.handleResult()), observer);
    }

    public void getGradeList(Observer<ArrayList<FilterInfo>> observer) {
        mParams.clear();
        addParams("code", "CLPJ_");
        toSubscribe(apiService.getGradeList(mParams)
                .compose(RxUtils.handleResult()), observer);
    }


    public void getAgeList(Observer<ArrayList<FilterInfo>> observer) {
        mParams.clear();
        addParams("code", "CLCL_");
        toSubscribe(apiService.getAgeList(mParams)
                .compose(RxUtils.handleResult()), observer);
    }

    public void getSoftList(Observer<ArrayList<FilterInfo>> observer) {
        mParams.clear();
        addParams("code", "CLPX_");
        toSubscribe(apiService.getSoftList(mParams)
                .compose(RxUtils.handleResult()), observer);
    }

}
