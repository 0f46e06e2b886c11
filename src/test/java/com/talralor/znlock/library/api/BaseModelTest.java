/*
 * Starts a local HTTP server whose /echo path either refuses the request or echoes it back, then
 * sends EchoModel requests to it from a Robolectric activity. EchoModel points BaseModel's
 * Retrofit at that server, builds a JSON body from mParams, and passes the call through
 * RxUtils.handleResult into toSubscribe. call() runs the main looper until the RxObserver stores
 * either the data or the error in outcome. The two tests then check the unwrapped string, or an
 * ApiException together with a toast.
 */
package com.talralor.znlock.library.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.talralor.znlock.library.R;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BasePresenter;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.utils.CacheUtils;
import com.talralor.znlock.library.utils.RxUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A request through BaseModel's Retrofit and RxUtils.handleResult to a local server: accepted
 * replies reach onSuccess unwrapped, refused ones reach the user as the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // Its own free port, so it cannot clash with the backend stand-in of other tests.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            Map<?, ?> body = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
            // Both replies say success true and differ only in resultCode, so the refusal the test
            // expects is told apart by resultCode alone. Example: name car, count 2 and header
            // u1_t1 give data "car2|u1_t1".
            String reply = "bad".equals(body.get("name"))
                    ? "{\"resultCode\":\"103\",\"resultMsg\":\"保证金不足\",\"success\":true}"
                    : "{\"resultCode\":\"200\",\"resultMsg\":\"ok\",\"success\":true,\"data\":\""
                    + body.get("name") + body.get("count") + "|" + exchange.getRequestHeaders().getFirst("authorization") + "\"}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The length is taken from the UTF-8 bytes, not the string, because the Chinese
            // message takes several bytes per character.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The trailing slash is needed: Retrofit rejects a base URL that does not end in "/", and
        // it resolves @POST("echo") against it to /echo.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    interface EchoService {
        @POST("echo")
        Observable<BaseResponse<String>> echo(@Body RequestBody body);
    }

    public static class EchoModel extends BaseModel {
        {
            // Runs after BaseModel's constructor has set retrofit, and before the service field
            // below, because initializers run in textual order; swapping them would build the
            // service against the old base URL.
            retrofit = retrofit.newBuilder().baseUrl(url).build();
        }

        private final EchoService service = retrofit.create(EchoService.class);

        void echo(String name, Observer<String> observer) {
            // Clears parameters left by an earlier echo on the same instance, so the body holds
            // only name and count.
            mParams.clear();
            addParams("name", name);
            addParams("count", 2);
            toSubscribe(service.echo(getJson()).compose(RxUtils.<String>handleResult()), observer);
        }
    }

    public static class TestActivity extends BaseActivity<BasePresenter> {
        @Override
        protected int getLayout() {
            return R.layout.lib_view_empty;
        }

        @Override
        protected void initListener() {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected BasePresenter createPresenter() {
            return null;
        }
    }

    /**
     * A one-element array lets the anonymous observer write the result; null means no answer yet.
     * JUnit makes a new test instance per method, so it starts empty each time.
     */
    private final Object[] outcome = new Object[1];

    private void call(String name) throws InterruptedException {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        BaseModel.getPresent(EchoModel.class).echo(name, new RxObserver<String>(activity) {
            @Override
            public void onSuccess(String s) {
                outcome[0] = s;
            }

            @Override
            public void onFailed(Throwable t) {
                outcome[0] = t;
            }
        });
        // Waits at most about 1000 × 5 ms. If nothing arrives, outcome stays null and the
        // assertions fail.
        for (int i = 0; i < 1000 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void acceptedReplyReachesOnSuccessUnwrapped() throws Exception {
        // The test expects these two values to reach the server joined as "u1_t1" in the
        // authorization header.
        CacheUtils.getInstance().put("User_Id", "u1");
        CacheUtils.getInstance().put("User_Token", "t1");
        call("car");
        assertEquals("car2|u1_t1", outcome[0]);
    }

    @Test
    public void refusedReplyShowsTheServerMessage() throws Exception {
        call("bad");
        assertEquals(ApiException.class, outcome[0].getClass());
        assertEquals("保证金不足", ShadowToast.getTextOfLatestToast());
    }
}
