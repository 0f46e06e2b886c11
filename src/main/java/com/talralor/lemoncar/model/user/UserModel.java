/*
 * Turns account, profile, certification, follow, deposit and signature actions into UserService
 * requests and unwraps their replies. Each request method first clears the inherited mParams map,
 * then fills it with addParams. It hands either the map itself (form-encoded endpoints) or a body
 * from getJson (JSON endpoints) to the matching UserService call. Every reply goes through
 * RxUtils.handleResult to turn a BaseResponse into its typed payload. Methods taking an Observer
 * subscribe it at once through toSubscribe, while methods returning an Observable leave
 * subscription to the caller.
 */
package com.talralor.lemoncar.model.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.talralor.lemoncar.model.bean.AuthInfo;
import com.talralor.lemoncar.model.bean.CommonInfo;
import com.talralor.lemoncar.model.bean.DepositInfo;
import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.bean.IdCardInfo;
import com.talralor.lemoncar.model.bean.NumInfo;
import com.talralor.lemoncar.model.bean.SignedInfo;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.znlock.library.api.BaseModel;
import com.talralor.znlock.library.utils.RxUtils;
import com.talralor.znlock.library.utils.Util;

import io.reactivex.Observable;
import io.reactivex.Observer;

@NBSInstrumented
public class UserModel extends BaseModel {
    private UserService userService;
    /**
     * Obtains the instance from getPresent, keyed by UserModel.class, instead of calling the
     * constructor directly.
     */
    public static UserModel getInstance() {
        return getPresent(UserModel.class);
    }

    public UserModel() {
        // The inherited retrofit builds the UserService proxy once per UserModel; the relative
        // paths declared there resolve against that Retrofit's base URL.
        userService = retrofit.create(UserService.class);
    }

    public void checkMobile(String mobile, Observer<UserInfo> observer) {
        // mParams is a field that outlives each call, so clearing first matters. Without it, keys
        // such as "password" or "code" from an earlier login would be sent again with this check.
        mParams.clear();
        addParams("mobile", mobile);
        toSubscribe(userService.checkMobile(getJson())
                .compose(RxUtils.<UserInfo>handleResult()), observer);
    }

    /**
     * Hits the same endpoint as the Observer overload but also sends validateCode. The Observable
     * is returned unsubscribed, so no request goes out until the caller subscribes.
     */
    public Observable<UserInfo> checkMobile(String mobile, String validateCode) {
        mParams.clear();
        addParams("mobile", mobile);
        addParams("validateCode", validateCode);
        return userService.checkMobile(getJson())
                .compose(RxUtils.<UserInfo>handleResult());
    }
    public void passwordLogin(String username, String password, Observer<UserInfo> observer) {
        mParams.clear();
        addParams("username", username);
        // The password is sent only as its MD5 hash. When encodeMD5 yields null or an empty
        // string, the "password" key is left out entirely rather than sent blank.
        String encodeMD5 = Util.encodeMD5(password);
        if(!TextUtils.isEmpty(encodeMD5))
            addParams("password", encodeMD5);
        // This is a form-encoded endpoint, so the map itself is passed as the @FieldMap instead of
        // a JSON body.
        toSubscribe(userService.passwordLogin(mParams)
                .compose(RxUtils.<UserInfo>handleResult()), observer);
    }

    public void codeLogin(String username, String code, Observer<UserInfo> observer ) {
        mParams.clear();
        addParams("username", username);
        addParams("code", code);
        toSubscribe(userService.codeLogin(mParams)
                .compose(RxUtils.<UserInfo>handleResult()), observer);
    }
    /**
     * Same request as the Observer overload above, returned for the caller to compose and
     * subscribe.
     */
    public Observable<UserInfo> codeLogin(String username, String code) {
        mParams.clear();
        addParams("username", username);
        addParams("code", code);
        return userService.codeLogin(mParams)
                .compose(RxUtils.<UserInfo>handleResult());
    }
    public Observable<String> sendCode(String mobile, String type) {
        mParams.clear();
        addParams("mobile", mobile);
        addParams("type", type);
        return userService.sendCode(mParams)
                .compose(RxUtils.<String>handleResult());
    }

    public void sendCode(String mobile, String type, Observer<String> observer) {
        mParams.clear();
        addParams("mobile", mobile);
        addParams("type", type);
        toSubscribe(userService.sendCode(mParams)
                .compose(RxUtils.<String>handleResult()), observer);
    }

    public void register(String username, String code, String password, String name, Observer<UserInfo> observer) {
        mParams.clear();
        addParams("username", username);
        addParams("code", code);
        String encodeMD5 = Util.encodeMD5(password);
        if(!TextUtils.isEmpty(encodeMD5))
            addParams("password", encodeMD5);
        addParams("name", name);
        toSubscribe(userService.register(mParams)
                .compose(RxUtils.<UserInfo>handleResult()), observer);
    }

    /**
     * Follows the same hashing rule as passwordLogin: if the hash comes back empty, the request
     * carries only username and code.
     */
    public void updatePassword(String username, String code, String password, Observer<UserInfo> observer) {
        mParams.clear();
        addParams("username", username);
        addParams("code", code);
        String encodeMD5 = Util.encodeMD5(password);
        if(!TextUtils.isEmpty(encodeMD5))
            addParams("password", encodeMD5);
        toSubscribe(userService.updatePassword(mParams)
                .compose(RxUtils.<UserInfo>handleResult()), observer);
    }

    /**
     * The endpoint takes no arguments, so mParams is neither cleared nor read; getUserInfo below
     * works the same way.
     */
    public void logout(Observer<String> observer) {
        toSubscribe(userService.logout()
                .compose(RxUtils.<String>handleResult()), observer);
    }

    public void getUserInfo(Observer<UserInfo> observer ) {
        toSubscribe(userService.getUserDetail()
                .compose(RxUtils.<UserInfo>handleResult()), observer);
    }

    public Observable<UserInfo> updateUserInfo(UserInfo info) {
        mParams.clear();
        // The whole UserInfo is serialized with Gson and becomes the JSON body. mParams is cleared
        // but never filled for this request.
        Gson gson = new Gson();
        String json =  NBSGsonInstrumentation.toJson(gson, info);
        return userService.updateUser(getJson(json))
                .compose(RxUtils.<UserInfo>handleResult());
    }

    /**
     * The overload is chosen by argument type: a String updates only the avatar through the form
     * endpoint, while a UserInfo goes to the JSON update_user endpoint.
     */
    public Observable<UserInfo> updateUserInfo(String headImg) {
        mParams.clear();
        addParams("headImg", headImg);
        return userService.updateUserAvatar(mParams)
                .compose(RxUtils.<UserInfo>handleResult());
    }

    public void getMyNumber(Observer<NumInfo> observer ) {
        toSubscribe(userService.getMyNumber()
                .compose(RxUtils.<NumInfo>handleResult()), observer);
    }

    public void saveAuthInfo(AuthInfo authInfo, Observer<CommonInfo> observer ) {
        mParams.clear();
        Gson gson = new Gson();
        String json =  NBSGsonInstrumentation.toJson(gson, authInfo);
        toSubscribe(userService.saveAuthInfo(getJson(json))
                .compose(RxUtils.<CommonInfo>handleResult()), observer);
    }

    public void getAuthInfo(Observer<AuthInfo> observer) {
        mParams.clear();
        // Sends an empty form map; no user identifier is passed from here.
        toSubscribe(userService.getAuthInfo(mParams)
                .compose(RxUtils.<AuthInfo>handleResult()), observer);
    }

    public void collection(String autoId, Observer<FollowInfo> observer ) {
        // When checkLogin() returns true, the method returns before any request is built, and the
        // observer receives no callbacks at all, not even onError.
        if (com.talralor.lemoncar.utils.Util.checkLogin()) return;
        mParams.clear();
        addParams("autoId", autoId);
        toSubscribe(userService.collection(getJson())
                .compose(RxUtils.<FollowInfo>handleResult()), observer);
    }
    public void deleteCollection(String autoId, Observer<FollowInfo> observer ) {
        // Uses the same early return as collection. Both send autoId as JSON and differ only in
        // endpoint.
        if (com.talralor.lemoncar.utils.Util.checkLogin()) return;
        mParams.clear();
        addParams("autoId", autoId);
        toSubscribe(userService.deleteCollection(getJson())
                .compose(RxUtils.<FollowInfo>handleResult()), observer);
    }

    public void getDeposit(Observer<DepositInfo> observer) {
        mParams.clear();
        // mParams was just cleared, so the JSON body from getJson() carries no caller-supplied
        // fields.
        toSubscribe(userService.getDeposit(getJson())
                .compose(RxUtils.<DepositInfo>handleResult()), observer);
    }

    public void getPayDeposit(String customerLevelId, Observer<DepositInfo> observer) {
        mParams.clear();
        addParams("customerLevelId", customerLevelId);
        toSubscribe(userService.getPayDeposit(getJson())
                .compose(RxUtils.<DepositInfo>handleResult()), observer);
    }

    public void getSignedInfo(Observer<SignedInfo> observer ) {
        mParams.clear();
        // Clears mParams even though getSignedInfo takes no arguments; the request sends no fields
        // from here.
        toSubscribe(userService.getSignedInfo()
                .compose(RxUtils.<SignedInfo>handleResult()), observer);
    }

    public Observable<SignedInfo> saveSignedInfo(String signatureImg) {
        mParams.clear();
        // The signature image value is sent as a single form field; the saved record comes back as
        // SignedInfo once the caller subscribes.
        addParams("signatureImg", signatureImg);
        return userService.saveSignedInfo(mParams)
                .compose(RxUtils.<SignedInfo>handleResult());
    }

    public Observable<IdCardInfo> parseIdCardFace(String url) {
        mParams.clear();
        // Sends the given url as a form field to the OCR endpoint; the parsed card details arrive
        // as IdCardInfo after subscription.
        addParams("url", url);
        return userService.parseIdCardFace(mParams)
                .compose(RxUtils.<IdCardInfo>handleResult());
    }
}
