/*
 * Checks the deposit screens and a paid report search under Robolectric, logging in with a
 * different account per test. The tests expect a payment through PayTask to succeed only after
 * setPaid(true), and the @After method resets it to unpaid so that one test's paid state cannot
 * leak into the next. depositShown opens a new deposit screen every time, so its amount reflects
 * the state after any payment.
 */
package com.talralor.lemoncar.ui;

import static com.talralor.lemoncar.ui.ScreenSupport.loginFresh;
import static com.talralor.lemoncar.ui.ScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.CbsModel;
import com.talralor.lemoncar.model.bean.CbsStoreInfo;
import com.talralor.lemoncar.ui.activity.DepositActivity;
import com.talralor.lemoncar.ui.activity.OrderCheckActivity;
import com.talralor.lemoncar.ui.activity.PayDepositActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.observers.DisposableObserver;

@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    @After
    public void unpaid() {
        PayTask.setPaid(false);
    }

    private static String depositShown() {
        DepositActivity deposit = Robolectric.setupActivity(DepositActivity.class);
        TextView money = deposit.findViewById(R.id.margin_money);
        waitUntil(() -> money.length() > 0);
        return money.getText().toString();
    }

    /** 王五 holds no deposit; his level asks 5000. */
    private static PayDepositActivity payScreen() {
        loginFresh("13800000003", "111111");
        PayDepositActivity pay = Robolectric.setupActivity(PayDepositActivity.class);
        TextView toPay = pay.findViewById(R.id.pay_deposit_money_tv);
        // The amount loads after setup, so it is waited for before it is checked.
        waitUntil(() -> toPay.length() > 0);
        assertEquals("5000.00", toPay.getText().toString());
        return pay;
    }

    @Test
    public void depositScreenShowsTheAmountHeld() {
        loginFresh("13800000002", "654321");
        assertEquals("5000.00", depositShown());
    }

    @Test
    public void payingEndsUnpaidAndTheDepositStays() {
        PayDepositActivity pay = payScreen();
        // With payment left unpaid, a cancel toast is expected, the screen stays open and the held
        // deposit remains 0.00.
        pay.findViewById(R.id.pay_deposit_pay_bt).performClick();
        waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("0.00", depositShown());
    }

    @Test
    public void paidPaymentPaysTheDeposit() {
        PayDepositActivity pay = payScreen();
        PayTask.setPaid(true);
        pay.findViewById(R.id.pay_deposit_pay_bt).performClick();
        // A paid result finishes the screen with RESULT_OK, and a new deposit screen then shows
        // 5000.00.
        waitUntil(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("5000.00", depositShown());
    }

    /** A maintenance report is searched only for a query the user has paid for. */
    @Test
    public void reportSearchIsRefusedUntilTheQueryIsPaid() {
        loginFresh("13800000001", "123456");
        // Before payment the search fails, and its error message is the refusal text.
        assertEquals("请先支付查询费用", search("LFV2A21K8G3040001"));
        OrderCheckActivity pay = Robolectric.buildActivity(OrderCheckActivity.class, new Intent().putExtra("vin", "LFV2A21K8G3040001")).setup().get();
        View payBtn = pay.findViewById(R.id.order_check_pay_btn);
        // The pay button is awaited until it becomes enabled, which happens after the order screen
        // has loaded for the VIN passed as an extra.
        waitUntil(payBtn::isEnabled);
        PayTask.setPaid(true);
        payBtn.performClick();
        waitUntil(pay::isFinishing);
        assertEquals("answered", search("LFV2A21K8G3040001"));
    }

    /**
     * Runs the VIN search and turns its outcome into a string: "answered" on a result, or the
     * error's message on failure. The one-element array lets the anonymous observer write to it. A
     * search that completes without a value leaves the answer null, so the wait never succeeds.
     */
    private static String search(String vin) {
        String[] answer = new String[1];
        CbsModel.getInstance().cbsSearchVin(vin, new DisposableObserver<CbsStoreInfo>() {
            @Override
            public void onNext(CbsStoreInfo info) {
                answer[0] = "answered";
            }

            @Override
            public void onError(Throwable e) {
                answer[0] = e.getMessage();
            }

            @Override
            public void onComplete() {
            }
        });
        waitUntil(() -> answer[0] != null);
        return answer[0];
    }
}
