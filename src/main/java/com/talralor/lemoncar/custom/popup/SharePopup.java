/*
 * Shows a bottom popup with a horizontal row of four share targets. The chainable setters store
 * the title, content, image and url; these are read when a target is tapped, so they can be set
 * before or after the popup is shown. A tap maps the row position to a ShareHelper target
 * constant, shares through a new ShareHelper and then dismisses the popup.
 */
package com.talralor.lemoncar.custom.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.ShareHelper;
import com.talralor.lemoncar.ui.adapter.ShareAdapter;
import com.talralor.lemoncar.ui.adapter.ShareAdapter.ShareData;
import com.talralor.znlock.library.base.BasePopup;

import java.util.ArrayList;
import java.util.List;

public class SharePopup extends BasePopup {

    private List<ShareData> list;
    private ShareAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * Any of these left unset is passed to ShareHelper as null.
     */
    private String url, title, content, image;

    public SharePopup(Context context) {
        super(context, R.layout.popup_share);
        setDefaultPopupWindow(R.style.bottom_popup);
    }
    public SharePopup setTitle(String title){
        this.title=title;
        return this;
    }

    public SharePopup setContent(String content){
        this.content=content;
        return this;
    }

    public SharePopup setImage(String image){
        this.image=image;
        return this;
    }

    public SharePopup setUrl(String url){
        this.url=url;
        return this;
    }

    @Override
    public void initView() {
        mRecyclerView = contentView.findViewById(R.id.popup_shareList);
        list = new ArrayList<>();
        // The order added here must match the position cases in the click handler: 0 is the first
        // entry and 3 the last.
        list.add(new ShareData(R.drawable.umeng_socialize_wechat, "微信"));
        list.add(new ShareData(R.drawable.umeng_socialize_wxcircle, "朋友圈"));
        list.add(new ShareData(R.drawable.umeng_socialize_qq, "QQ"));
        list.add(new ShareData(R.drawable.umeng_socialize_qzone, "QQ空间"));
        adapter = new ShareAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new ShareHelper is made for each tap. A position outside 0 to 3 shares nothing
                // but still dismisses the popup.
                switch (position) {
                    case 0:
                        new ShareHelper(context).share(title, content, image, url, ShareHelper.SHARE_WX);
                        break;
                    case 1:
                        new ShareHelper(context).share(title, content, image, url, ShareHelper.SHARE_WC);
                        break;
                    case 2:
                        new ShareHelper(context).share(title, content, image, url, ShareHelper.SHARE_QQ);
                        break;
                    case 3:
                        new ShareHelper(context).share(title, content, image, url, ShareHelper.SHARE_QZ);
                        break;
                }
                dismiss();
            }
        });
    }
}
