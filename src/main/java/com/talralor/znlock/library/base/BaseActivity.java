/*
 * Base activity that runs a fixed setup sequence and forwards lifecycle events to a presenter and
 * to analytics. onCreate inflates the subclass layout, binds views and registers with
 * ActivityCollector. It then calls initIntent, createPresenter, initView, initData and
 * initListener in that order. As a BaseView it lets RxObserver drive its loading dialog, error
 * toasts and no-network toast. onResume also schedules a rules popup that is shown only while a
 * static flag in BaseApplication is set.
 */
package com.talralor.znlock.library.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.talralor.znlock.library.R;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.UIUtils;
import com.talralor.znlock.library.view.BidRulesPopup;
import com.talralor.znlock.library.view.SimpleLoadDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected T mPresenter;
    protected Activity mContext;
    /**
     * Taken from the runtime subclass, so each screen logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();
    protected ImmersionBar mImmersionBar;
    protected View mRootView;
    private Unbinder mUnBinder;

    public SimpleLoadDialog getDialog() {
        return mDialog;
    }

    /**
     * Created on the first showLoading call and reused after that. It is public, so it can be
     * reached directly as well as through getDialog.
     */
    public SimpleLoadDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        println("onCreate");
        mImmersionBar = ImmersionBar.with(this);
        // Status bar styling runs only on API 21 and above. Below that, mImmersionBar is still
        // created and is destroyed in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.status_bar_white).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    .statusBarDarkFont(true, 0.2f).init();
        }
        // Inflated with no parent and kept in mRootView, which showPopup uses as the anchor for
        // the rules popup.
        mRootView = LayoutInflater.from(this).inflate(getLayout(), null);
        setContentView(mRootView);
        // Must follow setContentView, because ButterKnife looks up views in the content view that
        // is already set.
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        ActivityCollector.addActivity(this);
        // Runs before createPresenter and initView, so mPresenter and the subclass's views are not
        // yet set up here.
        initIntent(savedInstanceState);
        // A presenter that is already set, for example by a subclass field initializer, is kept
        // and not replaced.
        if (mPresenter == null)
            mPresenter = createPresenter();
        // initData and initListener run after initView, so they can rely on the views being
        // prepared.
        initView();
        initData();
        initListener();
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * 初始化View
     */
    protected void initView() {

    }

    /**
     * init View Listener
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * init Presenter
     */
    protected abstract T createPresenter();

    /**
     * Lets code that only holds a BaseView reach the concrete activity.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    protected void initIntent(Bundle savedInstanceState) {

    }


    @Override
    protected void onStart() {
        super.onStart();
        println("onStart");
    }

    /**
     * 获取 activity 布局 id
     */
    protected abstract int getLayout();

    @Override
    protected void onResume() {
        super.onResume();
        println("onResume");
        // The presenter hooks are null-checked because createPresenter may return null.
        if (mPresenter != null)
            mPresenter.resume();
        MobclickAgent.onResume(this);
        // Posted 500 ms later on BaseApplication's main-looper handler, so showPopup runs on the
        // UI thread after onResume has returned.
        BaseApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showPopup();
            }
        }, 500);

    }

    protected void showPopup() {
        // The static flag is shared by every BaseActivity and cleared after one showing, so only
        // the first activity resumed after it is set shows the popup.
        if (BaseApplication.isShowBidRule) {
            BidRulesPopup bidRulesPopup = new BidRulesPopup(this);
            bidRulesPopup.setBidRulesPopupListener(new BidRulesPopup.BidRulesPopupListener() {
                @Override
                public void onClick() {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.ui.activity.WebActivity");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.putExtra("type", 1);
                    intent.putExtra("value", "2");
                    startActivity(intent);
                }
            });
            bidRulesPopup.showAtCenterPopup(mRootView);
            BaseApplication.isShowBidRule = false;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        println("onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        println("onPause");
        if (mPresenter != null)
            mPresenter.pause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        println("onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        println("onDestroy");
        // Detaches the presenter, unbinds views and removes this activity from ActivityCollector.
        // mUnBinder is set in onCreate, so it is non-null here once onCreate has completed.
        if (mPresenter != null)
            mPresenter.detachView();

        mUnBinder.unbind();
        ActivityCollector.removeActivity(this);
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    protected void println(String msg) {
        L.e(TAG, msg);
    }

    @Override
    public void showLoading(String title) {
        // Built once, with an empty cancel callback, and reused by later calls.
        if (mDialog == null) {
            mDialog = new SimpleLoadDialog(this, new SimpleLoadDialog.ProgressCancelListener() {
                @Override
                public void onCancelProgress() {

                }
            }, true);
        }
        // A null title still creates the dialog but shows nothing. RxObserver passes the loading
        // string, so its calls do show the dialog.
        if (title == null) return;
        // Skipped while the activity is finishing, so no dialog is shown on a window that is being
        // torn down.
        if (!this.isFinishing()) {
            mDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never been called.
        if (mDialog != null) mDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        UIUtils.showToastLong(msg);
    }

    @Override
    public void showNoNet() {
        UIUtils.showToastLong(R.string.api_net_disable);
    }

    @Override
    public boolean isFinished() {
        return this.isFinishing();
    }

    /**
     * 点击空白收起键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        // Only the initial touch-down hides the keyboard, and only when a focused view with a
        // window token exists. The event is still passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && manager != null && getCurrentFocus().getWindowToken() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏Fragment
     */
    protected void hideFragment(Fragment fragment) {
        if (fragment == null) return;
        // Uses commit, so like any fragment transaction it must run before the activity saves its
        // state.
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    /**
     * 显示Fragment 常用于tap手动显示和隐藏Fragment.
     */
    protected void showFragment(Fragment fragment) {
        if (fragment == null) return;
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /**
     * 初始化Fragment
     *
     * @param container 父容器id
     * @param fragment  子Fragment实例
     * @param tag       子Fragment的TAG
     */
    protected void addFragment(int container, Fragment fragment, String tag) {
        if (fragment == null)
            if (findViewById(container) != null) return;
        getSupportFragmentManager().beginTransaction().add(container, fragment, tag).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request code 200 reruns initData so the screen
        // reloads with fresh data.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 200) {
            //登录成功返回刷新
            L.i(TAG, "登录成功返回刷新！");
            initData();
        }
    }


    /**
     * The left label goes on the negative button and the right label on the positive one. The
     * shown dialog is returned so the caller can dismiss it.
     */
    protected AlertDialog showDialog(String content, String btnLeftName, DialogInterface.OnClickListener listenerLeft, String btnRightTxt, DialogInterface.OnClickListener listenerRight) {
        return new AlertDialog.Builder(this).setMessage(content).setNegativeButton(btnLeftName, listenerLeft).setPositiveButton(btnRightTxt,
                listenerRight).show();
    }

    /**
     * Same as the previous overload but with a title, and the dialog is not returned.
     */
    protected void showDialog(String title, String content, String btnLeftName, DialogInterface.OnClickListener listenerLeft, String btnRightTxt, DialogInterface.OnClickListener listenerRight) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(content).setNegativeButton(btnLeftName,
                listenerLeft).setPositiveButton(btnRightTxt, listenerRight);

        builder.show();

    }


}
