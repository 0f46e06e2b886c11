/*
 * Shows a mixed list in which each XcjpInfo is either a date header or a field record, and each
 * kind is mapped to its own row layout. The base multi-item adapter picks the layout from the
 * item's type, and convert then fills that row. Header rows show a title and a count. Record rows
 * show a round poster, the title, a formatted start time, a car count and a GPS button whose taps
 * go to the adapter's child-click listener.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.XcjpFieldInfo;
import com.talralor.lemoncar.model.bean.XcjpInfo;
import com.talralor.lemoncar.utils.Util;
import com.talralor.znlock.library.base.BaseMultiItemRcAdapter;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.List;

public class XcjpAdapter extends BaseMultiItemRcAdapter<XcjpInfo, BaseViewHolder> {

    public XcjpAdapter(@Nullable List<XcjpInfo> data) {
        super(data);
        // Registers the layout for each item type, and convert below handles only these two types.
        addItemType(XcjpInfo.DATA, R.layout.item_xcjp_data);
        addItemType(XcjpInfo.DATE, R.layout.item_xcjp_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, XcjpInfo item) {
        // The holder's view type matches the item type used to inflate it, so any other type
        // leaves the row untouched.
        switch (helper.getItemViewType()) {
            case XcjpInfo.DATE:
                helper.setText(R.id.xcjp_date_node_tv, item.getTitle()).setText(R.id.xcjp_date_tv,item.getCount());
                break;
            case XcjpInfo.DATA:
                final XcjpFieldInfo.XcjpFieldData.XcjpFieldBean xcjpFieldBean = item.getXcjpFieldBean();
                ImageView iv = helper.getView(R.id.xcjp_img_iv);
                GlideUtil.showCircleImage(mContext, Util.getCarImage(xcjpFieldBean.getPoster()), iv);
                helper.setText(R.id.xcjp_data_address_tv, xcjpFieldBean.getTitle());
                // The start time is formatted as year-month-day hour:minute and prefixed with the
                // label "时间：".
                helper.setText(R.id.xcjp_data_date_tv, "时间：" + DateUtil.formatFullData(xcjpFieldBean.getStartTime(),"yyyy-MM-dd HH:mm"));
                helper.setText(R.id.xcjp_data_count_tv, xcjpFieldBean.getCarNum() + "辆");
                // The GPS button is registered so that its taps reach the adapter's item-child
                // click listener together with the row position.
                helper.addOnClickListener(R.id.xcjp_data_gps_btn);
                break;
        }
    }
}
