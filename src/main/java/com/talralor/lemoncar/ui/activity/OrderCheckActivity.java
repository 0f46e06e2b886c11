/*
 * Order screen for a maintenance report on one VIN: it shows the car, lets the user pick report
 * edition 1 or 2, shows the price and sends the payment. initData runs two requests: the store
 * detail fills in the price, and the VIN check enables the pay button that initView disables.
 */
package com.talralor.lemoncar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.MyRadioButton;
import com.talralor.lemoncar.model.bean.CbsStoreInfo;
import com.talralor.lemoncar.presenter.OrderCheckPresenter;
import com.talralor.lemoncar.view.OrderCheckView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.GlideUtil;

/**
 * 维保报告下单: the car, the report edition, its price and the payment.
 */
public class OrderCheckActivity extends BaseActivity<OrderCheckPresenter> implements OrderCheckView {

    ImageView carPhotoIv;
    TextView carNameTv;
    TextView carVinTv;
    RadioGroup rg;
    TextView moneyTv;
    MyRadioButton rb1;
    MyRadioButton rb2;

    private String vin;
    private String photo;
    private String vehicleType;
    private String price;

    /**
     * Started for a result (Constant.FROM_CODE): a paid order answers RESULT_OK.
     */
    public static void start(Activity activity, String vin, String photo, String vehicleType) {
        Intent intent = new Intent(activity, OrderCheckActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("photo", photo);
        intent.putExtra("vehicleType", vehicleType);
        activity.startActivityForResult(intent, Constant.FROM_CODE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_check;
    }

    @Override
    protected OrderCheckPresenter createPresenter() {
        return new OrderCheckPresenter(this);
    }

    @Override
    protected void initView() {
        vin = getIntent().getStringExtra("vin");
        photo = getIntent().getStringExtra("photo");
        vehicleType = getIntent().getStringExtra("vehicleType");
        carVinTv.setText("VIN：" + vin);
        carNameTv.setText(TextUtils.isEmpty(vehicleType) ? "暂无车型车系" : vehicleType);
        // With no photo URL the bundled car icon is shown instead.
        if (TextUtils.isEmpty(photo)) {
            GlideUtil.showImage(this, R.mipmap.car_icon1, carPhotoIv);
        } else {
            GlideUtil.showImage(this, photo, carPhotoIv);
        }
        // Edition 1 is preselected.
        rb1.setChecked(true);
        // Paying waits until the backend says this VIN can be queried.
        findViewById(R.id.order_check_pay_btn).setEnabled(false);
    }

    @Override
    protected void initData() {
        mPresenter.getCbsStoreDetail();
        mPresenter.checkVin(vin);
    }

    @Override
    protected void initListener() {
    }

    void getPayDetail() {
        // price stays null until getDetailSuccess runs, so the dialog shows -- before then or
        // after a failed load.
        new AlertDialog.Builder(this).setTitle("费用明细")
                .setMessage("维保报告查询费：" + (price == null ? "--" : price) + "元\n查询失败不收费")
                .setPositiveButton("确定", null).show();
    }

    void payBtnClick() {
        // Any checked id other than order_check_type2, including none (-1), maps to edition 1.
        int edition = rg.getCheckedRadioButtonId() == R.id.order_check_type2 ? 2 : 1;
        mPresenter.payChaBoShi(vin, edition, photo, vehicleType);
    }

    @Override
    public void checkVinSuccess() {
        // Nothing else in this activity enables the pay button, so it stays disabled until the
        // check succeeds.
        findViewById(R.id.order_check_pay_btn).setEnabled(true);
    }

    @Override
    public void getDetailSuccess(CbsStoreInfo info) {
        // Kept so the fee dialog shows the same price.
        price = info.getPrice();
        moneyTv.setText("费用：" + price + "元");
    }

    @Override
    public void getDetailFailure() {
        moneyTv.setText("费用：--");
    }
}
