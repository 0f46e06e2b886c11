package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.QuestionListInfo;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.lemoncar.presenter.WeiXiuPresenter;
import com.talralor.lemoncar.view.WeiXiuView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.GlideUtil;

/**
 * VIN查询维修记录: the scanned picture and its VIN (editable), then the query.
 */
public class CheckVinActivity extends BaseActivity<WeiXiuPresenter> implements WeiXiuView {

    ImageView checkVinImage;
    EditText checkVinEt;

    public static void start(Context context, String vin, String image) {
        Intent intent = new Intent(context, CheckVinActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("image", image);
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
        if (!TextUtils.isEmpty(image)) GlideUtil.showImage(this, image, checkVinImage);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    void onViewClicked() {
        mPresenter.startQuery(checkVinEt.getText().toString().trim());
    }

    /**
     * This screen shows neither the question list nor the recent records, so it asks for neither.
     */
    @Override
    public void getQuestionListSuccess(QuestionListInfo info) {
    }

    @Override
    public void getChaBoShiListSuccess(ListResult<WxInfo> info) {
    }

    @Override
    public void getChaBoShiListFailure() {
    }
}
