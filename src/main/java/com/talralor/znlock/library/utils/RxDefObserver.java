/*
 * Observer base whose callbacks do nothing except onError, which only logs through L, so with
 * L.isDebug false an error leaves no trace unless a subclass overrides it.
 */
package com.talralor.znlock.library.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with default bodies; subclasses override what they need.
 */
public class RxDefObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        L.e("RxDefObserver", "onError: " + e);
    }

    @Override
    public void onComplete() {
    }
}
