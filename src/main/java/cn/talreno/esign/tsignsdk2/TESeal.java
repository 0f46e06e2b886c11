/*
 * Entry point of the signing SDK. init stores the Context, the project credentials and the monitor
 * server URLs, and deletes cached signature images. quickToSign then records the caller, the
 * callback and the window mode on the shared singleton, fetches API info, and opens the dialog or
 * full-screen signing Activity. Those Activities and SDKResponse read the same state back through
 * getProcessData, getmCallback and getmCustom, so init must come first, and each quickToSign call
 * replaces the state left by the call before it.
 */
package cn.talreno.esign.tsignsdk2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.talreno.esign.tsignsdk2.bean.ProcessData;
import cn.talreno.esign.tsignsdk2.custom.Custom;
import cn.talreno.esign.tsignsdk2.enums.EnumServer;
import cn.talreno.esign.tsignsdk2.enums.EnumWindow;
import cn.talreno.esign.tsignsdk2.model.GetAPIInfoModel;
import cn.talreno.esign.tsignsdk2.util.PageChangeAnim;
import cn.talreno.esign.tsignsdk2.util.extend.Callback;
import cn.talreno.esign.tsignsdk2.view.Activity.QuickToSignDialogActivity;
import cn.talreno.esign.tsignsdk2.view.Activity.QuickToSignFullActivity;
import cn.talreno.network.NetApplication;
import cn.talreno.network.TSealNetworkListener;
import cn.talreno.network.util.MyLog1;
import cn.talreno.network.util.androidCommonMaster.StringUtils;

import java.io.File;

import org.json.JSONObject;

public class TESeal {
    /**
     * Every per-flow field below lives on this one object, so only one signing flow is tracked at
     * a time.
     */
    private static TESeal instance;
    private Context appContext;
    private SDKApplication sdkApplication;
    private EnumScene mScene;
    private Callback mCallback;
    private Activity mActivityContent;
    private ProcessData processData;
    private Custom mCustom;


    public Callback getmCallback() {
        return mCallback;
    }

    public Custom getmCustom() {
        return mCustom;
    }

    public void setmCustom(Custom mCustom) {
        this.mCustom = mCustom;
    }

    public Context getAppContext() {
        return appContext;
    }


    public SDKApplication getSdkApplication() {
        return sdkApplication;
    }


    public ProcessData getProcessData() {
        return processData;
    }

    /**
     * Double-checked creation under the class lock; the constructor sets nothing, so the fields
     * stay null until init and quickToSign fill them.
     */
    public static TESeal getInstance() {
        if (instance == null) {
            synchronized (TESeal.class) {
                if (instance == null) {
                    instance = new TESeal();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化操作
     *
     * @param myContext
     */
    public synchronized void init(Context myContext, String project_id, String project_secret, EnumServer eServer) {
        MyLog1.d("sdklog", "TESeal初始化成功" + "   project_id=" + project_id);
        // The check runs before any state is set, so a rejected call leaves the earlier Context
        // and credentials in place.
        if (StringUtils.isEmpty(project_id) || StringUtils.isEmpty(project_secret)) {
            throw new IllegalArgumentException("初始化e签宝sdk时project_id和project_secret不能为空");
        }
        // The Context is stored before SDKApplication is created, because SDKApplication's helpers
        // read it back through TESeal.getAppContext.
        instance.appContext = myContext;
        instance.sdkApplication = SDKApplication.getInstance();

        NetApplication.getInstance().setProjectId(project_id);
        NetApplication.getInstance().setProjectSecret(project_secret);

        // A null server choice falls back to the official server; the boolean that setServerPath
        // returns is not used.
        setServerPath(eServer == null ? EnumServer.official : eServer);

        clearImageCache();
    }

    /**
     * Points NetApplication's API-info and interface-version URLs at one of three monitor servers;
     * any other value changes nothing and returns false.
     */
    private static boolean setServerPath(EnumServer eServer) {
        if (eServer == EnumServer.official) {
            NetApplication.getInstance().setUrlGetApiInfo("https://monitor.example/tgmonitor/rest/app!getAPIInfo");
            NetApplication.getInstance().setUrlGetInterfaceVersion("https://monitor.example/tgmonitor/version/getInterfaceVersion");
        } else if (eServer == EnumServer.test) {
            NetApplication.getInstance().setUrlGetApiInfo("https://203.0.113.10:8080/tgmonitor/rest/app!getAPIInfo");
            NetApplication.getInstance().setUrlGetInterfaceVersion("https://203.0.113.10:8080/tgmonitor/version/getInterfaceVersion");
        } else if (eServer == EnumServer.simulation) {
            NetApplication.getInstance().setUrlGetApiInfo("https://sim-monitor.example:8080/tgmonitor/rest/app!getAPIInfo");
            NetApplication.getInstance().setUrlGetInterfaceVersion("https://sim-monitor.example:8080/tgmonitor/version/getInterfaceVersion");
        } else
            return false;
        return true;
    }

    /**
     * 快速签名，全屏显示
     *
     * @param activity   活动上下文
     * @param accountUid
     */
    public void quickToSign(Activity activity, String accountUid, final Callback callback) {
        quickToSign(activity, accountUid, EnumWindow.FullScreen, callback);
    }

    /**
     * @param activity
     * @param accountUid
     * @param windowOption 弹窗还是全屏
     * @param callback     拿到签名图片
     */
    public void quickToSign(Activity activity, String accountUid, EnumWindow windowOption, final Callback callback) {
        // A fresh ProcessData on every call, so the account and window mode from an earlier call
        // never carry over.
        instance.processData = new ProcessData();
        instance.mCallback = callback;
        instance.mScene = EnumScene.QuickToSign;
        instance.mActivityContent = activity;
        instance.processData.accountUid = accountUid;
        instance.processData.windowOption = windowOption;
        // The progress dialog is hidden on completion or on error, and the signing screen opens
        // only after API info has loaded.
        PageChangeAnim.showProgressDialog(mActivityContent, "初始化...", false);
        GetAPIInfoModel.getAPIInfo(new TSealNetworkListener() {
            @Override
            public void onComplete(JSONObject data) {
                PageChangeAnim.hideProgressDialog();
                sign();
            }

            @Override
            public void onCancel(JSONObject data) {
            }

            @Override
            public void onError(JSONObject error) {
                PageChangeAnim.hideProgressDialog();
                // Errors go straight to the callback passed to this method, not through
                // SDKResponse.
                callback.onError(error);
            }
        });
    }

    // 启动Activity
    private void sign() {
        // Only the QuickToSign scene with the Dialog or FullScreen option launches an Activity;
        // the fade transition is applied in every case.
        if (mScene == EnumScene.QuickToSign) {
            if (TESeal.getInstance().processData.windowOption == EnumWindow.Dialog) {
                Intent gotoActivity = new Intent(mActivityContent, QuickToSignDialogActivity.class);
                mActivityContent.startActivity(gotoActivity);
            } else if (TESeal.getInstance().processData.windowOption == EnumWindow.FullScreen) {
                Intent gotoActivity = new Intent(mActivityContent, QuickToSignFullActivity.class);
                mActivityContent.startActivity(gotoActivity);
            }
        }
        mActivityContent.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 每次初始化的时候，会删除图片，防止存放的图片占用磁盘空间
     */
    private static void clearImageCache() {
        // Only entries directly under the picture root are deleted; listFiles gives null when the
        // folder is missing, and any exception is swallowed, so init still finishes.
        try {
            String path = TgPictureUtil.getTSignPicRootPath();
            File filePath = new File(path);
            File[] files = filePath.listFiles();
            if (files != null)
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
        } catch (Exception e) {
        }
    }
}
