/*
 * Base presenter with empty resume and pause. It stores the attached view until detachView and
 * adds a helper that requests CALL_PHONE through RxPermissions, then starts a call intent when the
 * permission is granted.
 */
package com.talralor.znlock.library.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.talralor.znlock.library.utils.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Base presenter: holds the view between attachView and detachView.
 */
public abstract class RxPresenter<V extends BaseView> implements BasePresenter<V> {
    /**
     * Null before attachView and after detachView; callbacks that arrive later must check it, as
     * requestCallPhone does.
     */
    protected V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Places the call once CALL_PHONE is granted; the caller has already asked the user.
     */
    protected void requestCallPhone(final String phone) {
        // mView must be attached at the time of the call, because getBaseActivity is read
        // immediately to build RxPermissions.
        new RxPermissions(mView.getBaseActivity()).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // The view may be detached by the time the answer arrives, and a null view then
                // falls through to the denied toast.
                if (granted && mView != null) {
                    mView.getBaseActivity().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                } else {
                    UIUtils.showToastShort("拨打电话权限被拒绝！");
                }
            }
        });
    }
}
