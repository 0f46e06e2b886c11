/*
 * VIN query screen. It shows the scanned picture and its editable VIN from the intent, lists the
 * user's past queries and the questions, and starts a query with the typed VIN. Scans open their
 * own activities, and their results re-enter here through onNewIntent, which reruns only initView.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.App;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.model.bean.QuestionListInfo;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.lemoncar.presenter.WeiXiuPresenter;
import com.talralor.lemoncar.ui.adapter.WeiXiuListAdapter;
import com.talralor.lemoncar.ui.adapter.WeiXiuQuestionAdapter;
import com.talralor.lemoncar.view.WeiXiuView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.GlideUtil;

/**
 * VIN查询维修记录: the scanned picture and its VIN (editable), then the query; the user's recent queries and the questions.
 */
public class CheckVinActivity extends BaseActivity<WeiXiuPresenter> implements WeiXiuView {

    ImageView checkVinImage;
    EditText checkVinEt;

    /**
     * Both adapters are created when the field is initialised and attached to their RecyclerViews
     * in initData.
     */
    private WeiXiuListAdapter recordAdapter = new WeiXiuListAdapter(null);
    private WeiXiuQuestionAdapter questionAdapter = new WeiXiuQuestionAdapter(null);

    public static void start(Context context, String vin, String image) {
        Intent intent = new Intent(context, CheckVinActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("image", image);
        // A scan's result goes back into the query screen the scan was opened from (onNewIntent).
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check_vin;
    }

    @Override
    protected WeiXiuPresenter createPresenter() {
        return new WeiXiuPresenter(this);
    }

    @Override
    protected void initView() {
        checkVinEt.setText(getIntent().getStringExtra("vin"));
        String image = getIntent().getStringExtra("image");
        // With no image extra the picture is left as it was, so a new intent without an image
        // keeps the previous one.
        if (!TextUtils.isEmpty(image)) GlideUtil.showImage(this, image, checkVinImage);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent and initView would show
        // stale extras.
        setIntent(intent);
        // Only the VIN and picture are refreshed; the lists are not reloaded.
        initView();
    }

    @Override
    protected void initData() {
        RecyclerView records = findViewById(R.id.check_vin_records);
        records.setLayoutManager(new LinearLayoutManager(this));
        records.setAdapter(recordAdapter);
        RecyclerView questions = findViewById(R.id.check_vin_questions);
        questions.setLayoutManager(new LinearLayoutManager(this));
        questions.setAdapter(questionAdapter);
        // Past queries are loaded only when a saved user id exists. Questions are always loaded,
        // from page 1.
        if (App.getSavedUserId() != null) mPresenter.getChaBoShiList(1);
        mPresenter.getQuestionList(1);
    }

    @Override
    protected void initListener() {
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeiXiuDetailActivity.start(CheckVinActivity.this, ((WxInfo) adapter.getItem(position)).getId());
            }
        });
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WebActivity.startActivity(CheckVinActivity.this, 1, ((QuestionInfo) adapter.getItem(position)).getId());
            }
        });
        checkVinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CheckVinActivity.this, VinScanActivity.class));
            }
        });
        findViewById(R.id.check_vin_driving).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CheckVinActivity.this, DrivingCardScanActivity.class));
            }
        });
    }

    void onViewClicked() {
        // Surrounding spaces are trimmed before the VIN reaches the presenter.
        mPresenter.startQuery(checkVinEt.getText().toString().trim());
    }

    @Override
    public void getQuestionListSuccess(QuestionListInfo info) {
        // Replaces the whole list with the first page; no further pages are requested here.
        questionAdapter.setNewData(info.getList());
    }

    @Override
    public void getChaBoShiListSuccess(ListResult<WxInfo> info) {
        recordAdapter.setNewData(info.getList());
    }

    @Override
    public void getChaBoShiListFailure() {
    }
}
