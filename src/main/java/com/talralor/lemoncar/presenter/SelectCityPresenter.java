/*
 * Loads the city list, tags each city with the uppercase first letter of its pinyin spelling,
 * sorts the cities by that letter with "#" last, and flattens them into adapter rows where a TITLE
 * row comes before the first city of each letter. getCityList starts the chain. On success,
 * sortList fills the cityList, result and letters fields through handleCityList, puts an extra
 * entry at the top, and hands result and letters to the view. Letters are recorded once each, in
 * the order they first appear.
 */
package com.talralor.lemoncar.presenter;

import android.text.TextUtils;

import com.talralor.lemoncar.model.HomeModel;
import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.lemoncar.ui.adapter.SelectCityAdapter;
import com.talralor.lemoncar.utils.CharacterParser;
import com.talralor.lemoncar.view.SelectCityView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectCityPresenter extends RxPresenter<SelectCityView> {

    /**
     * Distinct first letters in order of appearance, recreated by each handleCityList call.
     */
    private List<String> letters;
    private ArrayList<CityInfo> cityList;
    /**
     * Adapter rows, replaced by handleCityList, so sortList must call it before adding to the
     * list.
     */
    private ArrayList<SelectCityAdapter.CityAdapterInfo> result;

    public SelectCityPresenter(SelectCityView view) {
        attachView(view);
    }

    /**
     * 获取数据
     */
    public void getCityList() {
        HomeModel.getInstance().getCityList(new RxObserver<ArrayList<CityInfo>>(mView) {
            @Override
            public void onSuccess(ArrayList<CityInfo> result) {
                sortList(result);
            }

            @Override
            public void onFailed(Throwable e) {
                mView.onFailure();
            }
        });
    }

    /**
     * 将城市按拼音排序
     *
     * @param list 城市数据
     */
    private void sortList(ArrayList<CityInfo> list) {

        // The list is kept as a field so handleCityList can group it. Collections.sort below
        // reorders this same list in place.
        this.cityList = list;
        for (CityInfo cityInfo : cityList) {
            // A city with no name gets "#" and no pinyin, so it sorts to the end.
            if (TextUtils.isEmpty(cityInfo.getName())) {
                cityInfo.setFirstLetter("#");
            } else {
                String pinYin = CharacterParser.getInstance().getSelling(cityInfo.getName()).toUpperCase();
                String firstLetter = pinYin.substring(0, 1);//首字母
                cityInfo.setPinYin(pinYin);
                // A pinyin that starts with anything outside A–Z, such as a digit, is filed under
                // "#".
                if (firstLetter.matches("[A-Z]")) {
                    cityInfo.setFirstLetter(firstLetter);
                } else {   //特殊字符处理
                    cityInfo.setFirstLetter("#");
                }
            }
        }

        // Letters compare as strings, and "#" entries count as equal to each other and greater
        // than any letter, so "B", "#", "A" sorts to "A", "B", "#". Collections.sort is stable, so
        // cities with the same letter keep their fetched order.
        Collections.sort(cityList, new Comparator<CityInfo>() {
            @Override
            public int compare(CityInfo lhs, CityInfo rhs) {
                if (lhs.getFirstLetter().contains("#")) {
                    return rhs.getFirstLetter().contains("#") ? 0 : 1;
                }
                if (rhs.getFirstLetter().contains("#")) {
                    return -1;
                }
                return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
            }
        });

        handleCityList();

        // Inserted at index 0 after grouping, so this 全部 entry sits above the first TITLE row and
        // adds nothing to letters.
        result.add(0, new SelectCityAdapter.CityAdapterInfo(SelectCityAdapter.CityAdapterInfo.CONTENT, new CityInfo("全部","")));
        mView.onSuccess(result, letters);
    }


    /**
     * 对城市信息进行分类,按字母分类，并将分类信息保存到分类表中
     */
    public ArrayList<SelectCityAdapter.CityAdapterInfo> handleCityList() {
        //使用分类字母进行归纳
        if (cityList == null) {
            // With no loaded list, result and letters keep their previous values.
            return null;
        }
        result = new ArrayList<>();
        letters = new ArrayList<>();
        StringBuilder letterBuilder = new StringBuilder();

        int length = cityList.size();
        for (int i = 0; i < length; i++) {
            CityInfo city = cityList.get(i);
            // Sorting makes each letter's cities contiguous, so checking the letters seen so far
            // adds one TITLE per letter. For example, cities with letters A, A, B give the rows
            // TITLE A, A, A, TITLE B, B.
            if (!letterBuilder.toString().contains(city.getFirstLetter())) {
                result.add(new SelectCityAdapter.CityAdapterInfo(SelectCityAdapter.CityAdapterInfo.TITLE, city.getFirstLetter()));
                letterBuilder.append(city.getFirstLetter());
                letters.add(city.getFirstLetter());
            }
            result.add(new SelectCityAdapter.CityAdapterInfo(SelectCityAdapter.CityAdapterInfo.CONTENT, city));
        }
        return result;
    }
}
