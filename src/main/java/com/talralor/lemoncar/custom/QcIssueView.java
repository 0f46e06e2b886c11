/*
 * Builds one horizontal row in code: a dark name column taking one third of the width and, for a
 * real issue, an orange result column taking two thirds. Tapping a row that has photos collects
 * their urls in list order and opens the image browser at the first one.
 */
package com.talralor.lemoncar.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talralor.lemoncar.model.bean.QcReportInfo;
import com.talralor.lemoncar.ui.activity.ImageBrowseActivity;

import java.util.ArrayList;

/**
 * One row of an inspection part: its name and result. A null bean gives the "未见异常" row. A row
 * with photos opens them on tap.
 */
public class QcIssueView extends LinearLayout {

    public QcIssueView(final Context context, QcReportInfo.QcReportBean bean) {
        super(context);
        setOrientation(HORIZONTAL);
        // 8 dp in pixels, e.g. 24 px at density 3; the left and right sides get twice that.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding * 2, padding, padding * 2, padding);
        TextView nameTv = new TextView(context);
        nameTv.setTextColor(Color.parseColor("#333333"));
        addView(nameTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (bean == null) {
            nameTv.setText("未见异常");
            // The placeholder row has no result column and no click listener.
            return;
        }
        nameTv.setText(bean.getName());
        TextView resultTv = new TextView(context);
        resultTv.setTextColor(Color.parseColor("#FF6600"));
        resultTv.setText(bean.getResultDescribe());
        addView(resultTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        // Captured by the listener, so the urls are read from this same list at tap time.
        final ArrayList<QcReportInfo.QcReportImage> photoList = bean.getPhotoList();
        if (photoList != null && photoList.size() > 0) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (QcReportInfo.QcReportImage image : photoList) {
                        urls.add(image.getUrl());
                    }
                    ImageBrowseActivity.start(context, urls, 0);
                }
            });
        }
    }
}
