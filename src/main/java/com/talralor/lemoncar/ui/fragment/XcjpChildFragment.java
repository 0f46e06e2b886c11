/*
 * Shows one page of patrol-photo entries passed in through the arguments. initData restores the
 * list from the bundle and attaches an adapter, with an empty view, to the RecyclerView.
 * initListener opens the detail list for a tapped entry only when its status is above zero, and it
 * needs adapter2 to have been created in initData.
 */
package com.talralor.lemoncar.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.XcjpFieldInfo;
import com.talralor.lemoncar.ui.activity.XcjpListActivity;
import com.talralor.lemoncar.ui.adapter.XcjpAdapter2;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BasePresenter;

import java.util.ArrayList;

/**
 * 巡车集拍
 */
public class XcjpChildFragment extends BaseFragment {

    @BindView(R.id.xcjp_rl)
    RecyclerView rl;

    private ArrayList<XcjpFieldInfo.XcjpFieldData.XcjpFieldBean> dataList;

    private XcjpAdapter2 adapter2;

    /**
     * The list is stored under the key "data", the same key that initData reads back.
     */
    public static XcjpChildFragment newInstance(ArrayList<XcjpFieldInfo.XcjpFieldData.XcjpFieldBean> datas) {

        Bundle args = new Bundle();
        XcjpChildFragment fragment = new XcjpChildFragment();
        args.putSerializable("data",datas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xcjp_child;
    }

    @Override
    protected void initListener() {
        // adapter2 is created in initData, so this method needs initData to have run first.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                XcjpFieldInfo.XcjpFieldData.XcjpFieldBean xcjpFieldBean = (XcjpFieldInfo.XcjpFieldData.XcjpFieldBean)adapter.getItem(position);
                // An entry with status 0 or less ignores taps; a positive status opens
                // XcjpListActivity with the entry's id and title.
                if (xcjpFieldBean.getStatus() > 0 )
                    XcjpListActivity.start(getActivity(),xcjpFieldBean.getId(),xcjpFieldBean.getTitle());
            }
        });
    }

    @Override
    protected void initData() {
        // With no arguments, dataList stays null and the adapter starts with no data, so only the
        // empty view appears.
        if (args !=null)
            dataList = (ArrayList<XcjpFieldInfo.XcjpFieldData.XcjpFieldBean>) args.getSerializable("data");
        adapter2 = new XcjpAdapter2(dataList);
        adapter2.openLoadAnimation();
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so
        // bindToRecyclerView has to run before it.
        adapter2.bindToRecyclerView(rl);
        rl.setLayoutManager(new LinearLayoutManager(getActivity()));
        rl.setAdapter(adapter2);
        adapter2.setEmptyView(R.layout.xcjp_empty_view);
    }
}
