package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.bean.BidCarInfo;
import com.talralor.lemoncar.view.BidCarView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

/**
 * 竞标车辆
 */

public class BidCarPresenter extends RxPresenter<BidCarView> {

    public BidCarPresenter(BidCarView bidCarView) {
        attachView(bidCarView);
    }

    /**
     * 获取竞标车辆列表
     *
     * @param auctionType 竞标类型  "1"：Xs 列表  其他：Xc 列表
     * @param status      状态
     * @param page        页数
     */
    public void getBidCarList(String auctionType, int status, int page) {
        // Only the exact string "1" selects the Xs list. Null or any other value falls to the Xc
        // list, so auctionType needs no null check.
        if (Constant.CAR_XS.equals(auctionType)) {
            // The helpers take page before status, the reverse of this method's order. Swapping
            // them here would request the wrong page.
            getXsBidCarList(page, status);
        } else {
            getXcBidCarList(page, status);
        }
    }

    /**
     * 获取类型 "1" 的竞标列表
     *
     * @param page
     * @param status
     */
    private void getXsBidCarList(int page, int status) {
        // The two helpers differ only in the type string sent. Both report through
        // bidCarListSuccess and bidCarListFailure, so the view cannot tell which list answered.
        CarModel.getInstance().getBidCarList(Constant.CAR_XS, status, page,
                new RxObserver<BidCarInfo>(mView, false) {
                    @Override
                    public void onSuccess(BidCarInfo bidCarInfo) {
                        mView.bidCarListSuccess(bidCarInfo);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        mView.bidCarListFailure();
                    }
                });
    }

    /**
     * 获取类型 "2" 的竞标列表
     *
     * @param page
     * @param status
     */
    private void getXcBidCarList(int page, int status) {
        CarModel.getInstance().getBidCarList(Constant.CAR_XC, status, page,
                new RxObserver<BidCarInfo>(mView, false) {
                    @Override
                    public void onSuccess(BidCarInfo bidCarInfo) {
                        mView.bidCarListSuccess(bidCarInfo);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        mView.bidCarListFailure();
                    }
                });
    }
}
