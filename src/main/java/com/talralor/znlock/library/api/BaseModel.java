/*
 * Base of the API models. Each instance takes the one lazily built Retrofit while its fields
 * initialise: OkHttp with AppInterceptor and 15 s connect / 30 s read timeouts, Gson conversion
 * and the RxJava2 async call adapter. getPresent keeps one instance per subclass, so that model's
 * mParams map is shared by everyone who uses it. A request fills mParams with addParams, turns it
 * into a JSON body with getJson, and is subscribed through toSubscribe.
 */
package com.talralor.znlock.library.api;

import com.google.gson.Gson;
import com.talralor.znlock.library.constant.LibraryConstants;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared Retrofit plumbing of the models: one Retrofit for all, one instance per model class,
 * and a request-parameter map per model.
 */
public abstract class BaseModel {
    /**
     * UTF-8 JSON media type used for every body built by getJson.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Guarded by the class lock that getPresent holds.
     */
    private static final Map<Class<?>, BaseModel> sModels = new HashMap<>();
    private static final Gson sGson = new Gson();
    /**
     * Built once by getRetrofit and reused by every model.
     */
    private static Retrofit sRetrofit;

    /**
     * Set before any subclass field initialiser runs.
     */
    protected Retrofit retrofit = getRetrofit();

    /**
     * Never cleared here, so keys from an earlier request stay until they are overwritten.
     */
    protected Map<String, String> mParams = new HashMap<>();

    /**
     * Synchronized so that two models created at the same time still share a single Retrofit.
     */
    private static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AppInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(LibraryConstants.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .build();
        }
        return sRetrofit;
    }

    /**
     * One instance per class, made through its no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    protected static synchronized <T extends BaseModel> T getPresent(Class<T> clazz) {
        BaseModel model = sModels.get(clazz);
        if (model == null) {
            try {
                // getDeclaredConstructor together with setAccessible lets a subclass keep its
                // constructor private, so that only getPresent creates it.
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                model = constructor.newInstance();
            } catch (Exception e) {
                // A missing no-argument constructor, or one that throws, reaches the caller as an
                // unchecked exception, and nothing is cached.
                throw new RuntimeException(e);
            }
            sModels.put(clazz, model);
        }
        return (T) model;
    }

    /**
     * Stored as text; a null value stays null (and is left out of the JSON body).
     */
    protected void addParams(String key, Object value) {
        // For example, an int 3 is stored as "3", so the JSON body carries it as a string.
        mParams.put(key, value == null ? null : String.valueOf(value));
    }

    protected void addParams(Map<String, String> params) {
        // Existing keys are overwritten by the values in params.
        mParams.putAll(params);
    }

    /**
     * mParams as a JSON body.
     */
    protected RequestBody getJson() {
        // Gson leaves null map values out by default, which is why a null parameter is absent from
        // the body.
        return getJson(sGson.toJson(mParams));
    }

    protected RequestBody getJson(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * The request is built here, with the parameters as they are now, and runs on OkHttp's own
     * threads; RxUtils.handleResult delivers its result on the main thread.
     */
    protected <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribe(observer);
    }
}
