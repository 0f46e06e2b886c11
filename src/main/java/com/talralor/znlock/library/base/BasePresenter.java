/*
 * Lifecycle contract between a presenter and its BaseView: attach, resume, pause, detach.
 */
package com.talralor.znlock.library.base;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void resume();

    void pause();

    void detachView();
}
