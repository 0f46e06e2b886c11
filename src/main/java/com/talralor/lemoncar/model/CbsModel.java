/*
 * Issues the VIN-related requests of this model: a paid query, history listings, VIN check and
 * search, log lookup, and an OCR call on an image URL. Most methods reset mParams, add their keys,
 * send the getJson() body through ApiService, apply RxUtils.handleResult() and subscribe the
 * caller's Observer via toSubscribe. ocrDrivingCard instead returns the composed Observable and
 * sends the raw map.
 */
package com.talralor.lemoncar.model;

import com.talralor.lemoncar.App;
import com.talralor.lemoncar.model.bean.AliPayBean;
import com.talralor.lemoncar.model.bean.CbsInfo;
import com.talralor.lemoncar.model.bean.CbsStoreInfo;
import com.talralor.lemoncar.model.bean.DrivingInfo;
import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.VinCheckInfo;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.znlock.library.api.BaseModel;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CbsModel extends BaseModel {
    /**
     * Default page size field. getChaBoShiList sends its own count argument instead, because that
     * parameter hides this field inside the method.
     */
    private int count = 20;
    private ApiService apiService;

    {
        apiService = retrofit.create(ApiService.class);
    }

    public static CbsModel getInstance() {
        return getPresent(CbsModel.class);
    }

    /**
     * Starts the paid query. Edition is sent as an int, while the photo value and vehicleType are
     * sent as strings; the reply is parsed as AliPayBean.
     */
    public void payChaBoShi(String vin, int edition, String photo, String vehicleType, Observer<AliPayBean> observer) {
        mParams.clear();
        addParams("vin", vin);
        addParams("edition", edition);
        addParams("photo", photo);
        addParams("vehicleType", vehicleType);
        toSubscribe(apiService.payChaBoShi(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * The userId is read from App.getSavedUserId() on each call rather than passed in, and the
     * page size goes out under the key "limit"; for example, page 3 with count 20 sends page=3 and
     * limit=20.
     */
    public void getChaBoShiList(int page, int count, String vin, Observer<ListResult<WxInfo>> observer) {
        mParams.clear();
        addParams("userId", App.getSavedUserId());
        addParams("page", page);
        addParams("limit", count);
        addParams("vin", vin);
        toSubscribe(apiService.getChaBoShiList(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getCbsStoreDetail(Observer<CbsStoreInfo> observer) {
        mParams.clear();
        // Sends an empty JSON body to the getCbsPaymentConf endpoint and parses the reply as
        // CbsStoreInfo.
        toSubscribe(apiService.getCbsPaymentConf(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void cbsSearchVin(String logId, Observer<CbsStoreInfo> observer) {
        mParams.clear();
        addParams("logId", logId);
        toSubscribe(apiService.cbsSearchVin(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Page and limit are fixed at 1 and 10, so callers can only ever request that first block for
     * a VIN.
     */
    public void getChaByVin(String vin, Observer<ListResult<WxInfo>> observer) {
        mParams.clear();
        addParams("vin", vin);
        addParams("page", 1);
        addParams("limit", 10);
        toSubscribe(apiService.getChaByVin(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void cbsCheckVin(String vin, Observer<VinCheckInfo> observer) {
        mParams.clear();
        addParams("vin", vin);
        toSubscribe(apiService.cbsCheckVin(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getChaboshiLog(String logId, Observer<CbsInfo> observer) {
        mParams.clear();
        addParams("logId", logId);
        toSubscribe(apiService.getChaboshiLog(getJson())
                .compose(RxUtils.handleResult()), observer);
    }


    /**
     * Returns the request instead of subscribing, so the caller can chain it; nothing is sent
     * until it is subscribed. The URL goes out in the raw map.
     */
    public Observable<DrivingInfo.DrivingBean> ocrDrivingCard(String url) {
        mParams.clear();
        addParams("url", url);
        return apiService.ocrDrivingCard(mParams)
                .compose(RxUtils.handleResult());
    }

}
