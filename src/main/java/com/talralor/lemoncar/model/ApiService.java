package com.talralor.lemoncar.model;

import com.qiangxi.checkupdatelibrary.bean.CheckUpdateInfo;
import com.talralor.lemoncar.model.bean.AboutInfo;
import com.talralor.lemoncar.model.bean.AddressInfo;
import com.talralor.lemoncar.model.bean.AliPayBean;
import com.talralor.lemoncar.model.bean.AppSettingInfo;
import com.talralor.lemoncar.model.bean.BidCarInfo;
import com.talralor.lemoncar.model.bean.BidListInfo;
import com.talralor.lemoncar.model.bean.BidMaxInfo;
import com.talralor.lemoncar.model.bean.BidResultInfo;
import com.talralor.lemoncar.model.bean.CarBaseInfo;
import com.talralor.lemoncar.model.bean.CarBrandInfo;
import com.talralor.lemoncar.model.bean.CarDetailInfo;
import com.talralor.lemoncar.model.bean.CarLevelResult;
import com.talralor.lemoncar.model.bean.CarPhotoInfo;
import com.talralor.lemoncar.model.bean.CarServicePriceInfo;
import com.talralor.lemoncar.model.bean.CarShareInfo;
import com.talralor.lemoncar.model.bean.CbsInfo;
import com.talralor.lemoncar.model.bean.CbsStoreInfo;
import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.lemoncar.model.bean.CommonInfo;
import com.talralor.lemoncar.model.bean.CurrentInfo;
import com.talralor.lemoncar.model.bean.DrivingInfo;
import com.talralor.lemoncar.model.bean.EntrustInfo;
import com.talralor.lemoncar.model.bean.EvaluateResult;
import com.talralor.lemoncar.model.bean.FilterInfo;
import com.talralor.lemoncar.model.bean.HomeInfo;
import com.talralor.lemoncar.model.bean.InviteInfo;
import com.talralor.lemoncar.model.bean.LevelInfo;
import com.talralor.lemoncar.model.bean.LevelTagResult;
import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.lemoncar.model.bean.OCRVinInfo;
import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.lemoncar.model.bean.PhoneInfo;
import com.talralor.lemoncar.model.bean.ProcedureInfo;
import com.talralor.lemoncar.model.bean.QcReportInfo;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.model.bean.QuestionListInfo;
import com.talralor.lemoncar.model.bean.RollInfo;
import com.talralor.lemoncar.model.bean.StoreInfo;
import com.talralor.lemoncar.model.bean.TransferInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.model.bean.VersionInfo;
import com.talralor.lemoncar.model.bean.VinCheckInfo;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.lemoncar.model.bean.XcCarInfo;
import com.talralor.lemoncar.model.bean.XcjpFieldInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.znlock.library.api.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * 业务接口 (车辆、查博士、公共、评价、筛选、首页、订单)
 */
public interface ApiService {

    /**
     * 限时竞拍车辆列表
     */
    @POST("car/getXsCarList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<XsjpInfo>> getXsCarList(@Body RequestBody route);

    /**
     * 现场竞拍场次列表
     */
    @POST("car/getXcFieldList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<XcjpFieldInfo>> getXcFieldList(@Body RequestBody route);

    /**
     * 现场竞拍车辆列表
     */
    @POST("car/getXcCarList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<XcCarInfo>> getXcCarList(@Body RequestBody route);

    /**
     * 车辆详情
     */
    @POST("car/getCarDetailInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CarDetailInfo>> getCarDetailInfo(@Body RequestBody route);

    /**
     * 服务费列表
     */
    @POST("car/getCarServicePriceList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CarServicePriceInfo>> getCarServicePriceList(@Body RequestBody route);

    /**
     * 车辆基本信息
     */
    @POST("car/getCarBaseInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CarBaseInfo>> getCarBaseInfo(@Body RequestBody route);

    /**
     * 手续信息
     */
    @POST("car/getProcedureInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ProcedureInfo>> getProcedureInfo(@Body RequestBody route);

    /**
     * 检测报告
     */
    @POST("car/getQcReportInfo")
    @FormUrlEncoded
    Observable<BaseResponse<QcReportInfo>> getQcReportInfo(@FieldMap Map<String, String> params);

    /**
     * 关注列表
     */
    @POST("car/getFollowList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<XsjpInfo>> getFollowList(@Body RequestBody route);

    /**
     * 关注列表(筛选)
     */
    @POST("car/getFollowList2")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<XsjpInfo>> getFollowList2(@Body RequestBody route);

    /**
     * 浏览记录
     */
    @POST("car/getBrowseList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<XsjpInfo>> getBrowseList(@Body RequestBody route);

    /**
     * 参拍车辆
     */
    @POST("car/getXsBidCarList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BidCarInfo>> getXsBidCarList(@Body RequestBody route);

    /**
     * 门店车辆
     */
    @POST("car/getStoreCarList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<XsjpInfo>> getStoreCarList(@Body RequestBody route);

    /**
     * 门店信息
     */
    @POST("car/getStoreInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<StoreInfo>> getStoreInfo(@Body RequestBody route);

    /**
     * 委托出价状态
     */
    @POST("car/updateEntrustPriceStatus")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<EntrustInfo>> updateEntrustPriceStatus(@Body RequestBody route);

    /**
     * 委托出价信息
     */
    @POST("car/getEntrustInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<EntrustInfo>> getEntrustInfo(@Body RequestBody route);

    /**
     * 保存委托出价
     */
    @POST("car/saveEntrustPrice")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<EntrustInfo>> saveEntrustPrice(@Body RequestBody route);

    /**
     * 修改委托出价
     */
    @POST("car/updateEntrustPrice")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<EntrustInfo>> updateEntrustPrice(@Body RequestBody route);

    /**
     * 取消委托出价
     */
    @POST("car/deleteEntrustPrice")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<EntrustInfo>> deleteEntrustPrice(@Body RequestBody route);

    /**
     * 加价幅度
     */
    @POST("car/getBidPrice")
    Observable<BaseResponse<ArrayList<BidListInfo>>> getBidPrice();

    /**
     * 出价
     */
    @POST("car/saveBidPrice")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BidResultInfo>> saveBidPrice(@Body RequestBody route);

    /**
     * 最高价
     */
    @POST("car/getMaxPrice")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BidMaxInfo>> getMaxPrice(@Body RequestBody route);

    /**
     * 评级说明
     */
    @POST("car/getLevelInfo")
    Observable<BaseResponse<ArrayList<CarLevelResult>>> getLevelInfo();

    /**
     * 车辆分享信息
     */
    @POST("car/getShareInfo")
    @FormUrlEncoded
    Observable<BaseResponse<CarShareInfo>> getShareInfo(@FieldMap Map<String, String> params);

    /**
     * 场次分享信息
     */
    @POST("car/getFieldShareInfo")
    @FormUrlEncoded
    Observable<BaseResponse<InviteInfo>> getFieldShareInfo(@FieldMap Map<String, String> params);

    /**
     * 车辆图片
     */
    @POST("car/getCarPhotoByType")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ArrayList<CarPhotoInfo>>> getCarPhotoByType(@Body RequestBody route);


    /**
     * 查博士支付
     */
    @POST("cbs/payChaBoShi")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AliPayBean>> payChaBoShi(@Body RequestBody route);

    /**
     * 查博士记录
     */
    @POST("cbs/getChaBoShiList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ListResult<WxInfo>>> getChaBoShiList(@Body RequestBody route);

    /**
     * 查博士支付配置
     */
    @POST("cbs/getCbsPaymentConf")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CbsStoreInfo>> getCbsPaymentConf(@Body RequestBody route);

    /**
     * 查博士查询
     */
    @POST("cbs/cbsSearchVin")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CbsStoreInfo>> cbsSearchVin(@Body RequestBody route);

    /**
     * 按VIN查记录
     */
    @POST("cbs/getChaByVin")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ListResult<WxInfo>>> getChaByVin(@Body RequestBody route);

    /**
     * 校验VIN
     */
    @POST("cbs/cbsCheckVin")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<VinCheckInfo>> cbsCheckVin(@Body RequestBody route);

    /**
     * 查博士报告
     */
    @POST("cbs/getChaboshiLog")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CbsInfo>> getChaboshiLog(@Body RequestBody route);

    /**
     * 行驶证识别
     */
    @POST("cbs/ocrDrivingCard")
    @FormUrlEncoded
    Observable<BaseResponse<DrivingInfo.DrivingBean>> ocrDrivingCard(@FieldMap Map<String, String> params);


    /**
     * 协议
     */
    @POST("common/getAccordByCode")
    @FormUrlEncoded
    Observable<BaseResponse<AboutInfo>> getAccordByCode(@FieldMap Map<String, String> params);

    /**
     * 问题详情
     */
    @POST("common/getQuestionById")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<QuestionInfo>> getQuestionById(@Body RequestBody route);

    /**
     * 问题列表(按编码)
     */
    @POST("common/getQuestionByCode")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ArrayList<QuestionInfo>>> getQuestionByCode(@Body RequestBody route);

    /**
     * 邀请信息
     */
    @POST("common/getInviteInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<InviteInfo>> getInviteInfo(@Body RequestBody route);

    /**
     * 服务器时间
     */
    @POST("common/getServerCurrentTime")
    Observable<BaseResponse<CurrentInfo>> getServerCurrentTime();

    /**
     * 版本信息
     */
    @POST("common/getVersionInfo")
    Observable<BaseResponse<VersionInfo>> getVersionInfo();

    /**
     * 上传文件
     */
    @Multipart
    @POST("common/uploadFile")
    Observable<BaseResponse<UploadFileResult>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 省份列表
     */
    @POST("common/getProvinceList")
    Observable<BaseResponse<ArrayList<AddressInfo.ProvinceInfo>>> getProvinceList();

    /**
     * 城市列表
     */
    @POST("common/getCityListByPid")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<AddressInfo.CityInfo>>> getCityListByPid(@FieldMap Map<String, String> params);

    /**
     * 区县列表
     */
    @POST("common/getDistrictListByCid")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<AddressInfo.DistrictInfo>>> getDistrictListByCid(@FieldMap Map<String, String> params);

    /**
     * 保证金支付信息
     */
    @POST("common/getAliPayInfo")
    @FormUrlEncoded
    Observable<BaseResponse<AliPayBean>> getAliPayInfo(@FieldMap Map<String, String> params);

    /**
     * 检查更新
     */
    @POST("common/checkUpdate")
    Observable<BaseResponse<CheckUpdateInfo>> checkUpdate();

    /**
     * VIN识别
     */
    @POST("common/ocrVin")
    @FormUrlEncoded
    Observable<BaseResponse<OCRVinInfo>> ocrVin(@FieldMap Map<String, String> params);

    /**
     * 应用设置
     */
    @POST("common/getAppSettingInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AppSettingInfo>> getAppSettingInfo(@Body RequestBody route);


    /**
     * 评价等级
     */
    @POST("evaluate/getEvaluateLevelInfo")
    Observable<BaseResponse<List<LevelInfo>>> getEvaluateLevelInfo();

    /**
     * 评价标签
     */
    @POST("evaluate/getEvaluateTagInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<LevelTagResult>> getEvaluateTagInfo(@Body RequestBody route);

    /**
     * 提交评价
     */
    @POST("evaluate/addEvaluate")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<EvaluateResult>> addEvaluate(@Body RequestBody route);


    /**
     * 品牌
     */
    @POST("filter/getBrandList")
    Observable<BaseResponse<ArrayList<CarBrandInfo>>> getBrandList();

    /**
     * 状态
     */
    @POST("filter/getStatusList")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<FilterInfo>>> getStatusList(@FieldMap Map<String, String> params);

    /**
     * 评级
     */
    @POST("filter/getGradeList")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<FilterInfo>>> getGradeList(@FieldMap Map<String, String> params);

    /**
     * 车龄
     */
    @POST("filter/getAgeList")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<FilterInfo>>> getAgeList(@FieldMap Map<String, String> params);

    /**
     * 排序
     */
    @POST("filter/getSoftList")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<FilterInfo>>> getSoftList(@FieldMap Map<String, String> params);


    /**
     * 城市列表
     */
    @POST("home/getCityList")
    Observable<BaseResponse<ArrayList<CityInfo>>> getCityList();

    /**
     * 首页信息
     */
    @POST("home/getHomeInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<HomeInfo>> getHomeInfo(@Body RequestBody route);

    /**
     * 首页问题
     */
    @POST("home/getHomeQuestion")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ArrayList<QuestionInfo>>> getHomeQuestion(@Body RequestBody route);

    /**
     * 所有问题
     */
    @POST("home/getQuestion")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<QuestionListInfo>> getQuestion(@Body RequestBody route);

    /**
     * 消息列表
     */
    @POST("home/getMessage")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<MessageInfo>> getMessage(@Body RequestBody route);

    /**
     * 轮播/广播
     */
    @POST("home/getRollPage")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ArrayList<RollInfo>>> getRollPage(@Body RequestBody route);

    /**
     * 消息数量
     */
    @POST("home/getMessageCount")
    Observable<BaseResponse<MessageInfo>> getMessageCount();

    /**
     * 消息详情
     */
    @POST("home/getMessageDetail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<MessageInfo.MessageBean>> getMessageDetail(@Body RequestBody route);


    /**
     * 订单列表
     */
    @POST("order/getOrderList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<OrderInfo>> getOrderList(@Body RequestBody route);

    /**
     * 订单详情
     */
    @POST("order/getOrderDetail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<OrderInfo.OrderBean>> getOrderDetail(@Body RequestBody route);

    /**
     * 过户信息
     */
    @POST("order/getTransferInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<TransferInfo>> getTransferInfo(@Body RequestBody route);

    /**
     * 保存过户信息 (path: saveDetermine/savePlay/saveCarAutoTransfer/saveToStop/saveLiftBlock)
     */
    @POST("order/transfer/{path}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CommonInfo>> savePlay(@Path("path") String path, @Body RequestBody route);

    /**
     * 过户联系电话
     */
    @POST("order/getPhone")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<PhoneInfo>> getPhone(@Body RequestBody route);
}
