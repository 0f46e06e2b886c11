/*
 * Supplies one item_report_detail row per string through BaseRcAdapter. convert does not touch the
 * views, so each row shows the layout exactly as inflated.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.znlock.library.base.BaseRcAdapter;

import java.util.List;

public class ReportDetailAdapter extends BaseRcAdapter<String, BaseViewHolder> {

    public ReportDetailAdapter(@Nullable List<String> data) {
        super(R.layout.item_report_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
