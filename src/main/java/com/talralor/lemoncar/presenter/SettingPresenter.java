/*
 * Runs the settings screen: fetching version info, logging out, and checking for an app update.
 * getVersionInfo copies the service phone number from the response into the static Constant.KeFu
 * before passing the info to the view. logout tells the view and clears local state before calling
 * the server, and the server reply only affects event logging, so the local logout happens
 * whatever the call returns. checkUpdate checks the remote version code with Util.checkUpdate and
 * then shows either a download dialog or a toast.
 */
package com.talralor.lemoncar.presenter;

import com.qiangxi.checkupdatelibrary.bean.CheckUpdateInfo;
import com.qiangxi.checkupdatelibrary.dialog.UpdateDialog;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.jpush.JPushUtil;
import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.VersionInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.SettingView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.CacheUtils;
import com.talralor.znlock.library.utils.LogEventsManager;
import com.talralor.znlock.library.utils.UIUtils;

public class SettingPresenter extends RxPresenter<SettingView> {

    public SettingPresenter(SettingView view) {
        attachView(view);
    }

    public void getVersionInfo() {
        CommonModel.getInstance().getVersionInfo(new RxObserver<VersionInfo>(mView) {
            @Override
            public void onSuccess(VersionInfo result) {
                // A shared static, so other screens reading Constant.KeFu see this value only
                // after this call succeeds.
                Constant.KeFu = result.getTel();
                mView.versionSuccess(result);
            }
        });
    }

    public void logout() {

        // The view is told of success before any network call, so the screen does not wait for the
        // server.
        mView.logoutSuccess();
        //删除别名
        JPushUtil.deleteAlias();
        //清除本地用户数据
        logoutUserInfo();

        UserModel.getInstance().logout(new RxObserver<String>(mView) {
            @Override
            public void onSuccess(String result) {
                // Only a successful server logout records the log-out event; on failure the base
                // observer handles the error, and the local data is already removed.
                LogEventsManager.getInstance().logOut();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    /**
     * Removes the three cache keys holding the user id, the token and the stored profile, so code
     * reading them afterwards finds nothing.
     */
    private void logoutUserInfo() {
        CacheUtils.getInstance().remove("User_Id");
        CacheUtils.getInstance().remove("User_Token");
        CacheUtils.getInstance().remove("USER_INFO");
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        CommonModel.getInstance().checkUpdate(new RxObserver<CheckUpdateInfo>(mView) {

            @Override
            public void onSuccess(CheckUpdateInfo checkUpdateInfo) {
                // A null response, or a version code that Util.checkUpdate rejects, falls through
                // to the toast branch, so the user gets a reply either way.
                if (checkUpdateInfo != null && Util.checkUpdate(mView.getBaseActivity(), checkUpdateInfo.getNewAppVersionCode())) {
                    // The dialog can be dismissed unless getIsForceUpdate() returns 1. Both the
                    // file name and the download title include the new version code.
                    new UpdateDialog(mView.getBaseActivity())
                            .setAppSize(checkUpdateInfo.getNewAppSize())
                            //下载Apk的链接
                            .setDownloadUrl(checkUpdateInfo.getNewAppUrl())
                            //Apk发布的时间
                            .setReleaseTime(checkUpdateInfo.getNewAppReleaseTime())
                            //title
                            .setTitle("发现新版本")
                            //设置版本号
                            .setVersionName(checkUpdateInfo.getNewAppVersionCode())
                            //更新的内容
                            .setUpdateDesc(checkUpdateInfo.getNewAppUpdateDesc())
                            //Apk的名字
                            .setFileName("柠檬竞价" + checkUpdateInfo.getNewAppVersionCode() + ".apk")
                            //APK的路径
                            .setFilePath(UpdateDialog.getDownloadApkPath())
                            //是否显示下载进度条
                            .setShowProgress(true)
                            //是否可取消
                            .setIsCancel(checkUpdateInfo.getIsForceUpdate() != 1)
                            //设置dialog的icon
                            .setIconResId(R.mipmap.app_logo)
                            //下载时显示的名称
                            .setAppName("柠檬竞价" + checkUpdateInfo.getNewAppVersionCode() + "更新下载中...")
                            .show();
                } else {
                    // Also shown when the response was null, not only when the versions match.
                    UIUtils.showToastShort("已是最新版本");
                }
            }
        });
    }
}
