/*
 * Shows the deposit the user must pay, lets them view the signed platform contract in an in-page
 * web view, and pays through Alipay. Two requests start on load: the deposit amount fills the
 * money text, and the signed info supplies the contract URL. Paying asks the presenter for an
 * order string, which comes back in aliPay and is handed to the AliPay wrapper; on success the
 * screen returns RESULT_OK to its caller.
 */
package com.talralor.lemoncar.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.DepositInfo;
import com.talralor.lemoncar.model.bean.SignedInfo;
import com.talralor.lemoncar.presenter.PayDepositPresenter;
import com.talralor.lemoncar.utils.AliPay;
import com.talralor.lemoncar.view.PayDepositView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.UIUtils;

/**
 * 缴纳保证金: 应缴金额, 平台合同, 支付宝支付
 */
public class PayDepositActivity extends BaseActivity<PayDepositPresenter> implements PayDepositView {

    TextView payDepositMoneyTv;
    TextView payDepositMoneyBt;
    RelativeLayout payDepositHetongView;
    WebView mWebView;

    /**
     * Null until signedInfo arrives, or when there is no contract; the show button checks it
     * before loading.
     */
    private String contractUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_deposit;
    }

    @Override
    protected PayDepositPresenter createPresenter() {
        return new PayDepositPresenter(this);
    }

    @Override
    protected void initData() {
        // No customer level is chosen here, so the backend answers for the user's own level.
        mPresenter.getPayDeposit(null);
        mPresenter.getSignedInfo();
    }

    @Override
    protected void initListener() {
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_deposit_money_bt:
                // The money button requests the amount again, for example to retry after the
                // failure view shows "--".
                mPresenter.getPayDeposit(null);
                break;
            case R.id.pay_deposit_show_bt:
                if (TextUtils.isEmpty(contractUrl)) {
                    UIUtils.showToastShort("暂无合同，请先签约");
                    return;
                }
                // The contract page is an overlay in this layout; its back button only hides it,
                // so the web view keeps the loaded page.
                mWebView.loadUrl(contractUrl);
                payDepositHetongView.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_deposit_web_back_bt:
                payDepositHetongView.setVisibility(View.GONE);
                break;
            case R.id.pay_deposit_pay_bt:
                mPresenter.getAliPayInfo();
                break;
            case R.id.pay_deposit_back_bt:
                finish();
                break;
        }
    }

    @Override
    public void getPayDeposit(DepositInfo info) {
        // Two decimals, so a deposit of 500 reads 500.00.
        payDepositMoneyTv.setText(String.format("%.2f", info.getDepositMoney()));
    }

    @Override
    public void getPayDepositFailure() {
        payDepositMoneyTv.setText("--");
    }

    @Override
    public void signedInfo(SignedInfo info) {
        contractUrl = info.getContractUrl();
    }

    @Override
    public void aliPay(String result) {
        AliPay aliPay = new AliPay();
        aliPay.setAliPayListener(new AliPay.AliPayListener() {
            @Override
            public void onSuccess(String desc) {
                UIUtils.showToastShort("支付成功");
                // RESULT_OK tells a caller that started this screen for a result that the deposit
                // is paid; a cancel keeps the screen open so the user can pay again.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onCancel() {
                UIUtils.showToastShort("支付取消");
            }
        });
        aliPay.aliPay(this, result);
    }
}
