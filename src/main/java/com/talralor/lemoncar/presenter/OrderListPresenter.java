/*
 * Fetches one page of orders filtered by a status string and reports the result to the attached
 * OrderListView. On success the view gets the OrderInfo; on failure the base observer's failure
 * handling runs first and the view is told afterwards.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.OrderModel;
import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.lemoncar.view.OrderListView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

public class OrderListPresenter extends RxPresenter<OrderListView> {

    public OrderListPresenter(OrderListView view) {
        this.attachView(view);
    }

    /**
     * 获取订单列表
     *
     * @param page
     * @param status
     */
    public void getOrderList(int page, String status) {
        // The observer gets false as its second argument, the same form QcReportPresenter and
        // QuestionPresenter use.
        OrderModel.getInstance().getOrderList(page, status, new RxObserver<OrderInfo>(mView, false) {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                mView.orderSuccess(orderInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.orderFailure();
            }
        });
    }
}
