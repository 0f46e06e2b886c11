/*
 * Supplies RxJava transformers for network calls. handleResult unwraps a BaseResponse into its
 * data or into an error, io_main only moves delivery to the main thread, and disposable ends a
 * subscription that is still live. handleResult's own Observable forwards every upstream event by
 * hand, so an observer sees at most one terminal event and nothing after it, even when a reply is
 * refused mid-stream.
 */
package com.talralor.znlock.library.utils;

import com.talralor.znlock.library.api.ApiException;
import com.talralor.znlock.library.api.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RxUtils {

    /**
     * Builds the request when subscribed (it runs on OkHttp's threads) and hands on the reply's
     * data on the main thread when BaseResponse.checkResponse() accepts it; otherwise fails with
     * ApiException(server message).
     * Null data is handed on as null (callers check for it), so nothing may queue after this.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                // hide(): the observer below hands its Disposable on as is, so a fusing downstream
                // (flatMap) must not see observeOn's queue, or it polls past this unwrapping.
                final Observable<BaseResponse<T>> source = upstream
                        .observeOn(AndroidSchedulers.mainThread()).hide();
                return new Observable<T>() {
                    @Override
                    protected void subscribeActual(final Observer<? super T> observer) {
                        source.subscribe(new Observer<BaseResponse<T>>() {
                            // Kept so that fail() can stop the upstream before reporting;
                            // onSubscribe hands this same Disposable to the downstream.
                            private Disposable upstream;
                            // Set by the first terminal event; any later onNext, onError or
                            // onComplete is dropped. After observeOn every call arrives on the
                            // main thread, so a plain field is used.
                            private boolean done;

                            @Override
                            public void onSubscribe(Disposable d) {
                                upstream = d;
                                observer.onSubscribe(d);
                            }

                            @Override
                            public void onNext(BaseResponse<T> response) {
                                if (done) return;
                                boolean ok;
                                // A checkResponse that throws ends the stream with that throwable,
                                // the same way a refused reply does.
                                try {
                                    ok = response.checkResponse();
                                } catch (Throwable e) {
                                    fail(e);
                                    return;
                                }
                                // Example: an accepted reply with data d gives onNext(d); a
                                // refused reply with msg "m" disposes the upstream and gives
                                // onError(ApiException("m")), and a later upstream onComplete is
                                // ignored because done is set.
                                if (ok) observer.onNext(response.getData());
                                else fail(new ApiException(response.getMsg()));
                            }

                            private void fail(Throwable e) {
                                // Disposing first stops further replies from reaching onNext
                                // before onError marks the stream done.
                                upstream.dispose();
                                onError(e);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (done) return;
                                done = true;
                                observer.onError(e);
                            }

                            @Override
                            public void onComplete() {
                                if (done) return;
                                done = true;
                                observer.onComplete();
                            }
                        });
                    }
                };
            }
        };
    }

    /**
     * Results on the main thread; a request is still built when subscribed and runs on OkHttp's threads.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Only changes the delivery thread; unlike handleResult it passes values and
                // errors through unchanged.
                return upstream.observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static void disposable(Disposable d) {
        // Accepts null and skips a Disposable that is already disposed, so any teardown path can
        // call it.
        if (d != null && !d.isDisposed()) d.dispose();
    }
}
