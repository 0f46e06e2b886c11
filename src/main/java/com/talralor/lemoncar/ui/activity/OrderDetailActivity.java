/*
 * Shows one order and, for statuses 2 to 7, its transfer steps. From here the user can submit each
 * step, confirm the transfer with an address and photos, submit paperwork photos, rate the order,
 * copy the pickup address and ask for the service phone. orderDetailSuccess fills the page and
 * triggers getTransferInfo, whose result builds the step list. Every successful submit reloads the
 * order, so the steps are rebuilt from the server. The two popups share photo picking:
 * imageAdapter points at whichever popup opened last, and uploadIndex links an upload result back
 * to its slot. orderInfo and transferInfo must be loaded before step clicks or popups use them.
 */
package com.talralor.lemoncar.ui.activity;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.LoadingLayout;
import com.talralor.lemoncar.custom.popup.ConfirmTransferPopup;
import com.talralor.lemoncar.custom.popup.SelectCityPopup;
import com.talralor.lemoncar.custom.popup.ShouXuPopup;
import com.talralor.lemoncar.model.bean.AddressInfo;
import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.lemoncar.model.bean.TransferInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.presenter.OrderDetailPresenter;
import com.talralor.lemoncar.ui.adapter.OrderStepAdapter;
import com.talralor.lemoncar.ui.adapter.SelectImageAdapter;
import com.talralor.lemoncar.utils.DataUtils;
import com.talralor.lemoncar.utils.FileUtil;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.OrderDetailView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.GlideUtil;
import com.talralor.znlock.library.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 订单详情: the order, its transfer (过户) steps and their submission, rating and the service call.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView,
        OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, SelectImageAdapter.SelectImageListener {

    /**
     * Request codes for camera and gallery, told apart in onActivityResult.
     */
    private static final int TAKE_CODE = 1, PHOTO_CODE = 2;

    LoadingLayout loadView;
    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout mOrderWeiView;
    LinearLayout mOrderPayView;
    CountdownView mCountdownView;
    TextView orderDetailState;
    LinearLayout orderDetailWeiyue;
    TextView orderDetailBreachTv;
    TextView orderDetailBreach;
    RelativeLayout orderDetailStepView;
    ImageView orderDetailCarIcon;
    TextView orderDetailCarNo;
    TextView orderDetailCarName;
    TextView orderDetailCarCity;
    TextView orderDetailCarKm;
    TextView orderDetailCarGrade;
    TextView orderDetailCarPrice;
    TextView orderDetailStatus;
    TextView orderDetailAllPrice;
    TextView orderDetailServicePrice;
    TextView orderDetailPriceTv;
    TextView orderDetailPrice;
    TextView orderDetailNo;
    LinearLayout orderDetailTimeView;
    TextView orderDetailPtime;
    TextView orderDetailCtime;
    TextView orderWhere;
    TextView orderPayTitle;
    TextView orderDetailEvaluate;

    private String orderId;
    /**
     * Last loaded order, null until the first success; click handlers and popups read it.
     */
    private OrderInfo.OrderBean orderInfo;
    private TransferInfo transferInfo;
    private OrderStepAdapter stepAdapter;
    /**
     * Date from the step date picker in milliseconds; it is 0 until a date is picked and goes back
     * to 0 whenever the transfer info reloads.
     */
    private long selectTime;
    private ConfirmTransferPopup confirmPopup;
    private ShouXuPopup shouXuPopup;
    private SelectCityPopup cityPopup;
    /**
     * Image grid of whichever popup opened last; showConfirmTransfer or showShouXu sets it, and
     * onActivityResult and the upload callbacks use it.
     */
    private SelectImageAdapter imageAdapter;
    /**
     * Slot returned by setUploadImage for the latest upload; uploadSuccess writes the URL there.
     */
    private int uploadIndex;
    /**
     * Province picked in the city popup, held until a city is picked and both are written into
     * confirmPopup.
     */
    private String provinceName;

    public static void start(Context context, String orderId) {
        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderId", orderId));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        stepAdapter = new OrderStepAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(stepAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        stepAdapter.setOnItemChildClickListener(this);
        loadView.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reloading from the error state repeats the full order request.
                initData();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void orderDetailSuccess(OrderInfo.OrderBean info) {
        orderInfo = info;
        refreshLayout.finishRefresh();
        loadView.setStatus(0);
        // Status values used below: 1 shows the pay panel, the countdown and the 应付款 label; 5
        // shows the breach row; 7 with no rating shows the rate button; 2 to 7 show the transfer
        // steps. For example, status 7 with getUserEvaluate 0 shows both the rate button and the
        // steps.
        int status = info.getStatus();
        GlideUtil.showImage(this, Util.getCarImage(info.getMainPhoto()), orderDetailCarIcon);
        orderDetailCarName.setText(info.getAutoInfoName());
        orderDetailCarNo.setText(info.getCarAutoNo());
        orderDetailCarCity.setText(info.getVehicleAttributionCityCn());
        orderDetailCarKm.setText(" | " + Util.getKm(info.getMileage()));
        orderDetailCarGrade.setText(Util.getGrade(info.getReportColligationRanks(), info.getReportServicingRanks(), true));
        orderDetailCarPrice.setText(Util.getPrice(info.getAmountFee()));
        orderDetailStatus.setText(Util.getOrderStatus(status));
        orderDetailAllPrice.setText("合计：" + Util.getPrice(info.getPayFee()));
        orderDetailServicePrice.setText("服务费：" + Util.getPrice(info.getServiceFee()));
        orderDetailPriceTv.setText(status == 1 ? "应付款：" : "已付款：");
        orderDetailPrice.setText(Util.getPrice(info.getPayFee()));
        orderDetailNo.setText("订单编号：" + info.getOrderNo());
        // A zero pay time hides the whole time block, so an unpaid order shows neither time.
        orderDetailTimeView.setVisibility(info.getPayTime() == 0 ? View.GONE : View.VISIBLE);
        orderDetailPtime.setText("付款时间：" + DateUtil.formatFullData(info.getPayTime()));
        orderDetailCtime.setText("成交时间：" + DateUtil.formatFullData(info.getDealTime()));
        orderWhere.setText("提车地点：" + info.getName() + " " + info.getAddress());
        orderDetailWeiyue.setVisibility(status == 5 ? View.VISIBLE : View.GONE);
        orderDetailBreach.setText(info.getBreachType());
        mOrderPayView.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        // The countdown runs only for status 1, using the duration Util.getCountdownTime derives
        // from the pay deadline.
        if (status == 1) mCountdownView.start(Util.getCountdownTime(info.getPayEndTime()));
        orderDetailEvaluate.setVisibility(status == 7 && info.getUserEvaluate() == 0 ? View.VISIBLE : View.GONE);
        orderDetailStepView.setVisibility(status > 1 && status < 8 ? View.VISIBLE : View.GONE);
        // Steps load only after the order, since orderTransferSuccess reads
        // orderInfo.getIsAgent().
        if (status > 1 && status < 8) mPresenter.getTransferInfo(orderId);
    }

    @Override
    public void orderDetailFailure() {
        refreshLayout.finishRefresh();
        loadView.setStatus(2);
    }

    @Override
    public void orderTransferSuccess(TransferInfo info) {
        transferInfo = info;
        // A fresh step list drops any date picked before the reload.
        selectTime = 0;
        stepAdapter.setTransferInfo(info);
        stepAdapter.setIfAgent(orderInfo.getIsAgent() == 1);
        // Step titles depend on where the car is moving to; onItemChildClick treats the last title
        // as the paperwork step.
        stepAdapter.setNewData(DataUtils.getTransferTitle(info.getMoveToWhere()));
    }

    @Override
    public void orderTransferFailure() {
        orderDetailStepView.setVisibility(View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Checks run in this order: the date button, then the step titled 确定过户事宜, then the last
        // step, then any other step as a plain submit.
        if (view.getId() == R.id.item_order_step_select) {
            final Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker v, int year, int month, int day) {
                    // month is 0-based both from the picker and for Calendar.set, so it passes
                    // straight through, and the time of day stays at the current time.
                    c.set(year, month, day);
                    selectTime = c.getTimeInMillis();
                    stepAdapter.setSelectTime(selectTime);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else if ("确定过户事宜".equals(stepAdapter.getItem(position))) {
            showConfirmTransfer();
        } else if (position == stepAdapter.getData().size() - 1) {
            showShouXu();
        } else {
            // A step titled 提档 submits type 4 and every other step type 1, each with the picked
            // date, or 0 if none was picked.
            mPresenter.submitTransferInfo("提档".equals(stepAdapter.getItem(position)) ? 4 : 1, transferInfo, selectTime);
        }
    }

    private void showConfirmTransfer() {
        // A new popup is built each time, so fields entered in an earlier one are not kept.
        confirmPopup = new ConfirmTransferPopup(this);
        confirmPopup.setOrderInfo(orderInfo);
        confirmPopup.setMoveToWhere(transferInfo.getMoveToWhere());
        confirmPopup.setAddListener(this);
        // Points the shared image grid at this popup so picked photos land in it.
        imageAdapter = confirmPopup.getImageAdapter();
        confirmPopup.setConfirmTransferListener(new ConfirmTransferPopup.ConfirmTransferListener() {
            @Override
            public void selectAddress() {
                mPresenter.getProvinceList();
            }

            @Override
            public void confirmTransfer(String moveToWhere, String address, String remark) {
                // Submits type 3 with the picked date, the remark, the destination, the address
                // and the image URLs from the grid.
                mPresenter.submitTransferInfo(3, transferInfo, selectTime, remark, moveToWhere, address, 1, imageAdapter.getStringData());
            }
        });
        confirmPopup.showAtBottomPopup(getRootView());
    }

    private void showShouXu() {
        shouXuPopup = new ShouXuPopup(this);
        shouXuPopup.setAddListener(this);
        imageAdapter = shouXuPopup.getImageAdapter();
        shouXuPopup.setConfirmShouXuListener(new ShouXuPopup.ConfirmShouXuListener() {
            @Override
            public void confirmShouXu(String remark) {
                // Paperwork is submitted as type 1, stamped with the current time instead of a
                // picked date, with no destination or address.
                mPresenter.submitTransferInfo(1, transferInfo, System.currentTimeMillis(), remark, null, null, 2, imageAdapter.getStringData());
            }
        });
        shouXuPopup.showAtBottomPopup(getRootView());
    }

    @Override
    public void add() {
        Util.selectImage(this, getRootView(), TAKE_CODE, PHOTO_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results are ignored without touching the grid.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == TAKE_CODE && data.getExtras() != null) {
            // The camera result carries a Bitmap under the data extra, which is written to a file
            // before upload.
            String path = FileUtil.saveImage((Bitmap) data.getExtras().get("data"));
            if (path == null) return;
            // A slot is reserved only once a path exists, so a failed save leaves the grid
            // unchanged.
            uploadIndex = imageAdapter.setUploadImage();
            mPresenter.uploadPhoto(path);
        } else if (requestCode == PHOTO_CODE && data.getData() != null) {
            String path = FileUtil.getPath(this, data.getData());
            if (path == null) return;
            uploadIndex = imageAdapter.setUploadImage();
            // Gallery files go through uploadFile and camera shots through uploadPhoto; both
            // answers end in uploadSuccess.
            mPresenter.uploadFile(path);
        }
    }

    @Override
    public void uploadSuccess(UploadFileResult result) {
        imageAdapter.updateImage(result.getUrl(), uploadIndex);
    }

    @Override
    public void uploadFileSuccess(UploadFileResult result) {
        uploadSuccess(result);
    }

    @Override
    public void submitSuccess() {
        // Both popups are dismissed, whichever one submitted; a null one was never opened.
        if (confirmPopup != null) confirmPopup.dismiss();
        if (shouXuPopup != null) shouXuPopup.dismiss();
        UIUtils.showToastShort("提交成功");
        // Reloading the order also reloads the steps and resets selectTime.
        initData();
    }

    @Override
    public void submitFailure() {
    }

    @Override
    public void provinceSuccess(ArrayList<AddressInfo.ProvinceInfo> list) {
        // Picking a province fetches its cities, and picking a city writes both names into
        // confirmPopup.
        cityPopup = new SelectCityPopup(this, new SelectCityPopup.SelectCityListener() {
            @Override
            public void selectProvince(AddressInfo.ProvinceInfo provinceInfo) {
                // The name is held here because selectCity receives only the city.
                provinceName = provinceInfo.getProvinceName();
                mPresenter.getCityList(provinceInfo.getProvinceId());
            }

            @Override
            public void selectCity(AddressInfo.CityInfo cityInfo) {
                // Only the confirm-transfer popup asks for an address, so confirmPopup is the one
                // filled in.
                confirmPopup.setProvince(provinceName);
                confirmPopup.setCity(cityInfo.getCityName());
                cityPopup.dismiss();
            }
        });
        cityPopup.setProvinceList(list);
        cityPopup.showAtBottomPopup(getRootView());
    }

    @Override
    public void citySuccess(ArrayList<AddressInfo.CityInfo> list) {
        // Fills the open city popup; this arrives after a province has been chosen.
        cityPopup.setCityList(list);
    }

    void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.order_detail_state:
                initData();
                break;
            case R.id.order_detail_carinfo:
                JpDetailActivity.start(this, orderInfo.getAutoId());
                break;
            case R.id.order_detail_pay_step:
                // Toggles the step list between shown and hidden.
                mRecyclerView.setVisibility(mRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.order_detail_check_pay:
                // Same as the service call: asks the presenter for this order's phone number.
                onViewClicked();
                break;
        }
    }

    void copyAddress() {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("address", orderInfo.getAddress()));
        UIUtils.showToastShort("地址已复制");
    }

    void goEvaluate() {
        RatingActivity.start(this, orderId);
    }

    void onViewClicked() {
        mPresenter.getPhone(orderId);
    }
}
