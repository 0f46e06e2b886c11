/*
 * Declares brand, age, grade and status filter list callbacks without failures, XsjpInfo list
 * delivery with a failure, and collect and delete-collection results by position.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.CarBrandInfo;
import com.talralor.lemoncar.model.bean.FilterInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.znlock.library.base.BaseView;

import java.util.ArrayList;

public interface XsjpView extends BaseView {

    void brandListSuccess(ArrayList<CarBrandInfo> brandList);

    void ageListSuccess(ArrayList<FilterInfo> ageList);

    void gradeListSuccess(ArrayList<FilterInfo> gradeList);

    void statusListSuccess(ArrayList<FilterInfo> statusList);

    void onXsjpListSuccess(XsjpInfo info);

    void onXsjpListFailure();

    /**
     * Pairs with deleteCollectionSuccess; both pass only the int position, not the changed item.
     */
    void collectionSuccess(int position);

    void deleteCollectionSuccess(int position);
}
