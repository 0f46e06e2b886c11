/*
 * Groups shared app requests: agreement and question text, invite and app settings, server time,
 * version and update checks, region lookups, payment info, file upload and VIN OCR.
 * Parameter-based methods reset mParams, add their keys and send either getJson() or the map
 * itself. The upload methods instead wrap one local file in a single multipart part named "file"
 * and pass only that part to ApiService.uploadFile. Methods that take an Observer subscribe it via
 * toSubscribe after RxUtils.handleResult(); methods that return Observable leave subscription to
 * the caller, so their request starts only then.
 */
package com.talralor.lemoncar.model;

import com.qiangxi.checkupdatelibrary.bean.CheckUpdateInfo;
import com.talralor.lemoncar.model.bean.AboutInfo;
import com.talralor.lemoncar.model.bean.AddressInfo;
import com.talralor.lemoncar.model.bean.AliPayBean;
import com.talralor.lemoncar.model.bean.AppSettingInfo;
import com.talralor.lemoncar.model.bean.CurrentInfo;
import com.talralor.lemoncar.model.bean.InviteInfo;
import com.talralor.lemoncar.model.bean.OCRVinInfo;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.model.bean.VersionInfo;
import com.talralor.znlock.library.api.BaseModel;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonModel extends BaseModel {
    private ApiService apiService;

    {
        apiService = retrofit.create(ApiService.class);
    }

    public static CommonModel getInstance() {
        return getPresent(CommonModel.class);
    }

    public void getAccordByCode(String code, Observer<AboutInfo> observer) {
        mParams.clear();
        addParams("code", code);
        // Passes the raw map, keyed by code, rather than a JSON body.
        toSubscribe(apiService.getAccordByCode(mParams)
                .compose(RxUtils.handleResult()), observer);
    }

    public void getQuestionById(String questionId, Observer<QuestionInfo> observer) {
        mParams.clear();
        addParams("questionId", questionId);
        toSubscribe(apiService.getQuestionById(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getQuestionByCode(String code, Observer<ArrayList<QuestionInfo>> observer) {
        mParams.clear();
        addParams("code", code);
        toSubscribe(apiService.getQuestionByCode(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * The endpoint is handed an empty JSON body, since no keys are added after the clear.
     */
    public void getInviteInfo(Observer<InviteInfo> observer) {
        mParams.clear();
        toSubscribe(apiService.getInviteInfo(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getServerCurrentTime(Observer<CurrentInfo> observer) {
        mParams.clear();
        toSubscribe(apiService.getServerCurrentTime()
                .compose(RxUtils.handleResult()), observer);
    }

    public void getVersionInfo(Observer<VersionInfo> observer) {
        mParams.clear();
        toSubscribe(apiService.getVersionInfo()
                .compose(RxUtils.handleResult()), observer);
    }

    public void uploadFile(String filePath, float quality, Observer<UploadFileResult> observer) {
        mParams.clear();
        addParams("quality", quality);
        File file = new File(filePath);
        // The file is not opened here. OkHttp reads it only when the request body is written, so a
        // missing or unreadable path surfaces as a request error at that point rather than at this
        // line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file" and carries the file's own name, for example "img.jpg"
        // for "/cache/img.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        toSubscribe(apiService.uploadFile(body)
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Same upload as the Observer form above, but it returns the composed Observable, so the file
     * is read only once the caller subscribes.
     */
    public Observable<UploadFileResult> uploadFile(String filePath, float quality) {
        mParams.clear();
        addParams("quality", quality);
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return apiService.uploadFile(body)
                .compose(RxUtils.handleResult());
    }

    public void getProvinceList(Observer<ArrayList<AddressInfo.ProvinceInfo>> observer) {
        mParams.clear();
        toSubscribe(apiService.getProvinceList()
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * getCityListByPid takes a provinceId and getDistrictListByCid a cityId; both send the int in
     * the raw map.
     */
    public void getCityListByPid(int provinceId, Observer<ArrayList<AddressInfo.CityInfo>> observer) {
        mParams.clear();
        addParams("provinceId", provinceId);
        toSubscribe(apiService.getCityListByPid(mParams)
                .compose(RxUtils.handleResult()), observer);
    }

    public void getDistrictListByCid(int cityId, Observer<ArrayList<AddressInfo.DistrictInfo>> observer) {
        mParams.clear();
        addParams("cityId", cityId);
        toSubscribe(apiService.getDistrictListByCid(mParams)
                .compose(RxUtils.handleResult()), observer);
    }

    public void getAliPayInfo(Observer<AliPayBean> observer) {
        mParams.clear();
        toSubscribe(apiService.getAliPayInfo(mParams)
                .compose(RxUtils.handleResult()), observer);
    }


    /**
     * Like getVersionInfo, this calls a parameterless endpoint, but it parses the reply into the
     * update library's CheckUpdateInfo bean.
     */
    public void checkUpdate(Observer<CheckUpdateInfo> observer) {
        mParams.clear();
        toSubscribe(apiService.checkUpdate()
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Builds the same single "file" part as the other upload methods and subscribes the given
     * Observer.
     */
    public void uploadFile(String cacheFilePath, Observer<UploadFileResult> observer) {
        mParams.clear();
        File file = new File(cacheFilePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        toSubscribe(apiService.uploadFile(body)
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Returns the composed Observable for the caller to subscribe; the image URL is sent in the
     * raw map.
     */
    public Observable<OCRVinInfo> ocrVin(String url) {
        mParams.clear();
        addParams("url", url);
        return apiService.ocrVin(mParams)
                .compose(RxUtils.handleResult());
    }

    public void getAppSettingInfo(String code, Observer<AppSettingInfo> observer) {
        mParams.clear();
        addParams("code", code);
        toSubscribe(apiService.getAppSettingInfo(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Sends the same request as the Observable form of uploadFile: the same part and the same
     * endpoint, under a separate method name.
     */
    public Observable<UploadFileResult> uploadFileSaveInfo(String filePath, float quality) {
        mParams.clear();
        addParams("quality", quality);
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return apiService.uploadFile(body)
                .compose(RxUtils.handleResult());
    }
}
