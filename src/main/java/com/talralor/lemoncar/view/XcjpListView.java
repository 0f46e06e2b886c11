/*
 * Declares callbacks for an XcCarInfo list and its failure, brand, age and soft filter lists with
 * no failures, collect and delete-collection results by int position, and share info.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.CarBrandInfo;
import com.talralor.lemoncar.model.bean.FilterInfo;
import com.talralor.lemoncar.model.bean.InviteInfo;
import com.talralor.lemoncar.model.bean.XcCarInfo;
import com.talralor.znlock.library.base.BaseView;

import java.util.ArrayList;

public interface XcjpListView extends BaseView {

    void xcCarListSuccess(XcCarInfo info);

    void xcCarListFailure();

    void brandListSuccess(ArrayList<CarBrandInfo> brands);

    void ageListSuccess(ArrayList<FilterInfo> list);

    void softListSuccess(ArrayList<FilterInfo> list);

    void collectionSuccess(int position);

    void deleteCollectionSuccess(int position);

    /**
     * Delivers InviteInfo, the same type MyView.inviteInfoSuccess receives.
     */
    void getShareInfo(InviteInfo info);
}
