/*
 * Lists query records. Each row shows a round vehicle picture, the vehicle type, the VIN, a status
 * badge chosen from the response result code, and the formatted creation time.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.znlock.library.base.BaseRcAdapter;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.GlideUtil;
import com.talralor.znlock.library.utils.UIUtils;

import java.util.List;

public class WeiXiuListAdapter extends BaseRcAdapter<WxInfo,BaseViewHolder> {

    public WeiXiuListAdapter(@Nullable List<WxInfo> list) {
        super(R.layout.item_wei_xiu, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WxInfo wxInfo) {
        ImageView icon = helper.getView(R.id.item_weixiu_icon);
        // With no photo, the picture alternates between two local icons by even or odd adapter
        // position, so neighbouring rows differ.
        if (wxInfo.getPhoto() == null){
            if (helper.getAdapterPosition() % 2 == 0 ){
                GlideUtil.showCircleImage(mContext,R.mipmap.car_icon1,icon);
            }else{
                GlideUtil.showCircleImage(mContext,R.mipmap.car_icon2,icon);
            }
        }else {
            GlideUtil.showCircleImage(mContext, wxInfo.getPhoto(), icon);
        }
        // A null or empty vehicle type shows a fixed placeholder text instead.
        if (TextUtils.isEmpty(wxInfo.getVehicleType())){
            helper.setText(R.id.item_wx_name,"暂无车型车系");
        }else
            helper.setText(R.id.item_wx_name,wxInfo.getVehicleType());

        // The badge is made visible on every bind, so a recycled row always shows it.
        helper.setText(R.id.item_wx_vin, "VIN：" + wxInfo.getVin())
                .setVisible(R.id.item_wx_status, true);
        // "1" selects the success style and "3" the in-progress style; every other value, null
        // included, gets the failure style. The literal comes first, so a null result does not
        // throw.
        if ("1".equals(wxInfo.getResponseResult())){
            helper.setText(R.id.item_wx_status,"成功")
                    .setTextColor(R.id.item_wx_status,UIUtils.getColor(R.color.text333))
                    .setBackgroundRes(R.id.item_wx_status,R.drawable.shape_weixiu_status_success);
        }else if ("3".equals(wxInfo.getResponseResult())){
            helper.setText(R.id.item_wx_status,"查询中")
                    .setTextColor(R.id.item_wx_status,UIUtils.getColor(R.color.white_bg))
                    .setBackgroundRes(R.id.item_wx_status,R.drawable.shape_weixiu_status_ing);
        }else {
            helper.setText(R.id.item_wx_status,"失败")
                    .setTextColor(R.id.item_wx_status,UIUtils.getColor(R.color.white_bg))
                    .setBackgroundRes(R.id.item_wx_status,R.drawable.shape_weixiu_status_failure);
        }

        helper.setText(R.id.item_wx_time,"查询时间：" + DateUtil.formatFullData(wxInfo.getCreateTime()));

    }
}
