/*
 * Shows the user's deposit amount and whether it is paid, and links to paying, refund help and the
 * question list. initData asks the presenter for the deposit, and the reply lands in
 * depositSuccess or depositFailure. Paying runs in PayDepositActivity, which is started for a
 * result. Only a RESULT_OK reply under PAY_DEPOSIT_CODE fetches the deposit again, so the shown
 * amount follows a finished payment.
 */
package com.talralor.lemoncar.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.DepositInfo;
import com.talralor.lemoncar.presenter.DepositPresenter;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.view.DepositView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.UIUtils;

/**
 * 我的保证金
 */
public class DepositActivity extends BaseActivity<DepositPresenter> implements DepositView {

    TextView mDeposit;
    Button payDeposit;

    /**
     * Plain launch with no extras; nothing is returned to the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DepositActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_deposit;
    }

    @Override
    protected DepositPresenter createPresenter() {
        return new DepositPresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.getDeposit();
    }

    @Override
    protected void initListener() {
    }

    void payDeposit() {
        // Started for a result so that onActivityResult can reload the amount once paying
        // succeeds.
        startActivityForResult(new Intent(this, PayDepositActivity.class), Constant.PAY_DEPOSIT_CODE);
    }

    void onFinish() {
        finish();
    }

    void backDeposit() {
        // No refund request is made here; the user is only told to contact support.
        UIUtils.showToastShort("退保证金请联系客服");
    }

    void question() {
        QuestionListActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed payment leaves the shown amount and button text as they were.
        if (requestCode == Constant.PAY_DEPOSIT_CODE && resultCode == Activity.RESULT_OK) {
            mPresenter.getDeposit();
        }
    }

    @Override
    public void depositSuccess(DepositInfo info) {
        // Two decimals, so an amount of 500 shows as "500.00".
        mDeposit.setText(String.format("%.2f", info.getDepositAmount()));
        // "1": the level's deposit is met, nothing left to pay.
        payDeposit.setText("1".equals(info.getStatus()) ? "保证金已缴纳" : "缴纳保证金");
    }

    @Override
    public void depositFailure() {
        // "--" replaces the amount, so no stale value stays on screen when the query fails.
        mDeposit.setText("--");
    }

    /**
     * Paying runs in PayDepositActivity, so these two presenter results are not asked for here.
     */
    @Override
    public void getPayDeposit(DepositInfo info) {
    }

    @Override
    public void aliPay(String result) {
    }
}
