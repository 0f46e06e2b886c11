/*
 * Supplies one item_report_detail_grid cell per string through BaseRcAdapter. convert does not
 * touch the views, so each cell shows the layout exactly as inflated.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.znlock.library.base.BaseRcAdapter;

import java.util.List;

public class ReportDetailGridAdapter extends BaseRcAdapter<String, BaseViewHolder> {

    public ReportDetailGridAdapter(@Nullable List<String> data) {
        super(R.layout.item_report_detail_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
