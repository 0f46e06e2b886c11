/*
 * Binds each auction field bean to the item_xcjp row: a round poster, the title, a labelled local
 * start time, a status text from Util, and an arrow that shows for every status except 0.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.XcjpFieldInfo;
import com.talralor.lemoncar.utils.Util;
import com.talralor.znlock.library.base.BaseRcAdapter;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.List;

public class XcjpAdapter2 extends BaseRcAdapter<XcjpFieldInfo.XcjpFieldData.XcjpFieldBean, BaseViewHolder> {
    public XcjpAdapter2(@Nullable List<XcjpFieldInfo.XcjpFieldData.XcjpFieldBean> data) {
        super(R.layout.item_xcjp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XcjpFieldInfo.XcjpFieldData.XcjpFieldBean item) {
        ImageView iv = helper.getView(R.id.item_xcjp_icon);
        // Unlike XcjpAdapter, this passes the poster value as it is, together with the
        // R.mipmap.xc_wushuju resource.
        GlideUtil.showCircleImage(mContext, R.mipmap.xc_wushuju, item.getPoster(), iv);
        helper.setText(R.id.item_xcjp_title, item.getTitle())
                .setText(R.id.item_xcjp_start_time, "竞拍时间：" + item.getLocalStartTime());
        helper.setText(R.id.item_xcjp_status, Util.getXcjpStatusText(item.getStatus()));
        // Both branches set the visibility so that a recycled row never keeps the arrow state of
        // the row it last showed.
        if (item.getStatus() == 0){
            helper.setVisible(R.id.item_xcjp_arrow, false);
        }else {
            helper.setVisible(R.id.item_xcjp_arrow, true);
        }
    }
}
