/*
 * Fills an alphabetical city list and acts as its SectionIndexer. A section is the character code
 * of a city's first letter, and a letter header is shown only on the first city of each letter.
 */
package com.talralor.lemoncar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.znlock.library.base.BaseListAdapter;

public class CityAdapter extends BaseListAdapter<CityInfo, CityAdapter.ViewHolder> implements SectionIndexer {

    public CityAdapter(Context context) {
        super(context);

    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override

    protected void convert(ViewHolder holder, CityInfo data, int position) {
        holder.city.setText(data.getName());
        // For the list Beijing (B), Baoding (B), Chengdu (C), position 1 has section 'B', whose
        // first position is 0. Since 0 is not 1, the header is hidden; positions 0 and 2 show "B"
        // and "C".
        if (position == this.getPositionForSection(this.getSectionForPosition(position))) {
            holder.showLetter.setVisibility(View.VISIBLE);
            holder.showLetter.setText(data.getFirstLetter());
        } else {
            holder.showLetter.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_city;
    }

    @Override
    public Object[] getSections() {
        // Returns no section labels, so sections are used only as letter codes through the two
        // position methods.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan comparing each first character with sectionIndex as a character code; it
        // returns the first match, or -1 when no city starts with that letter.
        for (int i = 0; i < data.size(); i++) {
            char firstChar = data.get(i).getFirstLetter().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }

        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first letter's character code, so 'B' gives 66; a null list gives 0.
        return data != null ? data.get(position).getFirstLetter().charAt(0) : 0;
    }


    class ViewHolder {
        TextView showLetter;
        TextView city;

        public ViewHolder(View view) {
            city = view.findViewById(R.id.item_cityName);
            showLetter = view.findViewById(R.id.item_city_showLetter);
        }
    }
}
