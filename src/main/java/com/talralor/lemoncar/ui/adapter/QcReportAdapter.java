/*
 * Shows a quality-check report as a mix of section titles and result rows, each QcInfo's item type
 * choosing item_qc_top or item_qc_data. A result whose name is null is shown as "未见异常" with no
 * photo. Any other result shows its name, its description and the first photo as a thumbnail;
 * tapping the thumbnail opens every photo of that result in ImageBrowseActivity. clearPhoto resets
 * the icon whenever a row has no photo to show.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.QcInfo;
import com.talralor.lemoncar.model.bean.QcReportInfo;
import com.talralor.lemoncar.ui.activity.ImageBrowseActivity;
import com.talralor.znlock.library.base.BaseMultiItemRcAdapter;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class QcReportAdapter extends BaseMultiItemRcAdapter<QcInfo,BaseViewHolder> {

    public QcReportAdapter(@Nullable List<QcInfo> data) {
        super(data);
        // Each item type must be registered with its layout here; the row's view type then picks
        // both the layout and the case in convert.
        addItemType(QcInfo.TITLE, R.layout.item_qc_top);
        addItemType(QcInfo.DATA, R.layout.item_qc_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QcInfo item) {
        // View types other than these two are left unbound.
        switch (helper.getItemViewType()) {
            case QcInfo.TITLE:
                helper.setText(R.id.qc_top_title,item.getTitle());
                break;
            case QcInfo.DATA:

                // A null name is treated as a check with no findings, and the description and
                // photo are blanked.
                if (item.getQcReportBean().getName() == null) {
                    helper.setText(R.id.item_qc_data_title, "未见异常")
                            .setText(R.id.item_qc_data_content, "");
                    clearPhoto(helper.getView(R.id.item_qc_data_icon));
                } else {
                    helper.setText(R.id.item_qc_data_title, item.getQcReportBean().getName())
                        .setText(R.id.item_qc_data_content, item.getQcReportBean().getResultDescribe());

                    //显示第一张图片
                    ArrayList<QcReportInfo.QcReportImage> photoList = item.getQcReportBean().getPhotoList();
                    ImageView imageView = helper.getView(R.id.item_qc_data_icon);
                    // With no photos the icon is reset, so a recycled row doesn't show or open the
                    // previous result's pictures.
                    if (photoList != null && photoList.size() > 0) {
                        GlideUtil.showCircleImage(mContext, photoList.get(0).getUrl(), imageView);
                        //设置点击事件查看大图
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                // The URL list is built at tap time from the photo list captured
                                // at bind time, keeping its order, and the browser opens at the
                                // first picture.
                                ArrayList<String> list = new ArrayList<String>();
                                for (QcReportInfo.QcReportImage s : photoList) {
                                    list.add(s.getUrl());
                                }
                                ImageBrowseActivity.start(mContext, list, 0);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                    } else {
                        clearPhoto(imageView);
                    }
                }
                break;
        }
    }

    /**
     * Leaves a reused row's icon empty and not clickable, with any load of an earlier row's photo
     * cancelled.
     */
    private void clearPhoto(ImageView imageView) {
        // Clearing first cancels any pending load, so an earlier photo can't arrive after the
        // drawable is emptied.
        Glide.with(mContext).clear(imageView);
        imageView.setImageDrawable(null);
        imageView.setOnClickListener(null);
    }
}
