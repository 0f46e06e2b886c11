/*
 * Has two entry modes. When the intent carries a serialized "info" list, those rows are shown as
 * they are and nothing is requested. Without it, the presenter's getChaBoShiList(1) loads the
 * first page. The "vin" extra decides whether the query button shows; that button reads the photo
 * and vehicle type of the first row and opens OrderCheckActivity. When a result comes back with
 * Constant.FROM_CODE and RESULT_OK, the first page is fetched again and replaces the rows.
 */
package com.talralor.lemoncar.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.lemoncar.presenter.WeiXiuListPresenter;
import com.talralor.lemoncar.ui.adapter.WeiXiuListAdapter;
import com.talralor.lemoncar.view.WeiXiuListView;
import com.talralor.znlock.library.base.BaseActivity;

/**
 * 维修记录列表: the records found for a VIN, or (after a new paid query) the user's queries.
 */
public class WeiXiuListActivity extends BaseActivity<WeiXiuListPresenter> implements WeiXiuListView {

    private WeiXiuListAdapter adapter;
    private String vin;

    public static void start(Context context, ListResult<WxInfo> info, String vin) {
        Intent intent = new Intent(context, WeiXiuListActivity.class);
        // The list travels as a Serializable extra and is read back in initView with
        // getSerializableExtra.
        intent.putExtra("info", info);
        intent.putExtra("vin", vin);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wei_xiu_list;
    }

    @Override
    protected WeiXiuListPresenter createPresenter() {
        return new WeiXiuListPresenter(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        vin = getIntent().getStringExtra("vin");
        // The cast is unchecked because the element type is erased in the extra.
        ListResult<WxInfo> info = (ListResult<WxInfo>) getIntent().getSerializableExtra("info");
        adapter = new WeiXiuListAdapter(info == null ? null : info.getList());
        RecyclerView recyclerView = findViewById(R.id.wei_xiu_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The query button is shown only when a vin was passed.
        findViewById(R.id.wei_xiu_list_query).setVisibility(vin == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        // A request is made only in the mode without the info list.
        if (getIntent().getSerializableExtra("info") == null) mPresenter.getChaBoShiList(1);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeiXiuDetailActivity.start(WeiXiuListActivity.this, ((WxInfo) adapter.getItem(position)).getId());
            }
        });
        findViewById(R.id.wei_xiu_list_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first row supplies the photo and vehicle type for the new query.
                WxInfo car = adapter.getItem(0);
                OrderCheckActivity.start(WeiXiuListActivity.this, vin, car.getPhoto(), car.getVehicleType());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A paid query shows up among the user's queries.
        if (requestCode == Constant.FROM_CODE && resultCode == Activity.RESULT_OK) mPresenter.getChaBoShiList(1);
    }

    @Override
    public void getListSuccess(ListResult<WxInfo> info) {
        // Replaces every row; on failure the current rows stay.
        adapter.setNewData(info.getList());
    }

    @Override
    public void getListFailure() {
    }
}
