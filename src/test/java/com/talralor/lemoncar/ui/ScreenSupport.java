/*
 * Shared helpers for the Robolectric screen tests. fresh resets StubServer and the ButterKnife
 * click gate. loginFresh builds on fresh by logging in through UserModel and saving the result the
 * way the app does. ok turns an asynchronous model call into a plain return value by spinning
 * waitUntil. stored reaches into StubServer by reflection, so a test can edit the seeded data
 * before it opens a screen. Everything drives the main looper by hand, so callers must set up data
 * before opening the screen that loads it.
 */
package com.talralor.lemoncar.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.stub.StubServer;
import com.talralor.znlock.library.utils.CacheUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Helpers of the screen tests: a fresh backend stand-in, a login through UserModel, waiting on the main looper. */
final class ScreenSupport {
    private ScreenSupport() {
    }

    /** Fresh stand-in state, logged out. */
    static void fresh() {
        try {
            // ButterKnife's debounce flag is static: a click an earlier test left unfinished must not swallow ours.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Runs after the flag reset, so each test starts from the seed data with no session.
        StubServer.reset();
    }

    /** Fresh stand-in state, logged in as the given seeded user (the way LoginPresenter saves it). */
    static void loginFresh(String mobile, String password) {
        fresh();
        UserInfo user = ok(o -> UserModel.getInstance().passwordLogin(mobile, password, o));
        Constant.saveUser(user.getUserId(), user.getToken());
        CacheUtils.getInstance().put(Constant.USER_INFO, user);
    }

    /** The stand-in's in-memory data (the seed and what requests saved), for a test to change. */
    static JsonObject stored() {
        // Reads StubServer's private store field and then the store's db field by reflection; the
        // returned JsonObject is what later requests answer from, so the field names must match
        // StubServer's.
        Object store = ReflectionHelpers.getField(StubServer.ensureStarted(), "store");
        return ReflectionHelpers.getField(store, "db");
    }

    /** Runs a model call against the stand-in and waits for its answer; a refusal fails the test. */
    @SuppressWarnings("unchecked")
    static <T> T ok(Consumer<Observer<T>> call) {
        // One-element arrays let the anonymous observer hand results to this method; an error
        // overwrites any value, so the instanceof check below tells failure from success.
        Object[] answer = new Object[1];
        boolean[] done = new boolean[1];
        call.accept(new DisposableObserver<T>() {
            @Override
            public void onNext(T t) {
                answer[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                answer[0] = e;
                done[0] = true;
            }

            @Override
            public void onComplete() {
                // A call that completes without onNext ends with a null answer, which ok returns
                // as is.
                done[0] = true;
            }
        });
        // Waiting on done rather than on answer lets a null result still end the wait.
        waitUntil(() -> done[0]);
        if (answer[0] instanceof Throwable) throw new AssertionError((Throwable) answer[0]);
        return (T) answer[0];
    }

    /** Runs the main looper until the condition holds (at most about 10 s). */
    static void waitUntil(BooleanSupplier condition) {
        // The condition is tested before each pass, so an already-true condition costs no idle;
        // otherwise each pass drains the main looper and sleeps 5 ms so background threads can
        // answer.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle and check after the loop, so work posted during the last sleep is seen
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The rows of a list's adapter. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View list) {
        // Works only for lists whose adapter is a BaseQuickAdapter; any other adapter makes this
        // cast throw.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /** Taps a list's row once it is laid out. */
    static void clickRow(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        // Scrolling first lets a row beyond the visible ones get a bound view holder; the wait
        // lets the looper lay it out.
        waitUntil(() -> ((RecyclerView) list).findViewHolderForAdapterPosition(position) != null);
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
