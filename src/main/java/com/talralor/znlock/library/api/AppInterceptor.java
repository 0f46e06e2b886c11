/*
 * OkHttp interceptor that rebuilds every outgoing request with identity headers read from
 * CacheUtils. Any existing authorization header is removed and replaced by the cached user id and
 * token joined with an underscore. The app id, the current time in milliseconds and a fixed
 * version string are then added.
 */
package com.talralor.znlock.library.api;

import com.talralor.znlock.library.utils.CacheUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppInterceptor implements Interceptor {
    private final static String AUTHORIZATION = "authorization";
    private final static String APPID = "appid";
    private final static String TIMESTAMP = "timestamp";


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Both values are read again on each request, so a change to the cached login is used by
        // the next call without rebuilding the client.
        String token = CacheUtils.getInstance().getString("User_Token");
        String userId = CacheUtils.getInstance().getString("User_Id");
        return chain.proceed(originalRequest.newBuilder().removeHeader(AUTHORIZATION)
                .addHeader(AUTHORIZATION, userId + "_" + token)
                .addHeader(APPID, "YOUR_APP_ID")
                .addHeader(TIMESTAMP, String.valueOf(System.currentTimeMillis()))
                .addHeader("version", "2.0")
                .build());
    }
}
