/*
 * Declares the two outcomes of loading a bid car list: a BidCarInfo on success, or a failure call
 * with no detail.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.BidCarInfo;
import com.talralor.znlock.library.base.BaseView;

public interface BidCarView extends BaseView {

    void bidCarListSuccess(BidCarInfo info);

    void bidCarListFailure();
}
