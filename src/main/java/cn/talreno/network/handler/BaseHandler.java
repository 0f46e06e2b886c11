/*
 * An Android Handler that turns HTTPS result messages into listener callbacks. A success message
 * carries the response text under "result", which is parsed to JSON and sent to onComplete only
 * when errCode is 0. Every other outcome reaches onError as a JSON object. Subclasses reuse the
 * message codes, the listener and the mRunnable field for their own requests.
 */
package cn.talreno.network.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.talreno.network.TESealNetwork;
import cn.talreno.network.TSealNetworkListener;
import cn.talreno.network.util.androidCommonMaster.JSONUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class BaseHandler  extends Handler {
	protected final String TAG = getClass().getSimpleName();
	protected Runnable mRunnable;
	protected TSealNetworkListener mListener;
	public static final int MSG_HTTPS_SUCCESS = 1, MSG_HTTPS_ERROR = 101,
			MSG_HTTPS_POST_MAP2JSON = 102, MSG_HTTPS_POST_JSONObject = 106;
	public static final int MSG_HTTPS_GET = 104, MSG_HTTPS_PUT = 105,
			MSG_HTTPS_DELETE = 107, MSG_HTTPS_POST_MAP = 108;

	public static final int MSG_DOWN_PDF = 3, MSG_DOWN_PDF_FINISH = 2;
	public static final int MSG_UPLOAD_FILE = 7;

	public static final int ERR_CODE_100 = 100;
	private TESealNetwork mTeseal;

	public BaseHandler(TSealNetworkListener listener) {
		this.mListener = listener;
	}

	protected void ShowError(int errCode) {

	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		JSONObject jsonObj;
		Bundle b;
		switch (msg.what) {
			case MSG_HTTPS_SUCCESS:
				b = msg.getData();
				String str = b.getString("result");

				try {
					jsonObj = NBSJSONObjectInstrumentation.init(str);
					if (jsonObj.has("errCode")) {
						// Only an errCode of 0 reaches onComplete, and the break skips the onError
						// call below. A reply with no errCode at all is also passed to onError
						// unchanged.
						if (JSONUtils.getInt(jsonObj, "errCode", 100) == 0) {
							if (mListener != null) {
								mListener.onComplete(jsonObj);
							}
							break;
						}
						if (mListener != null) {
							mListener.onError(jsonObj);
						}
					} else {
						if (mListener != null) {
							mListener.onError(jsonObj);
						}
					}
				} catch (JSONException e) {
					// Text that cannot be parsed becomes a built error object with errCode -1 and
					// errShow false, so listeners always receive JSON, never an exception.
					if (mListener != null) {
						JSONObject o = new JSONObject();
						try {
							o.put("errCode", -1);
							o.put("msg", e.getMessage());
							o.put("errShow", false);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}

						mListener.onError(o);
					}
				}
				break;
			case MSG_HTTPS_ERROR:
				// Connection failures also get errCode -1, but with errShow true, whereas parse
				// failures set it false. Every callback here is skipped when mListener is null.
				if (mListener != null) {
					JSONObject o = new JSONObject();
					try {
						o.put("errCode", -1);
						o.put("msg", "服务器连接失败");
						o.put("errShow",true);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}

					mListener.onError(o);
				}
				break;
		}
	}
}
