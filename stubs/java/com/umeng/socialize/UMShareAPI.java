// Stand-in for Umeng U-Share's UMShareAPI. No share or sign-in service can be had here: a platform
// sign-in ends at once in the listener's onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    /**
     * The context is ignored here, while U-Share's get sets the SDK up with it.
     */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new IllegalStateException("no sign-in service for " + platform));
    }
}
