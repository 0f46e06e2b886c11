/*
 * Wraps UMShareAPI for third-party login and ShareAction for web-link sharing, both bound to the
 * Activity passed to the constructor. A login method stores the caller's LoginCallBack in a field
 * and starts getPlatformInfo with the one umAuthListener. That listener forwards completion, error
 * or cancel to whatever callback is stored when the result arrives. share builds a UMWeb from
 * title, description, thumbnail and link, maps a SHARE_ code to a SHARE_MEDIA value and posts it
 * through start, whose listener only logs.
 */
package com.talralor.lemoncar.model;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * description：登录与分享辅助类
 */
public class ShareHelper {

    public static final String TAG = "ShareHelper";

    /**
     * Codes accepted by share: SHARE_WX (3) maps to SHARE_MEDIA.WEIXIN and SHARE_WC (4) to
     * WEIXIN_CIRCLE, and any other value shares nothing.
     */
    public static final int SHARE_QQ = 0x01;
    public static final int SHARE_QZ = 0x02;
    public static final int SHARE_WX = 0x03;
    public static final int SHARE_WC = 0x04;
    public static final int SHARE_WB = 0x05;

    public interface LoginCallBack {

        void onSuccess(Map<String, String> result);

        void onError(String errorMsg);

        void onCancel();

    }

    private Activity mActivity;
    /**
     * Holds only the latest login callback, so starting a second login before the first returns
     * sends the first result to the second callback.
     */
    private LoginCallBack callBack;

    public ShareHelper(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * qq 登录
     */
    public void qqLogin(LoginCallBack callBack) {
        this.callBack = callBack;
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.QQ, umAuthListener);
    }

    /**
     * sina 登录
     */
    public void sinaLogin(LoginCallBack callBack) {
        this.callBack = callBack;
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.SINA, umAuthListener);
    }

    /**
     * 微信 登录
     */
    public void weiXinLogin(LoginCallBack callBack) {
        this.callBack = callBack;
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * One listener for all three login methods; it reads callBack at result time, not at the time
     * the login was started.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i(TAG, "授权开始：" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            // With no stored callback the result is dropped and nothing is logged.
            if (callBack != null) {
                Log.i(TAG, "id：" + map.get("uid"));
                Log.i(TAG, "name：" + map.get("name"));
                Log.i(TAG, "gender：" + map.get("gender"));
                Log.i(TAG, "iconurl：" + map.get("iconurl"));
                callBack.onSuccess(map);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            // The toast is shown even when no callback is stored.
            Toast.makeText(mActivity, "授权失败", Toast.LENGTH_SHORT).show();
            if (callBack != null) {
                callBack.onError(throwable.toString());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            Toast.makeText(mActivity, "取消授权", Toast.LENGTH_SHORT).show();
            if (callBack != null) {
                callBack.onCancel();
            }
        }
    };


    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "分享开始" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d(TAG, "分享结果" + share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null) {
                Log.d(TAG, "分享错误:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.d(TAG, "分享取消" + share_media);
        }
    };

    /**
     * Returns null when the UMImage constructor throws, so share then sets a null thumbnail
     * instead of failing.
     */
    private UMImage imageData(String data) {
        UMImage image = null;
        try {
            image = new UMImage(mActivity, data);
        } catch (Exception e) {
        }
        return image;
    }

    /**
     * 分享网页链接
     *
     * @param title       标题
     * @param des         介绍
     * @param imageUrl    图片地址
     * @param url         分享链接
     * @param shareMethod 分享平台
     */
    public void share(String title, String des, String imageUrl, String url, int shareMethod) {
        //初始化UMWeb(这里传分享链接)
        UMWeb web = new UMWeb(url);
        //设置标题
        web.setTitle(title);
        //设置图片
        web.setThumb(imageData(imageUrl));
        //设置描述
        web.setDescription(des);
        //调用分享接口
        switch (shareMethod) {
            // Example: share(t, d, img, url, SHARE_QZ) posts to SHARE_MEDIA.QZONE; a shareMethod
            // of 6 matches no case, so nothing is shared although the UMWeb was already built.
            case SHARE_QQ:
                start(SHARE_MEDIA.QQ, web);
                break;
            case SHARE_QZ:
                start(SHARE_MEDIA.QZONE, web);
                break;
            case SHARE_WC:
                start(SHARE_MEDIA.WEIXIN_CIRCLE, web);
                break;
            case SHARE_WX:
                start(SHARE_MEDIA.WEIXIN, web);
                break;
            case SHARE_WB:
                start(SHARE_MEDIA.SINA, web);
                break;
        }
    }

    /**
     * A fresh ShareAction per call; its outcome reaches only umShareListener, which logs and does
     * not notify the caller.
     */
    private void start(SHARE_MEDIA platform, UMWeb web) {
        ShareAction shareAction = new ShareAction(mActivity);
        shareAction.setPlatform(platform);
        shareAction.withMedia(web);
        shareAction.setCallback(umShareListener);
        shareAction.share();
    }

}
