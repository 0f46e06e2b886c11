/*
 * Operations a presenter may call on its view; isFinished lets it skip updates once the view can
 * no longer show them.
 */
package com.talralor.znlock.library.base;

/**
 * MVP view contract, implemented by BaseActivity and BaseFragment.
 */
public interface BaseView {

    BaseActivity getBaseActivity();

    void showLoading(String title);

    void hideLoading();

    void showError(String msg);

    void showNoNet();

    boolean isFinished();
}
