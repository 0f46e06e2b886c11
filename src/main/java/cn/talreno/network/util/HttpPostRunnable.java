/*
 * Every run starts a new thread, so the runnable can be posted to a handler's looper without
 * blocking it, and all requests share one OkHttpClient and its connection pool. The reply message
 * carries MSG_HTTPS_SUCCESS for plain posts and MSG_UPLOAD_FILE itself for uploads, which lets the
 * handler tell the two apart. A non-2xx status or an IOException leaves the message as
 * MSG_HTTPS_ERROR with no data.
 */
package cn.talreno.network.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.talreno.network.NetApplication;
import cn.talreno.network.handler.BaseHandler;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * HTTP worker of the SDK's handlers: posts the data off the main thread (as JSON to a full url, or
 * for MSG_UPLOAD_FILE as a multipart upload of "myFile" to a path on the host) and answers the
 * handler with the reply body under "result", or MSG_HTTPS_ERROR.
 */
public class HttpPostRunnable implements Runnable {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler;
    private final String url;
    private final Map<String, String> data;
    private final int type;

    public HttpPostRunnable(Handler handler, String url, Map<String, String> data, int type) {
        this.handler = handler;
        this.url = url;
        this.data = data;
        this.type = type;
    }

    @Override
    public void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendMessage(request());
            }
        }).start();
    }

    private Message request() {
        Message msg = handler.obtainMessage(BaseHandler.MSG_HTTPS_ERROR);
        Request.Builder req = new Request.Builder();
        // For uploads, data must hold myFile as a local file path; that file is sent as
        // application/octet-stream under its own file name.
        if (type == BaseHandler.MSG_UPLOAD_FILE) {
            File file = new File(data.get("myFile"));
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("myFile", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            for (Map.Entry<String, String> e : data.entrySet()) {
                if (!"myFile".equals(e.getKey())) body.addFormDataPart(e.getKey(), e.getValue());
            }
            // Only uploads put the host in front, so upload urls are paths while JSON urls must be
            // complete.
            req.url(NetApplication.getInstance().getHostIp() + url).post(body.build());
        } else {
            // new JSONObject(map) turns each entry into a string field, e.g. project_id=p becomes
            // {"project_id":"p"}.
            req.url(url).post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new JSONObject(data).toString()));
        }
        // try-with-resources closes the response and its body whatever the status.
        try (Response response = CLIENT.newCall(req.build()).execute()) {
            if (response.isSuccessful()) {
                msg.what = type == BaseHandler.MSG_UPLOAD_FILE ? type : BaseHandler.MSG_HTTPS_SUCCESS;
                Bundle b = new Bundle();
                // The body is read into a string here, on the worker thread, before the response
                // closes.
                b.putString("result", response.body().string());
                msg.setData(b);
            }
        } catch (IOException e) {
            MyLog1.e("HttpPostRunnable", url, e);
        }
        return msg;
    }
}
