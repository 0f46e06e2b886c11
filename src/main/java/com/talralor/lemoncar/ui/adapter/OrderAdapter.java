/*
 * Fills item_order rows from an order: circular car photo, name, plate number, city, mileage,
 * grade, two fees, and the status text with its background. A completed order also shows its deal
 * time. Every view's state is set on each bind, so recycled rows don't keep an earlier order's
 * values.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.lemoncar.utils.Util;
import com.talralor.znlock.library.base.BaseRcAdapter;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.List;

public class OrderAdapter extends BaseRcAdapter<OrderInfo.OrderBean,BaseViewHolder>{
    public OrderAdapter(@Nullable List<OrderInfo.OrderBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.OrderBean item) {
        ImageView imageView = helper.getView(R.id.item_car_icon);
        GlideUtil.showCircleImage(mContext, Util.getCarImage(item.getMainPhoto()), imageView);
        helper.setText(R.id.item_car_name, item.getAutoInfoName());
        helper.setText(R.id.item_car_no, item.getCarAutoNo());
        helper.setText(R.id.item_car_city, item.getVehicleAttributionCity());
        // The " | " prefix separates mileage from the city shown beside it.
        helper.setText(R.id.item_car_km, " | "+Util.getKm(item.getMileage()));
        helper.setText(R.id.item_car_grade, Util.getGrade(item.getReportColligationRanks(), item.getReportServicingRanks(), true));
        // The amount fee fills the main price slot, and the transaction fee goes to
        // item_car_price2 below.
        helper.setText(R.id.item_car_price, Util.getPrice(item.getAmountFee()));
        helper.setText(R.id.item_car_status, Util.getOrderStatus(item.getStatus()));
        helper.setText(R.id.item_car_price2, Util.getPrice(item.getTransactionFee()));
        // Only completed orders show the finish line, as "交易完成：" followed by the full deal time.
        // Every other status hides it, so a reused row can't keep an earlier order's time.
        if (item.getStatus() == Constant.jiaoyiwancheng ){
            helper.setVisible(R.id.item_order_finishTime,true);
            helper.setText(R.id.item_order_finishTime, "交易完成："+DateUtil.formatFullData(item.getDealTime()) );
        }else {
            helper.setVisible(R.id.item_order_finishTime,false);
        }

        // The background is picked from the same status value as the text above, so badge colour
        // and label stay in step.
        helper.setBackgroundRes(R.id.item_car_status, Util.getOrderStatusIcon(item.getStatus()));

    }
}
