/*
 * Fills one tab of the car detail from the fragment arguments carId and orderStatus. Page "3"
 * embeds a child QcReportFragment. Page "2" asks the presenter for procedure info. Any other value
 * asks for base info, and the same callback builds one of two row sets from it. Results become
 * label/value SimpleInfo rows in a single adapter, and a failure clears them.
 */
package com.talralor.lemoncar.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.CarBaseInfo;
import com.talralor.lemoncar.model.bean.CarDetailInfo;
import com.talralor.lemoncar.model.bean.ProcedureInfo;
import com.talralor.lemoncar.model.bean.SimpleInfo;
import com.talralor.lemoncar.presenter.CarInfoPresenter;
import com.talralor.lemoncar.ui.adapter.SimpleInfoAdapter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.CarInfoView;
import com.talralor.znlock.library.utils.DateUtil;

import java.util.ArrayList;

/**
 * One page of the car detail, chosen by the "orderStatus" argument CarDetailFragmentAdapter puts:
 * none = 重要信息, "1" = 基本信息, "2" = 手续信息, "3" = 质检报告 (QcReportFragment inside).
 */
public class CarInfoFragment extends ScrollableLayoutFragment<CarInfoPresenter> implements CarInfoView {

    private RecyclerView mRecyclerView;
    private SimpleInfoAdapter adapter;
    private QcReportFragment qcReportFragment;
    /**
     * Kept so that onBaseInfoSuccess, which serves both page "1" and the default page, can choose
     * its rows.
     */
    private String pageType;

    @Override
    protected CarInfoPresenter createPresenter() {
        return new CarInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_info_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.car_info_list);
        adapter = new SimpleInfoAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        String carId = args.getString("carId");
        pageType = args.getString("orderStatus");
        // On this page no presenter call is made. The serialized carDetailInfo and carId go
        // straight to the child fragment, which replaces the contents of car_info_view.
        if ("3".equals(pageType)) {
            mRecyclerView.setVisibility(View.GONE);
            qcReportFragment = QcReportFragment.newInstance((CarDetailInfo) args.getSerializable("carDetailInfo"), carId);
            getChildFragmentManager().beginTransaction().replace(R.id.car_info_view, qcReportFragment).commit();
        } else if ("2".equals(pageType)) {
            // A missing or unknown orderStatus falls through to the base-info request.
            mPresenter.getProcedureInfo(carId);
        } else {
            mPresenter.getCarBaseInfo(carId);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public View getScrollableView() {
        // qcReportFragment is set only on page "3", so every other page, and any call before
        // initData, gets the RecyclerView.
        return qcReportFragment != null ? qcReportFragment.getScrollableView() : mRecyclerView;
    }

    @Override
    public void onBaseInfoSuccess(CarBaseInfo info) {
        ArrayList<SimpleInfo> list = new ArrayList<>();
        if ("1".equals(pageType)) {
            list.add(new SimpleInfo("车身颜色", info.getColor()));
            // A null capacity stays null. Otherwise the unit is appended when present: 2.0 with
            // unit "T" shows "2.0T", and with no unit just "2.0".
            list.add(new SimpleInfo("排量", info.getEngineCapacity() == null ? null
                    : info.getEngineCapacity() + (info.getEngineCapacityUnit() == null ? "" : info.getEngineCapacityUnit())));
            list.add(new SimpleInfo("变速箱", info.getTransmission()));
            list.add(new SimpleInfo("进气方式", info.getIntakeMethod()));
            list.add(new SimpleInfo("环保标准", info.getEnvironment()));
            list.add(new SimpleInfo("出厂日期", getDate(info.getManufactureDate())));
            list.add(new SimpleInfo("驾驶位", info.getVehicleDriver()));
            // A missing province or city becomes "", so if both are missing the value is an empty
            // string, not null.
            list.add(new SimpleInfo("车辆属地", (info.getVehicleAttributionProvince() == null ? "" : info.getVehicleAttributionProvince())
                    + (info.getVehicleAttributionCity() == null ? "" : info.getVehicleAttributionCity())));
            list.add(new SimpleInfo("车辆性质", info.getCarNature()));
            list.add(new SimpleInfo("新车指导价", info.getOriginalPrice()));
            // Configs are optional. Each one adds its own row after the fixed rows.
            if (info.getConfigs() != null) {
                for (CarBaseInfo.Configs config : info.getConfigs()) {
                    list.add(new SimpleInfo(config.getConfTitleName(), config.getConfOptionCn()));
                }
            }
        } else {
            list.add(new SimpleInfo("车型", info.getAutoInfoName()));
            list.add(new SimpleInfo("车牌号", info.getLicenseNumber()));
            list.add(new SimpleInfo("车架号", info.getVin()));
            list.add(new SimpleInfo("首次上牌", getDate(info.getBeginRegisterDate())));
            list.add(new SimpleInfo("表显里程", Util.getKm(info.getMileage())));
            list.add(new SimpleInfo("使用性质", info.getUseNature()));
            list.add(new SimpleInfo("是否改装", info.getIsModification()));
        }
        adapter.setNewData(list);
    }

    @Override
    public void onBaseInfoFailure() {
        // Clears rows from any earlier success.
        adapter.setNewData(null);
    }

    @Override
    public void onProcedureInfoSuccess(ProcedureInfo info) {
        ArrayList<SimpleInfo> list = new ArrayList<>();
        list.add(new SimpleInfo("行驶证", Util.getProcedureInfo(info.getDrivingLicense())));
        list.add(new SimpleInfo("登记证书", Util.getProcedureInfo(info.getRegistrationCertificate())));
        list.add(new SimpleInfo("购车发票", Util.getProcedureInfo(info.getPurchaseInvoice())));
        adapter.setNewData(list);
    }

    @Override
    public void onProcedureInfoFailure() {
        adapter.setNewData(null);
    }

    /**
     * A date of 0 means none was given.
     */
    private String getDate(long time) {
        // A time of 0 gives a null value rather than a formatted date.
        return time == 0 ? null : DateUtil.formatYMD(time);
    }
}
