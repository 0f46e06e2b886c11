/*
 * Binds PayRecordInfo entries to item_pay_record rows; convert sets nothing, so each row shows the
 * inflated layout unchanged whatever its record holds.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.PayRecordInfo;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<PayRecordInfo, BaseViewHolder> {

    public PayRecordAdapter(@Nullable List<PayRecordInfo> data) {
        super(R.layout.item_pay_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordInfo item) {

    }
}
