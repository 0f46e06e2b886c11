/*
 * A popup window that lists service fees. The constructor inflates the popup layout and applies a
 * style, initView creates an empty list adapter, and setData replaces that list with the fee
 * entries. Each row shows an item's text followed by its fee in yuan.
 */
package com.talralor.lemoncar.ui.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.CarServicePriceInfo;
import com.talralor.znlock.library.base.BasePopup;

import java.util.List;

/**
 * 查看服务费
 */
public class  ServicePricePopup extends BasePopup {
    private RecyclerView rl;
    private ServicePriceAdapter adapter;

    public ServicePricePopup(Context context) {
        super(context, R.layout.popup_service_price);
        // Applies the alpha_pop style to the popup window.
        setDefaultPopupWindow(R.style.alpha_pop);
    }

    @Override
    public void initView() {
        rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; setData fills it, so setData must come after initView has created
        // the adapter.
        adapter = new ServicePriceAdapter(null);
        rl.setAdapter(adapter);
    }

    public void setData(CarServicePriceInfo data ){
        // Replaces any earlier rows, so calling setData again shows only the new fee list.
        adapter.setNewData(data.getServerFee());
    }

    private class ServicePriceAdapter extends BaseQuickAdapter<CarServicePriceInfo.ServicePriceBean,BaseViewHolder>{

        public ServicePriceAdapter(@Nullable List<CarServicePriceInfo.ServicePriceBean> data) {
            super(R.layout.item_service_price, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarServicePriceInfo.ServicePriceBean item) {
            // The row text is the item's label, four spaces, then the fee label and the amount
            // with the yuan unit.
            helper.setText(R.id.priceTv,item.getShowText()+"    服务费："+item.getServiceFee()+"元");
        }
    }
}
