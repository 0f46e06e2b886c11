/*
 * Fetches the server's API info by posting the project id and secret as a JSON body to the
 * configured API-info url. The reply is parsed into an AppInfoBean and stored in SDKApplication
 * before the caller's listener hears onComplete, so the listener can already read it there. Cancel
 * and error go straight to the caller and leave the stored info as it was.
 */
package cn.talreno.esign.tsignsdk2.model;

import cn.talreno.esign.tsignsdk2.SDKApplication;
import cn.talreno.esign.tsignsdk2.bean.AppInfoBean;
import cn.talreno.network.NetApplication;
import cn.talreno.network.TSealNetworkListener;
import cn.talreno.network.handler.BaseHandler;
import cn.talreno.network.util.HttpPostRunnable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetAPIInfoModel {
    /** Asks the e-sign server for its API info with the project's id and secret, and keeps it in SDKApplication. */
    public static void getAPIInfo(final TSealNetworkListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("project_id", NetApplication.getInstance().getProjectId());
        data.put("project_secret", NetApplication.getInstance().getProjectSecret());
        BaseHandler handler = new BaseHandler(new TSealNetworkListener() {
            @Override
            public void onComplete(JSONObject info) {
                SDKApplication.getInstance().setAppInfo(new Gson().fromJson(info.toString(), AppInfoBean.class));
                listener.onComplete(info);
            }

            @Override
            public void onCancel(JSONObject data) {
                listener.onCancel(data);
            }

            @Override
            public void onError(JSONObject error) {
                listener.onError(error);
            }
        });
        // handler.post runs the runnable on the handler's looper, and HttpPostRunnable then starts
        // its own thread for the request, so this method returns at once.
        handler.post(new HttpPostRunnable(handler, NetApplication.getInstance().getUrlGetApiInfo(), data, BaseHandler.MSG_HTTPS_POST_MAP2JSON));
    }
}
