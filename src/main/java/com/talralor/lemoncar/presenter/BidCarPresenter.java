package com.talralor.lemoncar.presenter;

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
     * @param type   竞标类型  "1"：Xs 列表  其他：Xc 列表
     * @param page   页数
     * @param number 数量
     */
    public void getBidCarList(String type, int page, int number) {
        // Only the exact string "1" selects the Xs list. Null or any other value falls to the Xc
        // list, so type needs no null check.
        if ("1".equals(type)) {
            // The helpers take number before page, the reverse of this method's order. Swapping
            // them here would request the wrong page size.
            getXsBidCarList(number, page);
        } else {
            getXcBidCarList(number, page);
        }
    }

    /**
     * 获取类型 "1" 的竞标列表
     *
     * @param number
     * @param page
     */
    private void getXsBidCarList(int number, int page) {
        // The two helpers differ only in the type string sent. Both report through
        // bidCarListSuccess and bidCarListFailure, so the view cannot tell which list answered.
        CarModel.getInstance().getBidCarList("1", page, number,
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
     * @param number
     * @param page
     */
    private void getXcBidCarList(int number, int page) {
        CarModel.getInstance().getBidCarList("2", page, number,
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
