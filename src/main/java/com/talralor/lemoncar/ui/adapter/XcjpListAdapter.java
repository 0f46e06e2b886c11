/*
 * Fills each car row of an auction list from an XcCarBean: status text on a matching background,
 * round main photo, a city-prefixed model name, number, registration date, environment, mileage,
 * follow icon and starting price. The status, image, mileage, price and follow icon all go through
 * Util helpers.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.XcCarInfo;
import com.talralor.lemoncar.utils.Util;
import com.talralor.znlock.library.base.BaseRcAdapter;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.List;

public class XcjpListAdapter extends BaseRcAdapter<XcCarInfo.XcCarBean, BaseViewHolder> {
    public XcjpListAdapter(@Nullable List<XcCarInfo.XcCarBean> data) {
        super(R.layout.item_xcjp_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XcCarInfo.XcCarBean item) {
        ImageView iv = helper.getView(R.id.item_xcjp_icon_image);
        helper.setText(R.id.item_xsjp_status, Util.getCarStatus(item.getStatus()));
        helper.setBackgroundRes(R.id.item_xsjp_status, Util.getCarStatusIcon(item.getStatus()));
        GlideUtil.showCircleImage(mContext, Util.getCarImage(item.getMainPhoto()), iv);
        // The name reads "[city]model", so city "X" and model "Y" give "[X]Y".
        helper.setText(R.id.item_xcjp_name, "[" + item.getVehicleAttributionCity() + "]" + item.getAutoInfoName());
        helper.setText(R.id.item_xcjp_number, item.getCarAutoNo());
        helper.setText(R.id.item_xcjp_time, DateUtil.formatYMD(item.getBeginRegisterDate()));
        helper.setText(R.id.item_xcjp_environment, item.getEnvironment());
        helper.setText(R.id.item_xcjp_grade, Util.getKm(item.getMileage()));
        // Follow taps go to the adapter's child-click listener, and the icon shows the current
        // isFollow value.
        helper.addOnClickListener(R.id.item_xcjp_follow);
        helper.setImageResource(R.id.item_xcjp_follow, Util.getFollowIcon(item.getIsFollow()));
        // With no stored user info the price is masked as "**". The real price is formatted only
        // while Constant holds user info.
        if (Constant.getUserInfo() == null){
            helper.setText(R.id.jp_detail_price, "**");
        }else {
            helper.setText(R.id.jp_detail_price, Util.getPrice(item.getStartingPrice()));
        }
    }
}
