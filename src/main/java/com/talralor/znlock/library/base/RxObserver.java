/*
 * Reactive observer that ties one request to a BaseView. On start it shows the view's loading
 * dialog and hides it again on a value or an error. An error becomes a no-network toast, the
 * ApiException message, or a generic network-error text. Subclasses implement onSuccess and may
 * override onFailed.
 */
package com.talralor.znlock.library.base;

import android.util.Log;

import com.talralor.znlock.library.R;
import com.talralor.znlock.library.api.ApiException;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.NetworkUtils;
import com.talralor.znlock.library.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class RxObserver<T> extends DisposableObserver<T> {
    private BaseView mView;
    private String mMsg;
    private boolean isShowDialog;


    public RxObserver(BaseView view, boolean isShowDialog) {
        // Both short constructors use the loading string resource as the dialog text. The
        // one-argument form always shows the dialog.
        this(view, UIUtils.getString(R.string.api_loading), isShowDialog);
    }

    public RxObserver(BaseView view) {
        this(view, UIUtils.getString(R.string.api_loading), true);
    }

    public RxObserver(BaseView view, String msg, boolean isShowDialog) {
        mView = view;
        mMsg = msg;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onStart() {
        if (isNullView()) return;
        if (isShowDialog) mView.showLoading(mMsg);
    }

    @Override
    public void onNext(T t) {
        if (isNullView()) return;
        // The dialog is hidden on every item, so in a stream of several items it is already gone
        // after the first.
        if (isShowDialog) mView.hideLoading();
        L.i("数据：" + t);
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (isNullView()) return;
        if (isShowDialog) mView.hideLoading();
        // Connectivity is checked first, so with no network even an ApiException shows only the
        // no-network toast.
        if (!NetworkUtils.isConnected(UIUtils.getContext())) {
            mView.showNoNet();
        } else {
            if(e instanceof ApiException){
                mView.showError(e.getMessage());
            }else{
                mView.showError(UIUtils.getString(R.string.api_net_error));
            }
        }
        Log.e("ThreadName:", Thread.currentThread().getName());
        // Runs after the message is shown, and not at all when the view is gone, because the early
        // return above skips it.
        onFailed(e);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);

    public void onFailed(Throwable t) {
        L.i("okhttp:", "error:" + t.getMessage());
    }

    public boolean isNullView() {
        // When this is true, onStart, onNext and onError return at once, so neither onSuccess nor
        // onFailed is called.
        return mView == null || mView.isFinished();
    }
}
