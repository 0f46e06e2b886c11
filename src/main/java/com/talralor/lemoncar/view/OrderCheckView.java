/*
 * Declares a checkVin success with no data, and CbsStoreInfo detail delivery with its failure.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.CbsStoreInfo;
import com.talralor.znlock.library.base.BaseView;

public interface OrderCheckView extends BaseView {

    void checkVinSuccess();

    void getDetailSuccess(CbsStoreInfo info);

    void getDetailFailure();
}
