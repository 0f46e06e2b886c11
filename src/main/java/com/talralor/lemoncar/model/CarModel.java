/*
 * Wraps the car-listing, detail, follow, entrust, bidding and photo endpoints of ApiService in
 * callback-style methods. Each method clears the inherited mParams map, adds its own keys, then
 * passes either getJson() or the map itself to the matching ApiService call. It runs the reply
 * through RxUtils.handleResult() and hands the caller's Observer to toSubscribe. Because mParams
 * is an instance field that every method reuses, the clear-then-fill sequence has to stay at the
 * top of each method, or keys from an earlier request would be sent again. Paged lists send the
 * caller's page number with a fixed page size.
 */
package com.talralor.lemoncar.model;

import android.text.TextUtils;

import com.talralor.lemoncar.model.bean.BidCarInfo;
import com.talralor.lemoncar.model.bean.BidListInfo;
import com.talralor.lemoncar.model.bean.BidMaxInfo;
import com.talralor.lemoncar.model.bean.BidResultInfo;
import com.talralor.lemoncar.model.bean.CarBaseInfo;
import com.talralor.lemoncar.model.bean.CarDetailInfo;
import com.talralor.lemoncar.model.bean.CarLevelResult;
import com.talralor.lemoncar.model.bean.CarPhotoInfo;
import com.talralor.lemoncar.model.bean.CarServicePriceInfo;
import com.talralor.lemoncar.model.bean.CarShareInfo;
import com.talralor.lemoncar.model.bean.EntrustInfo;
import com.talralor.lemoncar.model.bean.InviteInfo;
import com.talralor.lemoncar.model.bean.ProcedureInfo;
import com.talralor.lemoncar.model.bean.QcReportInfo;
import com.talralor.lemoncar.model.bean.StoreInfo;
import com.talralor.lemoncar.model.bean.XcCarInfo;
import com.talralor.lemoncar.model.bean.XcjpFieldInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.znlock.library.api.BaseModel;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Map;

public class CarModel extends BaseModel {
    /**
     * Retrofit proxy for every endpoint below, created once per instance from the inherited
     * retrofit.
     */
    private ApiService apiService;
    /**
     * Page size sent under the key "count" by each paged request in this class.
     */
    private int count = 20;

    {
        // An instance initializer runs after the BaseModel constructor and before any use of the
        // object, so retrofit must already be set by then for this create call to succeed.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Obtains the instance through the inherited getPresent factory, keyed by this class.
     */
    public static CarModel getInstance() {
        return getPresent(CarModel.class);
    }

    /**
     * Filter entries are added first and page/count after them, so the paging keys are always the
     * last ones added; the parameters go out as the getJson() body.
     */
    public void getXsCarList(int page, Map<String, String> filterParams, Observer<XsjpInfo> observer) {
        mParams.clear();
        addParams(filterParams);
        addParams("page", page);
        addParams("count", count);
        toSubscribe(apiService.getXsCarList(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Unlike the other lists, this one is narrowed only by the regionIds string, which is sent
     * exactly as given.
     */
    public void getXcFieldList(int page, String regionIds, Observer<XcjpFieldInfo> observer) {
        mParams.clear();
        addParams("regionIds", regionIds);
        addParams("page", page);
        addParams("count", count);
        toSubscribe(apiService.getXcFieldList(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getXcCarList(int page, Map<String, String> filterParams, Observer<XcCarInfo> observer) {
        mParams.clear();
        addParams(filterParams);
        addParams("page", page);
        addParams("count", count);
        toSubscribe(apiService.getXcCarList(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getCarDetailInfo(String carId, String auctionId, Observer<CarDetailInfo> observer) {
        mParams.clear();
        addParams("carId", carId);
        // A null or empty auctionId is turned into "", so the key is always sent with a string
        // value; for example, null becomes "".
        addParams("auctionId", TextUtils.isEmpty(auctionId) ? "" : auctionId);
        toSubscribe(apiService.getCarDetailInfo(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getCarServicePriceList(String carId, String carType, Observer<CarServicePriceInfo> observer) {
        mParams.clear();
        addParams("carId", carId);
        addParams("carType", carType);
        toSubscribe(apiService.getCarServicePriceList(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getCarBaseInfo(String carId, Observer<CarBaseInfo> observer) {
        mParams.clear();
        addParams("carId", carId);
        toSubscribe(apiService.getCarBaseInfo(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getProcedureInfo(String carId, Observer<ProcedureInfo> observer) {
        mParams.clear();
        addParams("carId", carId);
        toSubscribe(apiService.getProcedureInfo(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getQcReportInfo(String autoId, Observer<QcReportInfo> observer) {
        mParams.clear();
        addParams("autoId", autoId);
        // This endpoint takes the raw parameter map rather than the getJson() body, and it
        // identifies the car by autoId instead of carId.
        toSubscribe(apiService.getQcReportInfo(mParams)
                .compose(RxUtils.handleResult()), observer);
    }

    public void getFollowList(int page, String auctionType, Observer<XsjpInfo> observer) {
        mParams.clear();
        addParams("auctionType", auctionType);
        addParams("page", page);
        addParams("count", count);
        toSubscribe(apiService.getFollowList(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Filter-based overload: it always sends auctionType 1 after the caller's filters and calls
     * the separate getFollowList2 endpoint, while the string-typed overload above calls
     * getFollowList.
     */
    public void getFollowList(int page, Map<String, String> filterParams, Observer<XsjpInfo> observer) {
        mParams.clear();
        addParams(filterParams);
        addParams("auctionType", 1);
        addParams("page", page);
        addParams("count", count);
        toSubscribe(apiService.getFollowList2(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getBrowseList(int page, String auctionType, Observer<XsjpInfo> observer) {
        mParams.clear();
        addParams("page", page);
        addParams("count", count);
        addParams("auctionType", auctionType);
        toSubscribe(apiService.getBrowseList(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getBidCarList(String auctionType, int status, int page, Observer<BidCarInfo> observer) {
        mParams.clear();
        addParams("auctionType", auctionType);
        addParams("count", count);
        addParams("page", page);
        // Status is optional. A value of zero or below leaves the key out, so status 0 requests
        // the list with no status filter, while status 2 adds status=2.
        if (status > 0)
            addParams("status", status);
        toSubscribe(apiService.getXsBidCarList(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getStoreCarList(int page, Map<String, String> filterParams, Observer<XsjpInfo> observer) {
        mParams.clear();
        addParams(filterParams);
        addParams("page", page);
        addParams("count", count);
        toSubscribe(apiService.getStoreCarList(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getStoreInfo(String serviceNetworkId, Observer<StoreInfo> observer) {
        mParams.clear();
        addParams("serviceNetworkId", serviceNetworkId);
        toSubscribe(apiService.getStoreInfo(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * The autoId argument is sent under the carId key, as in saveEntrustPrice and
     * updateEntrustPrice; status is sent as the given int.
     */
    public void updateEntrustPriceStatus(String autoId, int status, Observer<EntrustInfo> observer) {
        mParams.clear();
        addParams("carId", autoId);
        addParams("status", status);
        toSubscribe(apiService.updateEntrustPriceStatus(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getEntrustInfo(String carId, Observer<EntrustInfo> observer) {
        mParams.clear();
        addParams("carId", carId);
        toSubscribe(apiService.getEntrustInfo(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Sends the same carId/entrustPrice payload as updateEntrustPrice; the two differ only in
     * which ApiService endpoint receives it. The price stays a string.
     */
    public void saveEntrustPrice(String autoId, String price, Observer<EntrustInfo> observer) {
        mParams.clear();
        addParams("carId", autoId);
        addParams("entrustPrice", price);
        toSubscribe(apiService.saveEntrustPrice(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void updateEntrustPrice(String autoId, String price, Observer<EntrustInfo> observer) {
        mParams.clear();
        addParams("carId", autoId);
        addParams("entrustPrice", price);
        toSubscribe(apiService.updateEntrustPrice(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void deleteEntrustPrice(String carId, Observer<EntrustInfo> observer) {
        mParams.clear();
        addParams("carId", carId);
        toSubscribe(apiService.deleteEntrustPrice(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Takes no parameters, so mParams is neither cleared nor read here.
     */
    public void getBidPriceList(Observer<ArrayList<BidListInfo>> observer) {
        toSubscribe(apiService.getBidPrice()
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Sends bidPrice and addPrice as ints, together with the car id taken from autoId under the
     * key carId.
     */
    public void saveBidPrice(String autoId, int bidPrice, int addPrice, Observer<BidResultInfo> observer) {
        mParams.clear();
        addParams("carId", autoId);
        addParams("bidPrice", bidPrice);
        addParams("addPrice", addPrice);
        toSubscribe(apiService.saveBidPrice(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    public void getMaxPrice(String autoId, String auctionId, Observer<BidMaxInfo> observer) {
        mParams.clear();
        addParams("carId", autoId);
        addParams("auctionId", auctionId);
        toSubscribe(apiService.getMaxPrice(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * The endpoint takes no arguments; the clear only resets the shared map.
     */
    public void getLevelInfo(Observer<ArrayList<CarLevelResult>> observer) {
        mParams.clear();
        toSubscribe(apiService.getLevelInfo()
                .compose(RxUtils.handleResult()), observer);
    }

    public void getShareInfo(String autoId, Observer<CarShareInfo> observer) {
        mParams.clear();
        addParams("autoId", autoId);
        // Passes the map itself to the endpoint, as getFieldShareInfo does below, rather than a
        // JSON body.
        toSubscribe(apiService.getShareInfo(mParams)
                .compose(RxUtils.handleResult()), observer);
    }

    public void getFieldShareInfo(String auctionId, Observer<InviteInfo> observer) {
        mParams.clear();
        addParams("auctionId", auctionId);
        toSubscribe(apiService.getFieldShareInfo(mParams)
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * Photos are selected by the type string, which is sent next to carId in the JSON body.
     */
    public void getCarPhotoByType(String carId, String type, Observer<ArrayList<CarPhotoInfo>> observer) {
        mParams.clear();
        addParams("carId", carId);
        addParams("type", type);
        toSubscribe(apiService.getCarPhotoByType(getJson())
                .compose(RxUtils.handleResult()), observer);
    }
}
