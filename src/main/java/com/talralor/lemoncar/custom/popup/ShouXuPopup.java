/*
 * Shows a bottom popup with a horizontal row of images and a remark field. The caller reaches the
 * image adapter through getImageAdapter and listens for image adds through setAddListener. The
 * confirm button passes only the remark text to confirmShouXuListener, and the images stay in the
 * adapter for the caller to read.
 */
package com.talralor.lemoncar.custom.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.ui.adapter.SelectImageAdapter;
import com.talralor.znlock.library.base.BasePopup;

public class ShouXuPopup extends BasePopup {

    private RecyclerView mRecyclerView;
    private SelectImageAdapter imageAdapter;
    private EditText remarkEt;
    private TextView confirmBt;
    private ConfirmShouXuListener confirmShouXuListener;

    public void setConfirmShouXuListener(ConfirmShouXuListener confirmShouXuListener) {
        this.confirmShouXuListener = confirmShouXuListener;
    }

    public ShouXuPopup(Context context) {
        super(context, R.layout.popup_shouxu);
        setDefaultPopupWindow(R.style.bottom_popup);
    }

    public SelectImageAdapter getImageAdapter() {
        // Returns null until initView has created the adapter.
        return imageAdapter;
    }

    /**
     * 监听添加图片
     */
    public void setAddListener(SelectImageAdapter.SelectImageListener selectImageListener) {
        // Forwards directly to the adapter, so initView must have run or this throws.
        imageAdapter.setSelectImageListener(selectImageListener);
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.transfer_image);
        remarkEt = findViewById(R.id.transfer_remark);
        confirmBt = findViewById(R.id.transfer_confirm);
        imageAdapter = new SelectImageAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        mRecyclerView.setAdapter(imageAdapter);
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is passed untrimmed and may be empty; the popup stays open after
                // confirming.
                if (confirmShouXuListener != null) confirmShouXuListener.confirmShouXu(remarkEt.getText().toString());
            }
        });
    }

    public interface ConfirmShouXuListener {
        void confirmShouXu(String remark);
    }
}
