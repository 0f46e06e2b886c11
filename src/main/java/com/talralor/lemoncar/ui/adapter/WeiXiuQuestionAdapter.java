/*
 * Binds each QuestionInfo to the item_wei_xiu_question row layout, writing its title and content
 * into two text views each time the base adapter binds a row.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.znlock.library.base.BaseRcAdapter;

import java.util.List;

public class WeiXiuQuestionAdapter extends BaseRcAdapter<QuestionInfo, BaseViewHolder> {
    public WeiXiuQuestionAdapter(@Nullable List<QuestionInfo> data) {
        super(R.layout.item_wei_xiu_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInfo item) {
        // The calls chain because each setText returns the same holder.
        helper.setText(R.id.item_weixiu_question_title, item.getTitle())
                .setText(R.id.item_weixiu_question_content, item.getContent());
    }
}
