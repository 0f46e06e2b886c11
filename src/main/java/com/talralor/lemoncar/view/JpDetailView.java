/*
 * Declares detail-screen callbacks for car detail, follow state, paging, entrust queries and
 * changes, bid results, the maximum bid, service price and Cbs data. Only paging and Cbs have
 * failure callbacks, and getCbsFailure is the only one that receives a message String, so the
 * other failures and most successes give the implementer no error text to show.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.BidMaxInfo;
import com.talralor.lemoncar.model.bean.BidResultInfo;
import com.talralor.lemoncar.model.bean.CarDetailInfo;
import com.talralor.lemoncar.model.bean.CarServicePriceInfo;
import com.talralor.lemoncar.model.bean.EntrustInfo;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.znlock.library.base.BaseView;

public interface JpDetailView extends BaseView {

    void onDetailInfoSuccess(CarDetailInfo info);

    /**
     * One method reports both follow outcomes through its boolean rather than separate follow and
     * unfollow callbacks.
     */
    void followSuccess(boolean follow);

    void pageSuccess();

    void pageFailure();

    void queryIsEntrust(EntrustInfo info);

    void setEntrustPriceSuccess(EntrustInfo addInfo, String price);

    void deleteEntrustSuccess();

    void bidPriceSuccess(BidResultInfo info);

    void maxBidPrice(BidMaxInfo info);

    void getCarServicePriceSuccess(CarServicePriceInfo info);

    void getCbsSuccess(WxInfo info);

    void getCbsFailure(String msg);
}
