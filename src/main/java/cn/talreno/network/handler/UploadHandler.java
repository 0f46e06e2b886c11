/*
 * Uploads a local file by posting its path, an order number, a name and a suffix to a fixed path
 * through HttpPostRunnable with MSG_UPLOAD_FILE, then reports the reply to the listener. If the
 * file does not exist, either constructor returns after storing the listener, so no request is
 * sent and no callback ever follows. handleMessage first runs BaseHandler's handling for the
 * shared message codes, then handles the upload reply itself.
 */
package cn.talreno.network.handler;

import android.os.Bundle;
import android.os.Message;

import cn.talreno.network.NetApplication;
import cn.talreno.network.TSealNetworkListener;
import cn.talreno.network.util.HttpPostRunnable;
import cn.talreno.network.util.MyLog1;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class UploadHandler extends BaseHandler {
    /**
     * Passed as the request URL as it stands; unlike GetOssTokenHandler, it is not taken from the
     * application's URL settings.
     */
    private static String mPath = "/esign/rest/standard-sign!uploadFile";

    /**
     * Hides BaseHandler's TAG field, which holds the same simple class name.
     */
    private String TAG = getClass().getSimpleName();

    public UploadHandler(String filePath, String signId,TSealNetworkListener listener) {
        super(listener);

        Map<String, String> map = new HashMap<String, String>();

        map.put("myFile", filePath);

        map.put("orderNum", signId);

        File file = new File(filePath);

        if (!file.exists()) {
            return;
        }

        // Splits at the last dot: "Report.PDF" gives fileName "report" and suffix ".pdf", and
        // "a.tar.gz" gives "a.tar" and ".gz".
        int dot = file.getName().lastIndexOf(".");
        if (dot < 0) dot = file.getName().length();   // no extension: the whole name, no suffix
        String fileName = file.getName().substring(0, dot).toLowerCase();
        String ext = file.getName().substring(dot).toLowerCase();

        map.put("fileName", fileName);

        map.put("suffix", ext);

        mRunnable = new HttpPostRunnable(this, mPath, map, MSG_UPLOAD_FILE);

        postDelayed(mRunnable, 100);
    }

    /**
     * Takes the name and extension from the caller instead of the file name. A dot is added in
     * front of value, so "pdf" is sent as ".pdf", and neither part is lowercased.
     */
    public UploadHandler(String filePath, String key,String value,String signId,TSealNetworkListener listener) {
        super(listener);

        Map<String, String> map = new HashMap<String, String>();

        map.put("myFile", filePath);

        map.put("orderNum", signId);

        File file = new File(filePath);

        if (!file.exists()) {
            return;
        }

        map.put("fileName", key);

        map.put("suffix", "." + value);

        mRunnable = new HttpPostRunnable(this, mPath, map, MSG_UPLOAD_FILE);

        postDelayed(mRunnable, 100);
    }

    @Override
    public void handleMessage(Message msg) {
        // For MSG_HTTPS_ERROR the listener therefore gets BaseHandler's error object, and the log
        // line below runs as well.
        super.handleMessage(msg);
        String result;
        JSONObject jsonObj;
        Bundle b ;

        switch(msg.what){
            case MSG_UPLOAD_FILE:
                b = msg.getData();
                result = b.getString("result");

                try {
                    jsonObj = NBSJSONObjectInstrumentation.init(result);
                    // Upload replies are judged by retcode, not errCode. A reply without retcode,
                    // or a success without fileId, produces no callback at all.
                    if (jsonObj.has("retcode")) {
                        if (jsonObj.getInt("retcode") == 0) {
                            // The application is marked as logged in on any success, before the
                            // fileId check.
                            NetApplication.getInstance().setIsLogin(true);
                            if (jsonObj.has("fileId")) {
                                if (mListener != null) {
                                    mListener.onComplete(jsonObj);
                                }
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onError(jsonObj);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed, or a retcode that is not an integer, is only
                    // printed, and the listener hears nothing.
                    e.printStackTrace();
                }
                break;
            case MSG_HTTPS_ERROR:
                MyLog1.e(TAG, "上传文件出错");
                break;
        }
    }
}
