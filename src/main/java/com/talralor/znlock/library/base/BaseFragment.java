/*
 * Base of the app's MVP fragments. onAttach keeps the host as both Context and Activity, and
 * onCreateView inflates the subclass layout. onViewCreated binds ButterKnife fields, reads
 * arguments and creates the presenter once before calling the hooks. onDestroyView unbinds and
 * clears mRootView, which isFinished checks. The BaseView loading and error calls are forwarded to
 * the hosting BaseActivity when there is one.
 */
package com.talralor.znlock.library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment counterpart of BaseActivity: inflates getLayoutId into mRootView, binds views and
 * creates the presenter, then runs initView, initData and initListener in that order.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    protected T mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    protected View mRootView;
    /**
     * Read again on every onViewCreated.
     */
    protected Bundle args;
    private Unbinder mUnBinder;

    /**
     * Creates clazz through its no-argument constructor and sets args on it.
     */
    public static BaseFragment newInstance(Class<?> clazz, Bundle args) {
        try {
            // Class.newInstance needs an accessible no-argument constructor; a missing or
            // inaccessible one becomes a RuntimeException.
            BaseFragment fragment = (BaseFragment) clazz.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws ClassCastException if the context is not an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before the hooks, so the bound fields are set when initView runs.
        mUnBinder = ButterKnife.bind(this, view);
        args = getArguments();
        // The fragment object outlives a recreated view, so only the first onViewCreated creates
        // the presenter.
        if (mPresenter == null)
            mPresenter = createPresenter();
        initView();
        initData();
        initListener();
    }

    protected void initView() {

    }

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onViewCreated never ran.
        if (mUnBinder != null) mUnBinder.unbind();
        mRootView = null;
    }

    /**
     * mPresenter stays set, so subclasses may still use it after super.onDestroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Null once the fragment is detached; the cast throws if the host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    @Override
    public void showLoading(String title) {
        if (getBaseActivity() != null) getBaseActivity().showLoading(title);
    }

    @Override
    public void hideLoading() {
        if (getBaseActivity() != null) getBaseActivity().hideLoading();
    }

    @Override
    public void showError(String msg) {
        if (getBaseActivity() != null) getBaseActivity().showError(msg);
    }

    @Override
    public void showNoNet() {
        if (getBaseActivity() != null) getBaseActivity().showNoNet();
    }

    /**
     * True once the view is gone or the host is finishing, so late results touch no unbound view.
     */
    @Override
    public boolean isFinished() {
        return mRootView == null || getActivity() == null || getActivity().isFinishing();
    }
}
