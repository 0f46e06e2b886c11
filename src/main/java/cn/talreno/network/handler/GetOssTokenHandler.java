/*
 * Requests a token by posting the content to the configured token URL, and lets a caller block in
 * getToken until the reply is handled. The constructor posts an HttpPostRunnable with
 * MSG_HTTPS_POST_MAP2JSON on this handler after 100 ms. The reply comes back to handleMessage,
 * which stores osstoken on success and sets mAnswered, which releases the polling loop in
 * getToken.
 */
package cn.talreno.network.handler;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import cn.talreno.network.NetApplication;
import cn.talreno.network.TSealNetworkListener;
import cn.talreno.network.util.HttpPostRunnable;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class GetOssTokenHandler extends BaseHandler {
	private String mToken = null;
	/**
	 * Volatile so that the write made in handleMessage on the looper thread is seen by another
	 * thread polling in getToken.
	 */
	private volatile boolean mAnswered = false;

    public GetOssTokenHandler(String content, String signature, String catalog, TSealNetworkListener listener) {
        super(listener);

        String strUrl = NetApplication.getInstance().getAllUrlInfo().urlGetOssToken;

        Map<String, String> rawData = new HashMap<String, String>();
        rawData.put("content", content);

        mRunnable = new HttpPostRunnable(this, strUrl, rawData, MSG_HTTPS_POST_MAP2JSON);

        postDelayed(mRunnable, 100);
    }

    /** Waits for the server's answer (unless called on this handler's own thread, which delivers it): its token, or null. */
    public String getToken() {
    	
    	try {
			// Polls once a second, so a reply can be noticed up to a second late. On the handler's
			// own looper thread the loop is skipped, since waiting there would block the reply
			// from being handled, and the token returned may still be null.
			while (!mAnswered && Looper.myLooper() != getLooper()) {
				Thread.sleep(1000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    	
    	return mToken;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_HTTPS_SUCCESS:
                Bundle b = msg.getData();
                String str = b.getString("result");

                try {
                    JSONObject jsonObj = NBSJSONObjectInstrumentation.init(str);

                    if ( jsonObj.has("errCode")) {
                        // getInt throws JSONException for a non-numeric errCode. In that case,
                        // unlike BaseHandler, only the stack trace is printed and no listener is
                        // called.
                        if (jsonObj.getInt("errCode") == 0) {
                            if (mListener != null) {
                                mListener.onComplete(jsonObj);
                            }

                            // A success reply without osstoken leaves mToken null, which getToken
                            // then returns.
                            if (jsonObj.has("osstoken")) {
                                mToken = jsonObj.getString("osstoken");
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onError(jsonObj);
                            }
                        }
                    } else {
                        if (mListener != null) {
                            mListener.onError(jsonObj);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MSG_HTTPS_ERROR:
                super.handleMessage(msg);
                break;
        }
        // Set after every message, errors included, so any reply ends the wait in getToken.
        mAnswered = true;
    }

}
