/*
 * Order-screen network calls: each method clears the inherited mParams, adds its keys with
 * addParams, sends getJson() through the matching apiService method, composes the result with
 * RxUtils.handleResult() and subscribes the caller's Observer through toSubscribe. savePlay also
 * passes a caller-supplied path to the service alongside the body.
 */
package com.talralor.lemoncar.model;

import com.talralor.lemoncar.model.bean.CommonInfo;
import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.lemoncar.model.bean.PhoneInfo;
import com.talralor.lemoncar.model.bean.TransferInfo;
import com.talralor.znlock.library.api.BaseModel;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.Observer;

/**
 * 订单接口
 */
public class OrderModel extends BaseModel {

    /**
     * Built from the inherited retrofit once per instance, when field initializers run.
     */
    private ApiService apiService = retrofit.create(ApiService.class);

    /**
     * 获取实例
     */
    public static OrderModel getInstance() {
        return getPresent(OrderModel.class);
    }

    /**
     * 创建订单
     */
    public void createOrder() {

    }

    /**
     * 获取订单列表
     */
    public void getOrderList(int page, String orderStatus, Observer<OrderInfo> observer) {
        mParams.clear();
        addParams("page", page);
        // orderStatus is sent as given and no page size is set here, unlike the home list calls.
        addParams("orderStatus", orderStatus);
        toSubscribe(apiService.getOrderList(getJson()).compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     */
    public void getOrderDetail(String orderId, Observer<OrderInfo.OrderBean> observer) {
        mParams.clear();
        addParams("orderId", orderId);
        toSubscribe(apiService.getOrderDetail(getJson()).compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取过户订单信息
     */
    public void getTransferInfo(String orderId, Observer<TransferInfo> observer) {
        mParams.clear();
        addParams("orderId", orderId);
        toSubscribe(apiService.getTransferInfo(getJson()).compose(RxUtils.handleResult()), observer);
    }

    /**
     * 保存过户信息
     */
    public void savePlay(String path, String transferId, long handleTime, String remark,
                         String moveToWhere, String moveAddress, int fileType,
                         String fileUrl, Observer<CommonInfo> observer) {
        mParams.clear();
        addParams("transferId", transferId);
        // -1 marks an unset handle time and leaves the key out; every other field is added
        // unconditionally, whatever its value.
        if (handleTime != -1) {
            addParams("handleTime", handleTime);
        }
        addParams("remark", remark);
        addParams("moveToWhere", moveToWhere);
        addParams("moveAddress", moveAddress);
        addParams("fileType", fileType);
        addParams("fileUrl", fileUrl);
        // path goes to apiService.savePlay as its own argument rather than into mParams.
        toSubscribe(apiService.savePlay(path, getJson()).compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取过户手机号码信息
     */
    public void getPhone(String orderId, Observer<PhoneInfo> observer) {
        mParams.clear();
        addParams("orderId", orderId);
        toSubscribe(apiService.getPhone(getJson()).compose(RxUtils.handleResult()), observer);
    }
}
