/*
 * Sends three independent requests for a deposit payment screen and passes each result to the
 * attached PayDepositView: the deposit details for an order number, the Alipay order string, and
 * the signing information. Each call starts its own request and no state is kept between them, so
 * they can be called in any order.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.AliPayBean;
import com.talralor.lemoncar.model.bean.DepositInfo;
import com.talralor.lemoncar.model.bean.SignedInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.PayDepositView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

public class PayDepositPresenter extends RxPresenter<PayDepositView> {
    public PayDepositPresenter(PayDepositView view) {
        this.attachView(view);
    }

    /**
     * 获取支付保证金对象
     */
    public void getPayDeposit(String orderNo) {
        UserModel.getInstance().getPayDeposit(orderNo, new RxObserver<DepositInfo>(mView) {
            @Override
            public void onSuccess(DepositInfo depositInfo) {
                mView.getPayDeposit(depositInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.getPayDepositFailure();
            }
        });
    }

    /**
     * 获取支付宝签名
     */
    public void getAliPayInfo() {
        // Only success is handled here, so failures get just the base RxObserver handling. The
        // view receives only the order string taken from the bean, not the bean itself.
        CommonModel.getInstance().getAliPayInfo(new RxObserver<AliPayBean>(mView) {
            @Override
            public void onSuccess(AliPayBean bean) {
                mView.aliPay(bean.getOrderString());
            }
        });
    }

    /**
     * 获取签约信息
     */
    public void getSignedInfo() {
        UserModel.getInstance().getSignedInfo(new RxObserver<SignedInfo>(mView) {
            @Override
            public void onSuccess(SignedInfo bean) {
                mView.signedInfo(bean);
            }

            @Override
            public void onFailed(Throwable e) {
                // Only the base handling runs, and the view gets no failure callback for this
                // request.
                super.onFailed(e);
            }
        });
    }
}
