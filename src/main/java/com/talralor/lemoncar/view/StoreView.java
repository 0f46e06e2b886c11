/*
 * Declares store list delivery as XsjpInfo and store details as StoreInfo, each with a failure,
 * plus collect and delete-collection results reported by int position.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.StoreInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.znlock.library.base.BaseView;

public interface StoreView extends BaseView {

    void onStoreSuccess(XsjpInfo info);

    void onStoreFailure();

    void onStoreInfoSuccess(StoreInfo info);

    void onStoreInfoFailure();

    void collectionSuccess(int position);

    void deleteCollectionSuccess(int position);
}
