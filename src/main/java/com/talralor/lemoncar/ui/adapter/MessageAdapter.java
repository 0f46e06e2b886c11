/*
 * Fills item_message rows with a message's push time, formatted by DateUtil.formatFullData, and
 * its title, and shows a red dot unless the message is marked read.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.znlock.library.base.BaseRcAdapter;
import com.talralor.znlock.library.utils.DateUtil;

import java.util.List;

public class MessageAdapter extends BaseRcAdapter<MessageInfo.MessageBean, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageInfo.MessageBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo.MessageBean item) {
        helper.setText(R.id.item_message_time, DateUtil.formatFullData(item.getPushTime()));
        helper.setText(R.id.item_message_contnet, item.getTitle());
        ImageView redDot= helper.getView(R.id.item_message_reddot);
        // Only "2" hides the dot; null or any other value shows it. INVISIBLE keeps the dot's
        // space, so the row's layout doesn't shift. Both branches set visibility because a reused
        // row may carry the other state.
        if ("2".equals(item.getIsRead())){
            redDot.setVisibility(View.INVISIBLE);
        }else {
            redDot.setVisibility(View.VISIBLE);
        }
    }
}
