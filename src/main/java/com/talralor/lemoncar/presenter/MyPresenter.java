/*
 * Backs the profile screen: it fetches user info, counts and invite info for MyView, and offers a
 * call to the customer-service line. getVersionInfo stores the line's number in the shared static
 * Constant.KeFu and then calls callPhone. callPhone confirms in a dialog before handing the number
 * to requestCallPhone. Once KeFu is set, callPhone can be used on its own without another request.
 */
package com.talralor.lemoncar.presenter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.InviteInfo;
import com.talralor.lemoncar.model.bean.NumInfo;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.model.bean.VersionInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.view.MyView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.CacheUtils;
import com.talralor.znlock.library.utils.UIUtils;

public class MyPresenter extends RxPresenter<MyView> {


    public MyPresenter(MyView view) {
        attachView(view);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        UserModel.getInstance().getUserInfo(new RxObserver<UserInfo>(mView, false) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                mView.userInfoSuccess(userInfo);
                // The view is updated before the profile is cached under "USER_INFO", the key
                // LoginPresenter also writes.
                CacheUtils.getInstance().put("USER_INFO", userInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.userInfoFailure();
            }
        });
    }

    /**
     * 获取我的数量列表
     */
    public void getNumber() {
        UserModel.getInstance().getMyNumber(new RxObserver<NumInfo>(mView, false) {
            @Override
            public void onSuccess(NumInfo numInfo) {
                mView.numberSuccess(numInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.numberFailure();
            }
        });
    }

    public void getInviteInfo() {
        // Unlike getUserInfo and getNumber, this uses RxObserver(mView) with no false argument and
        // no onFailed override.
        CommonModel.getInstance().getInviteInfo(new RxObserver<InviteInfo>(mView) {
            @Override
            public void onSuccess(InviteInfo info) {
                mView.inviteInfoSuccess(info);
            }
        });
    }

    /**
     * 获取客服热线
     */
    public void getVersionInfo() {
        CommonModel.getInstance().getVersionInfo(new RxObserver<VersionInfo>(mView) {
            @Override
            public void onSuccess(VersionInfo versionInfo) {
                // The number goes into a static field shared across the app, so it outlives this
                // presenter; a null tel leaves callPhone showing its no-number toast.
                Constant.KeFu = versionInfo.getTel();
                callPhone();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    public void callPhone() {
        // Only null counts as missing; an empty number still reaches the dialog.
        if (Constant.KeFu == null) {
            UIUtils.showToastShort("无客服电话！");
            return;
        }
        new AlertDialog.Builder(mView.getBaseActivity())
                .setMessage("是否拨打客服电话？" + Constant.KeFu)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Constant.KeFu is read again when the button is pressed, not when the
                        // dialog was built.
                        requestCallPhone(Constant.KeFu);
                    }
                }).setNegativeButton("取消", null)
                .show();
    }
}
