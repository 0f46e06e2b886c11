/*
 * Declares a success carrying CityAdapterInfo rows for SelectCityAdapter together with a List of
 * filter Strings, and a bare failure.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.ui.adapter.SelectCityAdapter;
import com.talralor.znlock.library.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface SelectCityView extends BaseView {

    void onSuccess(ArrayList<SelectCityAdapter.CityAdapterInfo> list, List<String> filterCharArray);

    void onFailure();
}
