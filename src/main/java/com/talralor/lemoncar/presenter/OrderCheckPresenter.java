/*
 * Drives a VIN check order screen: it checks whether a VIN can be looked up, loads the price, pays
 * through Alipay and runs the lookup. A payment first asks CbsModel for an order string and then
 * hands it to AliPay. On payment success the screen closes with RESULT_OK and "cbs_success" is
 * posted on RxBus for other listeners. cbsSearchVin closes the screen the same way without a
 * payment.
 */
package com.talralor.lemoncar.presenter;

import android.app.Activity;

import com.talralor.lemoncar.model.CbsModel;
import com.talralor.lemoncar.model.bean.AliPayBean;
import com.talralor.lemoncar.model.bean.CbsStoreInfo;
import com.talralor.lemoncar.model.bean.VinCheckInfo;
import com.talralor.lemoncar.utils.AliPay;
import com.talralor.lemoncar.view.OrderCheckView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.RxBus;
import com.talralor.znlock.library.utils.UIUtils;

public class OrderCheckPresenter extends RxPresenter<OrderCheckView> {

    public OrderCheckPresenter(OrderCheckView view) {
        attachView(view);
    }

    /**
     * 查询vin
     *
     * @param vin
     */
    public void checkVin(String vin) {
        CbsModel.getInstance().cbsCheckVin(vin, new RxObserver<VinCheckInfo>(mView) {
            @Override
            public void onSuccess(VinCheckInfo bean) {
                // Only the code "0" counts as supported. Any other code, including null, shows a
                // toast, and the view is not told.
                if ("0".equals(bean.getCode())) {
                    mView.checkVinSuccess();
                } else UIUtils.showToastLong("该VIN不支持查询！");
            }
        });
    }

    /**
     * 查博士支付
     */
    public void payChaBoShi(String vinId, int payType, String mobile, String name) {
        CbsModel.getInstance().payChaBoShi(vinId, payType, mobile, name, new RxObserver<AliPayBean>(mView) {
            @Override
            public void onSuccess(AliPayBean bean) {
                // A new AliPay and listener are made for each payment, so each result reaches the
                // listener of its own order.
                AliPay aliPay = new AliPay();
                aliPay.setAliPayListener(new AliPay.AliPayListener() {
                    @Override
                    public void onSuccess(String s) {
                        UIUtils.showToastShort("支付成功");
                        // The result is set before finish, so the calling activity receives
                        // RESULT_OK; the RxBus post follows for listeners elsewhere.
                        mView.getBaseActivity().setResult(Activity.RESULT_OK);
                        mView.getBaseActivity().finish();
                        RxBus.get().post("cbs_success");
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled payment only shows a toast, and the screen stays open.
                        UIUtils.showToastShort("支付取消");
                    }
                });
                aliPay.aliPay(mView.getBaseActivity(), bean.getOrderString());
            }
        });
    }

    /**
     * 请求查博士费用
     */
    public void getCbsStoreDetail() {
        CbsModel.getInstance().getCbsStoreDetail(new RxObserver<CbsStoreInfo>(mView) {
            @Override
            public void onSuccess(CbsStoreInfo bean) {
                mView.getDetailSuccess(bean);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.getDetailFailure();
            }
        });
    }

    /**
     * 查博士查询
     *
     * @param vin
     */
    public void cbsSearchVin(String vin) {
        CbsModel.getInstance().cbsSearchVin(vin, new RxObserver<CbsStoreInfo>(mView) {
            @Override
            public void onSuccess(CbsStoreInfo cbsStoreInfo) {
                UIUtils.showToastLong("查询成功");
                mView.getBaseActivity().setResult(Activity.RESULT_OK);
                mView.getBaseActivity().finish();
            }
        });
    }
}
