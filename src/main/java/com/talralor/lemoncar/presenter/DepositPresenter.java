/*
 * Serves the deposit screen with three independent requests: one reads the user's current deposit,
 * one fetches the details for paying a deposit, and one fetches an Alipay order string. Only
 * getDeposit reports failure to the view. The two payment calls rely on the base observer's
 * failure handling alone.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.AliPayBean;
import com.talralor.lemoncar.model.bean.DepositInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.DepositView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

/**
 * 我的保证金
 */
public class DepositPresenter extends RxPresenter<DepositView> {

    public DepositPresenter(DepositView depositView) {
        attachView(depositView);
    }

    /**
     * 获取用户保证金
     */
    public void getDeposit() {
        UserModel.getInstance().getDeposit(new RxObserver<DepositInfo>(mView,false) {
            @Override
            public void onSuccess(DepositInfo depositInfo) {
                mView.depositSuccess(depositInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.depositFailure();
            }
        });
    }

    /**
     * 获取支付保证金信息
     * @param ts
     */
    public void getPayDeposit(String ts) {
        // ts is passed straight to the user model. This observer has no onFailed override, so on
        // an error the view's getPayDeposit is not called.
        UserModel.getInstance().getPayDeposit(ts, new RxObserver<DepositInfo>(mView){
            @Override
            public void onSuccess(DepositInfo depositInfo) {
                mView.getPayDeposit(depositInfo);
            }
        });
    }

    /**
     * 获取支付宝支付信息
     */
    public void getAliPayInfo() {
        CommonModel.getInstance().getAliPayInfo(new RxObserver<AliPayBean>(mView) {
            @Override
            public void onSuccess(AliPayBean aliInfo) {
                // The view receives only the order string from the response, not the whole
                // AliPayBean.
                mView.aliPay(aliInfo.getOrderString());
            }
        });
    }

}
