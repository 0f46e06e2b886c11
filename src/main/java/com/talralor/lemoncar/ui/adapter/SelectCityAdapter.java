/*
 * Shows a sectioned city list that mixes letter header rows with city rows. Each entry's item type
 * picks its layout and what convert writes. getLetterPosition finds the header row for a letter so
 * a caller can jump to that section.
 */
package com.talralor.lemoncar.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.znlock.library.base.BaseMultiItemRcAdapter;

import java.util.List;

public class SelectCityAdapter extends BaseMultiItemRcAdapter<SelectCityAdapter.CityAdapterInfo, BaseViewHolder> {
    public SelectCityAdapter(List<CityAdapterInfo> data) {
        super(data);

        // Layouts are keyed by the two type constants. convert also handles only these two types,
        // so any other type value gets neither a registered layout nor text.
        addItemType(CityAdapterInfo.TITLE, R.layout.item_city_title);
        addItemType(CityAdapterInfo.CONTENT, R.layout.item_city_content);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CityAdapterInfo item) {
        switch (item.getItemType()) {
            case CityAdapterInfo.TITLE:
                helper.setText(R.id.item_city_title, item.getTitle());
                break;
            case CityAdapterInfo.CONTENT:
                helper.setText(R.id.item_city_name, item.getCityInfo().getName());
                break;
        }
    }


    /**
     * An entry built with a title is a header, and one built with a CityInfo is a city row. The
     * other field stays null, so getTitle on a city row and getCityInfo on a header both return
     * null.
     */
    public static class CityAdapterInfo implements MultiItemEntity {

        public static final int TITLE = 1;
        public static final int CONTENT = 2;

        private int itemType;
        private String title;
        private CityInfo cityInfo;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public CityAdapterInfo(int itemType, String title) {
            this.itemType = itemType;
            this.title = title;
        }

        public CityAdapterInfo(int itemType, CityInfo cityInfo) {
            this.itemType = itemType;
            this.cityInfo = cityInfo;
        }


        @Override
        public int getItemType() {
            return itemType;
        }

        public CityInfo getCityInfo() {
            return cityInfo;
        }
    }


    /**
     * Scans from the start and returns the index of the first header whose title equals letter, or
     * -1 if there is none. City rows are skipped before their null title is read. For example, [A
     * header, a city, B header] with "B" gives 2.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == CityAdapterInfo.TITLE &&
                    getData().get(i).getTitle().equals(letter)) {
                return i;
            }
        }
        return -1;
    }
}
