/*
 * Shows a bottom popup with a province list and a city list, both empty until the caller fills
 * them. setProvinceList and setCityList replace each list's data and need initView to have run
 * first. Tapping a row passes the item at that position to selectCityListener. The popup does not
 * load cities itself; the city list changes only when setCityList is called.
 */
package com.talralor.lemoncar.custom.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.AddressInfo;
import com.talralor.lemoncar.ui.adapter.AddressCAdapter;
import com.talralor.lemoncar.ui.adapter.AddressPAdapter;
import com.talralor.znlock.library.base.BasePopup;

import java.util.ArrayList;

/**
 * 选择省份,城市弹窗
 */
public class SelectCityPopup extends BasePopup {

    private AddressPAdapter provinceAdapter;
    private AddressCAdapter cityAdapter;
    private RecyclerView addressProvinceList;
    private RecyclerView addressCityList;
    private SelectCityListener selectCityListener;

    public SelectCityPopup(Context context, SelectCityListener selectCityListener) {
        super(context, R.layout.popup_select_city);
        setDefaultPopupWindow(R.style.bottom_popup);
        // Click handlers read this field when a row is tapped, so it may be assigned after the
        // super constructor.
        this.selectCityListener = selectCityListener;
    }


    public void setProvinceList(ArrayList<AddressInfo.ProvinceInfo> provinceList) {
        // setNewData replaces the whole list rather than appending.
        provinceAdapter.setNewData(provinceList);
    }

    public void setCityList(ArrayList<AddressInfo.CityInfo> cityList) {
        cityAdapter.setNewData(cityList);
    }

    @Override
    public void initView() {
        addressProvinceList = contentView.findViewById(R.id.address_province_list);
        addressCityList = contentView.findViewById(R.id.address_city_list);
        // BaseQuickAdapter treats null data as an empty list, so both lists start blank.
        provinceAdapter = new AddressPAdapter(null);
        provinceAdapter.openLoadAnimation();
        addressProvinceList.setLayoutManager(new LinearLayoutManager(context));
        addressProvinceList.setAdapter(provinceAdapter);
        cityAdapter = new AddressCAdapter(null);
        cityAdapter.openLoadAnimation();
        addressCityList.setLayoutManager(new LinearLayoutManager(context));
        addressCityList.setAdapter(cityAdapter);
        //点击选择省份
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes this adapter holds only ProvinceInfo items, as setProvinceList
                // supplies.
                AddressInfo.ProvinceInfo provinceInfo = (AddressInfo.ProvinceInfo) adapter.getItem(position);
                if (selectCityListener != null) selectCityListener.selectProvince(provinceInfo);
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择城市
                AddressInfo.CityInfo cityInfo = (AddressInfo.CityInfo) adapter.getItem(position);
                // The popup stays open after a city is picked; dismissing is up to the listener.
                if (selectCityListener != null) selectCityListener.selectCity(cityInfo);
            }
        });
    }

    @Override
    public void onDismiss() {

    }

    public interface SelectCityListener {
        void selectProvince(AddressInfo.ProvinceInfo provinceInfo);

        void selectCity(AddressInfo.CityInfo cityInfo);
    }
}
