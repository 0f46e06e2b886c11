package com.talralor.lemoncar.model;

import android.os.Looper;

import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.stub.StubServer;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BaseView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.utils.CacheUtils;

import java.util.function.Consumer;

import io.reactivex.Observer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs model calls against the backend stand-in and waits (idling the paused main looper) for the
 * RxObserver's answer: the result, or the message the view was told to show.
 */
public class ServerCalls implements BaseView {
    private static final Object NONE = new Object();
    public String error;

    public static ServerCalls start() {
        StubServer.reset();
        return new ServerCalls();
    }

    @SuppressWarnings("unchecked")
    public <T> T ok(Consumer<Observer<T>> call) {
        Object r = run(call);
        if (r instanceof Throwable) throw new AssertionError("failed: " + error, (Throwable) r);
        return (T) r;
    }

    /** The message shown for a refused call. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public String fails(Consumer<Observer> call) {
        if (!(run((Consumer) call) instanceof Throwable)) throw new AssertionError("did not fail");
        return error;
    }

    private <T> Object run(Consumer<Observer<T>> call) {
        final Object[] out = new Object[1];
        error = null;
        call.accept(new RxObserver<T>(this, false) {
            @Override
            public void onSuccess(T t) {
                out[0] = t == null ? NONE : t;
            }

            @Override
            public void onFailed(Throwable t) {
                out[0] = t;
            }
        });
        for (int i = 0; i < 2000 && out[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (out[0] == null) throw new AssertionError("no answer from the stand-in");
        return out[0] == NONE ? null : out[0];
    }

    /** Logs in by password and keeps the session the way LoginPresenter does. */
    public UserInfo login(String mobile, String password) {
        UserInfo u = ok(o -> UserModel.getInstance().passwordLogin(mobile, password, o));
        Constant.saveUser(u.getUserId(), u.getToken());
        UserInfo detail = ok(o -> UserModel.getInstance().getUserInfo(o));
        CacheUtils.getInstance().put("USER_INFO", detail);
        return detail;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        error = msg;
    }

    @Override
    public void showNoNet() {
        error = "no net";
    }

    @Override
    public boolean isFinished() {
        return false;
    }
}
