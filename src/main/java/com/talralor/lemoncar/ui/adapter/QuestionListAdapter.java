/*
 * Fills item_question_list rows with each QuestionInfo's title only; the description and icon that
 * QuestionAdapter binds are not shown in these rows.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.znlock.library.base.BaseRcAdapter;

import java.util.List;

public class QuestionListAdapter extends BaseRcAdapter<QuestionInfo,BaseViewHolder> {
    public QuestionListAdapter(@Nullable List<QuestionInfo> data) {
        super(R.layout.item_question_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInfo item) {
        helper.setText(R.id.item_question_title,item.getTitle());
    }
}
