/*
 * Starts an Alipay SDK payment on a background thread and reports the outcome through a listener.
 * aliPay wraps PayTask.payV2 in a new Thread because that call blocks until the payment flow ends.
 * The result map is then posted to mHandler as an SDK_PAY_FLAG message. mHandler runs on the
 * Looper of the thread that created the AliPay instance, so the listener is called there. A result
 * status of "9000" leads to onSuccess with the memo text, and any other status leads to onCancel.
 */
package com.talralor.lemoncar.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.talralor.lemoncar.model.bean.PayResult;

import java.util.Map;

public class AliPay {
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Optional; when it is null, results are still received but dropped.
     */
    private AliPayListener aliPayListener;

    public void setAliPayListener(AliPayListener aliPayListener) {
        this.aliPayListener = aliPayListener;
    }

    public interface AliPayListener {
        void onSuccess(String desc);

        void onCancel();
    }

    public void aliPay(final Activity activity, final String payInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // Blocks this worker thread until the payment flow finishes, then returns the
                // SDK's key/value result.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //支付结果回调
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (aliPayListener != null) {
                            aliPayListener.onSuccess(payResult.getMemo());
                        }

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (aliPayListener != null) {
                            aliPayListener.onCancel();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
