// Stand-in for the Alipay SDK payment call (com.alipay.sdk.app.PayTask). No payment service can be reached
// here: payV2 answers unpaid (resultStatus 6001, cancelled) unless a test calls PayTask.setPaid(true); a paid
// trade is then reported to the order's notify_url, as Alipay reports it to the merchant's server.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: make the following payV2 calls answer paid (9000) or unpaid.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Unlike Alipay, whose server notifies the merchant by itself, this stub posts the notice
        // on the caller's thread before payV2 returns.
        if (paid) notifyPaid(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        // A paid result here echoes the order string, while Alipay returns its signed JSON reply.
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }

    /**
     * Posts out_trade_no (from biz_content) with trade_status TRADE_SUCCESS to the order's notify_url.
     */
    private static void notifyPaid(String orderInfo) {
        try {
            String notifyUrl = null, tradeNo = null;
            for (String kv : orderInfo.split("&")) {
                String value = URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), "UTF-8");
                if (kv.startsWith("notify_url=")) notifyUrl = value;
                if (kv.startsWith("biz_content=")) tradeNo = value.replaceAll(".*\"out_trade_no\":\"([^\"]*)\".*", "$1");
            }
            if (notifyUrl == null || tradeNo == null) return;
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8") + "&trade_status=TRADE_SUCCESS").getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // No notice reached the merchant: the trade stays unpaid on its side.
        }
    }
}
