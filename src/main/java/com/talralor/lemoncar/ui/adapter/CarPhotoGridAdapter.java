/*
 * Shows car photos in a grid of item_car_photo_grid cells, each with a round image loaded from the
 * photo URL and its title beneath.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.CarPhotoInfo;
import com.talralor.znlock.library.base.BaseRcAdapter;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.List;

public class CarPhotoGridAdapter extends BaseRcAdapter<CarPhotoInfo, BaseViewHolder> {
    public CarPhotoGridAdapter(@Nullable List<CarPhotoInfo> data) {
        super(R.layout.item_car_photo_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPhotoInfo item) {
        ImageView imgView = helper.getView(R.id.item_car_photo_img);
        GlideUtil.showCircleImage(mContext, item.getUrl(), imgView);
        helper.setText(R.id.item_car_photo_name, item.getTitle());
    }
}
