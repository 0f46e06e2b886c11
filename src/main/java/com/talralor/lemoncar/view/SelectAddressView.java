/*
 * Declares province, city and district list callbacks, each a success with an ArrayList of the
 * matching AddressInfo nested type and a bare failure.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.AddressInfo;
import com.talralor.znlock.library.base.BaseView;

import java.util.ArrayList;

public interface SelectAddressView extends BaseView {

    void provinceSuccess(ArrayList<AddressInfo.ProvinceInfo> list);

    void provinceFailure();

    void citySuccess(ArrayList<AddressInfo.CityInfo> list);

    void cityFailure();

    void districtSuccess(ArrayList<AddressInfo.DistrictInfo> list);

    void districtFailure();
}
