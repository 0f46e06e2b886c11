/*
 * Receives JPush broadcasts and branches on the intent action. Registration,
 * notification-received, rich-push and connection events are only logged. A custom message has its
 * two-level JSON extra decoded into JPushData, which is posted on RxBus and may update
 * Constant.currentTime. An opened notification either opens a screen chosen by openObjType above
 * MainActivity, or relaunches the app with the JPushInfo attached when the process is not alive.
 * Any exception inside onReceive is caught and logged at debug level, so a malformed payload ends
 * handling quietly.
 */
package com.talralor.lemoncar.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.ui.activity.DepositActivity;
import com.talralor.lemoncar.ui.activity.JpDetailActivity;
import com.talralor.lemoncar.ui.activity.MainActivity;
import com.talralor.lemoncar.ui.activity.MessageActivity;
import com.talralor.lemoncar.ui.activity.OrderDetailActivity;
import com.talralor.lemoncar.ui.activity.RealnameAuthActivity;
import com.talralor.lemoncar.ui.activity.SignedActivity;
import com.talralor.lemoncar.ui.activity.WebActivity;
import com.talralor.lemoncar.ui.activity.XcjpListActivity;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.RxBus;
import com.talralor.znlock.library.utils.Util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
@NBSInstrumented
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Log tag shared by every log call in this receiver.
	 */
	private static final String TAG = "JIGUANG-Example";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
            // printBundle runs before any branch. If the intent has no extras, bundle is null and
            // keySet throws, and the catch below ends handling with nothing else done.
            L.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                L.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                        
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Two-stage decode. For example, an extra of {"reserved":"{\"serverTime\":1000}"}
                // gives a JPushInfo whose reserved is the inner string, which then decodes to a
                // JPushData with serverTime 1000. If the extra is absent, Gson returns null and
                // getReserved throws into the catch.
                String extra=bundle.getString("cn.jpush.android.EXTRA");
                Gson gson=new Gson();
                JPushInfo jPushInfo = gson.fromJson(extra, JPushInfo.class);
                String reserved = jPushInfo.getReserved();
                Gson newGson=new Gson();
                JPushInfo.JPushData jPushData = newGson.fromJson(reserved, JPushInfo.JPushData.class);
                RxBus.get().post(jPushData);
                // A missing or zero serverTime leaves the shared clock at its previous value.
                if(jPushData != null && jPushData.getServerTime() != 0){
                    Constant.currentTime=jPushData.getServerTime();
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                L.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
        
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 用户点击打开了通知");
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                Gson gson=new Gson();
                JPushInfo jPushInfo = gson.fromJson(extras, JPushInfo.class);
                // Chooses between stacking screens on a live task and cold-starting the app
                // through its launcher activity.
                boolean appAlive = Util.isAppAlive(context, context.getPackageName());
                if(appAlive){
                    L.i(TAG, "the app process is alive");
                    Intent mainIntent=new  Intent(context,MainActivity.class);
                    // The receiver context is not an Activity, so NEW_TASK is needed to start one;
                    // CLEAR_TOP brings an existing MainActivity forward and removes screens above
                    // it.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Intent targetIntent=new  Intent();
                    // String.valueOf turns a null type into "null", so the switch never receives a
                    // null string, which would throw. Instead it falls to the default branch. For
                    // example, type "4" with id "A1" opens OrderDetailActivity with orderId "A1".
                    switch (String.valueOf(jPushInfo.getOpenObjType())){
                        case "1":
                            targetIntent.setClass(context,MessageActivity.class);
                            break;
                        case "2":
                            targetIntent.setClass(context,JpDetailActivity.class);
                            targetIntent.putExtra("carId",jPushInfo.getOpenObjId());
                            break;
                        case "3":
                            targetIntent.setClass(context,WebActivity.class);
                            // WebActivity receives a fixed type of 3, and the object id is passed
                            // as its value.
                            targetIntent.putExtra("type",3);
                            targetIntent.putExtra("value",jPushInfo.getOpenObjId());
                            break;
                        case "4":
                            targetIntent.setClass(context,OrderDetailActivity.class);
                            targetIntent.putExtra("orderId",jPushInfo.getOpenObjId());
                            break;
                        case "5":
                            targetIntent.setClass(context,XcjpListActivity.class);
                            targetIntent.putExtra("auctionId",jPushInfo.getOpenObjId());
                            break;
                        case "6":
                            targetIntent.setClass(context,SignedActivity.class);
                            break;
                        case "7":
                            targetIntent.setClass(context,RealnameAuthActivity.class);
                            break;
                        case "8":
                            targetIntent.setClass(context,DepositActivity.class);
                            break;
                        default:
                            // A missing or unknown type opens the main screen alone.
                            context.startActivity(mainIntent);
                            return;
                    }
                    // Both intents start together with MainActivity underneath, so going back from
                    // the target screen lands on the main screen.
                    context.startActivities(new Intent[]{mainIntent,targetIntent});
                }else {
                    L.i(TAG, "the app process is dead");
                    // In this branch the receiver does no routing; the launcher activity gets the
                    // whole JPushInfo under the key "jPushInfo" and acts on it.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    launchIntent.putExtra("jPushInfo",jPushInfo);
                    context.startActivity(launchIntent);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                L.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                L.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        }catch (Exception e){
            L.d(TAG,e.toString());
        }
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Typed getters are used for the two keys known to hold an int or a boolean; the extra
		// JSON is expanded one field per line; every other key is read as a string.
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
			    // An empty or missing extra is logged and skipped instead of being parsed.
			    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
			    	L.i(TAG, "This message has no Extra data");
			    	continue;
			    }
			    
			    try {
		            JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
		            Iterator<String> it =  json.keys();
		        
		            while (it.hasNext()) {
		            	String myKey = it.next();
		            	// Each line shows the outer bundle key along with one inner JSON key and
		            	// its value. optString yields an empty string for null values rather than
		            	// throwing.
		            	sb.append("\nkey:" + key + ", value: [" +
		            			myKey + " - " +json.optString(myKey) + "]");
		            }
			    } catch (JSONException e) {
			    	// Malformed JSON drops only the extra's lines; the loop goes on to the
			    	// remaining keys.
			    	L.e(TAG, "Get message extra JSON error!");
			    }
			
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	private void processCustomMessage(Context context, Bundle bundle) {

	}
}
