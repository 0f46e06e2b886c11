/*
 * Fills item_question rows with each QuestionInfo's title and description plus an icon chosen by
 * the row's adapter position. The icon depends on where the row sits, not on the question itself,
 * so reordering the list changes which question gets which icon.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.QuestionInfo;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionInfo,BaseViewHolder> {
    public QuestionAdapter(@Nullable List<QuestionInfo> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInfo item) {
        helper.setText(R.id.question_title,item.getTitle());
        helper.setText(R.id.question_content,item.getDescription());
        // Indexes 0 to 3 get their own icon. Index 4 and later get the layout's icon1.
        if (helper.getAdapterPosition() == 0){
            helper.setImageResource(R.id.question_icon, R.mipmap.icon1);
        }else if (helper.getAdapterPosition() == 1){
            helper.setImageResource(R.id.question_icon, R.mipmap.icon2);
        }else if (helper.getAdapterPosition() == 2){
            helper.setImageResource(R.id.question_icon, R.mipmap.icon3);
        }else if (helper.getAdapterPosition() == 3){
            helper.setImageResource(R.id.question_icon, R.mipmap.icon4);
        }else {
            helper.setImageResource(R.id.question_icon, R.mipmap.icon1);
        }
    }
}
