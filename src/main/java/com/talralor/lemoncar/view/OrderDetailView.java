/*
 * Declares order-detail callbacks: the order bean and its failure, submit and transfer outcomes
 * with failures, province and city lists with no failure methods, and two upload results.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.AddressInfo;
import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.lemoncar.model.bean.TransferInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.znlock.library.base.BaseView;

import java.util.ArrayList;

public interface OrderDetailView extends BaseView {

    void orderDetailSuccess(OrderInfo.OrderBean info);

    void orderDetailFailure();

    void uploadSuccess(UploadFileResult result);

    void submitSuccess();

    void submitFailure();

    void orderTransferSuccess(TransferInfo info);

    void orderTransferFailure();

    void provinceSuccess(ArrayList<AddressInfo.ProvinceInfo> list);

    void citySuccess(ArrayList<AddressInfo.CityInfo> list);

    /**
     * Takes the same UploadFileResult type as uploadSuccess but is declared as a separate
     * callback, so the two can be told apart.
     */
    void uploadFileSuccess(UploadFileResult result);
}
