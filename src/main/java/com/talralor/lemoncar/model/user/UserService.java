/*
 * Declares, for Retrofit, the POST endpoints behind UserModel's account, profile, certification,
 * follow, deposit and signature calls. Each method maps to a path relative to the Retrofit base
 * URL and returns an RxJava Observable of BaseResponse<T>, which UserModel unwraps with
 * RxUtils.handleResult. Requests take one of three shapes: a JSON RequestBody with Content-Type
 * and Accept set to application/json, a form-encoded body built from a @FieldMap, or no body at
 * all. The Observables are cold: building one sends nothing, and each subscription issues its own
 * HTTP request.
 */
package com.talralor.lemoncar.model.user;

import com.talralor.lemoncar.model.bean.AuthInfo;
import com.talralor.lemoncar.model.bean.CommonInfo;
import com.talralor.lemoncar.model.bean.DepositInfo;
import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.bean.IdCardInfo;
import com.talralor.lemoncar.model.bean.NumInfo;
import com.talralor.lemoncar.model.bean.SignedInfo;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.znlock.library.api.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserService {
    /**
     * 短信验证码校验
     */
    @POST("user/check_mobile")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UserInfo>> checkMobile(@Body RequestBody route);

    /**
     * 密码登录
     */
    @POST("user/login_password")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> passwordLogin(
            @FieldMap Map<String, String> params);


    /**
     * 验证码登录
     */
    @POST("user/login_validate")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> codeLogin(
            @FieldMap Map<String, String> params);


    /**
     * 发送验证码
     */
    @POST("user/get_validate_code")
    @FormUrlEncoded
    Observable<BaseResponse<String>> sendCode(@FieldMap Map<String, String> params);


    /**
     * 注册
     */

    @POST("user/regist")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> register(
            @FieldMap Map<String, String> params);

    /**
     * 修改密码
     */

    @POST("user/update_password")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> updatePassword(
            @FieldMap Map<String, String> params);

    /**
     * 注销
     */
    @POST("user/logout")
    Observable<BaseResponse<String>> logout();



    /**
     * 获取用户详情
     */
    @POST("user/getUserInfoDetail")
    Observable<BaseResponse<UserInfo>> getUserDetail();

    /**
     * 完善资料
     */
    @POST("user/update_user") //传json
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UserInfo>> updateUser(@Body RequestBody route);

    /**
     * 头像修改
     */
    @POST("user/update_heaimg")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> updateUserAvatar(
            @FieldMap Map<String, String> params);

    /**
     * 获取我的参拍数
     * @return 我的参拍数
     */
    @POST("followBidScan/selectFollowBidScan")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NumInfo>> getMyNumber();

    /**
     * 获取认证信息
     * @return 认证信息
     */
    @POST("auth/getAuthInfoByUserId")
    @FormUrlEncoded
    Observable<BaseResponse<AuthInfo>> getAuthInfo(
            @FieldMap Map<String, String> params);
    /**
     * 保存认证信息
     */
    @POST("auth/saveAuthInfo") //传json
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CommonInfo>> saveAuthInfo(@Body RequestBody route);

    /**
     *  用户关注
     */
    @POST("carCustomerFollowAuto/insertCustomerCollection")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<FollowInfo>> collection(@Body RequestBody route);

    /**
     *  取消关注
     */
    @POST("carCustomerFollowAuto/deleteCustomerCollection")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<FollowInfo>> deleteCollection(@Body RequestBody route);

    /**
     * 获取保证金
     */
    @POST("carCustomerDeposit/getDepositAmount")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<DepositInfo>> getDeposit(@Body RequestBody route);

    /**
     * 获取要交的保证金
     */
    @POST("carCustomerDeposit/getDepositAmountByCustomerLevelId")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<DepositInfo>> getPayDeposit(@Body RequestBody route);


    /**
     * 获取签名信息
     * @return 信息
     */
    @POST("sign/getByCustomerId")
    Observable<BaseResponse<SignedInfo>> getSignedInfo();

    /**
     * 保存签名信息
     * @return 信息
     */
    @POST("sign/saveSignature")
    @FormUrlEncoded
    Observable<BaseResponse<SignedInfo>> saveSignedInfo(@FieldMap Map<String, String> params);

    /**
     * 获取身份证据信息
     * @return 信息
     */
    @FormUrlEncoded
    @POST("OCR/parseIdCardFace")
    Observable<BaseResponse<IdCardInfo>> parseIdCardFace(@FieldMap Map<String, String> params);

}
