/*
 * Lists the chosen cities, each with a delete button that removes that city from the adapter's
 * data and redraws the list. getSelectedCityIDs exposes the ids as one comma-joined string.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.znlock.library.base.BaseRcAdapter;

import java.util.List;

public class SelectedCityAdapter extends BaseRcAdapter<CityInfo, BaseViewHolder> {
    public SelectedCityAdapter(@Nullable List<CityInfo> data) {
        super(R.layout.item_selected_city, data);
    }

    /**
     * Returns "" when no city is chosen. Otherwise the ids are joined by commas and the trailing
     * comma is cut, so ids 3 and 15 give "3,15".
     */
    public String getSelectedCityIDs(){
        if (getData().size() == 0) return "";

        StringBuffer result = new StringBuffer();
        for (CityInfo info : getData()) {
            result.append(info.getId());
            result.append(",");
        }

        return result.substring(0, result.length()-1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CityInfo item) {
        helper.setText(R.id.item_selected_city, item.getName());

        helper.getView(R.id.item_selected_delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the bound object rather than by position, so the right city goes even
                // after earlier deletions have shifted positions.
                getData().remove(item);
                notifyDataSetChanged();
            }
        });

    }
}
