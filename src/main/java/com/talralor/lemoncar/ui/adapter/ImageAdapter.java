/*
 * Shows a list of image URLs, one per item_image row, each loaded through GlideUtil. Tapping a row
 * opens ImageBrowseActivity on the whole list, passed through Util.getPhoto, starting at that
 * row's index.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.ui.activity.ImageBrowseActivity;
import com.talralor.znlock.library.utils.GlideUtil;
import com.talralor.znlock.library.utils.Util;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public ImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The position is captured at bind time; the click uses this copy, so it is only as
        // current as the row's last bind.
        int position = helper.getAdapterPosition();
        ImageView imageView = helper.getView(R.id.item_image);
        GlideUtil.showImage(mContext, item, imageView);

        // Each bind installs a new listener, replacing the one left by the item this row showed
        // before.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace engine calls bracket the click handling; the browser start runs
                // between enter and exit.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ImageBrowseActivity.start(mContext, Util.getPhoto(getData()), position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
}
