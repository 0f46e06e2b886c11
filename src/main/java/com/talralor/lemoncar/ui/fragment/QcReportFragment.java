/*
 * Shows a car's quality-check report: it fetches the report for a car id, then fills two tabbed
 * skeleton diagrams (front and back), sheet-metal and appearance diagrams with their issue rows,
 * and a list of other checks. initData reads the arguments set by newInstance and starts the
 * request through the presenter, which answers through qcReportSuccess or qcReportFailure. The
 * front and back lists are kept in fields because onViewClicked rebuilds the skeleton rows from
 * them on each tab tap. A failed load can be retried from the loading layout, which repeats the
 * same request.
 */
package com.talralor.lemoncar.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.LoadingLayout;
import com.talralor.lemoncar.custom.QcIssueView;
import com.talralor.lemoncar.custom.mark.ImageLayout;
import com.talralor.lemoncar.custom.mark.bean.PointSimple;
import com.talralor.lemoncar.model.bean.CarDetailInfo;
import com.talralor.lemoncar.model.bean.QcInfo;
import com.talralor.lemoncar.model.bean.QcReportInfo;
import com.talralor.lemoncar.presenter.QcReportPresenter;
import com.talralor.lemoncar.ui.activity.LevelActivity;
import com.talralor.lemoncar.ui.adapter.QcReportAdapter;
import com.talralor.lemoncar.utils.DataUtils;
import com.talralor.lemoncar.view.QcReportView;
import com.talralor.znlock.library.utils.UIUtils;

import java.util.ArrayList;

/**
 * Extends ScrollableLayoutFragment, so it must hand its scrolling view to the scrollable container
 * through getScrollableView.
 */
public class QcReportFragment extends ScrollableLayoutFragment<QcReportPresenter> implements QcReportView {
    @BindView(R.id.qc_info_load_view)
    LoadingLayout loadView;
    @BindView(R.id.qc_scroll)
    ScrollView mScrollView;
    @BindView(R.id.qc_report_qian)
    TextView mQcReportQian;
    @BindView(R.id.qc_report_hou)
    TextView  mQcReportHou;

    @BindView(R.id.qc_after_il)
    ImageLayout qcAfterIl;
    @BindView(R.id.qc_before_il)
    ImageLayout qcBeforeIl;

    @BindView(R.id.qc_banjin_il)
    ImageLayout qcBanJinIl;
    @BindView(R.id.qc_outside_il)
    ImageLayout qcOutsideIl;

    @BindView(R.id.qc_gujia_issue_view)
    LinearLayout mGuJiaParentView;

    @BindView(R.id.qc_banjin_issue_view)
    LinearLayout mBanJinParentView;

    @BindView(R.id.qc_waiguan_issue_view)
    LinearLayout mWaiGuanParentView;

    @BindView(R.id.qc_report_list)
    RecyclerView mRecyclerView;
    /**
     * Both stay null until the first successful load, so a tab tap before then shows a placeholder
     * row only.
     */
    private ArrayList<QcReportInfo.QcReportBean> frontList, backList;
    private String carId;
    private CarDetailInfo carDetailInfo;
    private QcReportAdapter adapter;


    /**
     * The bundle keys "carDetailInfo" and "carId" must match the keys that initData reads back.
     */
    public static QcReportFragment newInstance(CarDetailInfo carDetailInfo, String carId) {
        Bundle args = new Bundle();
        args.putSerializable("carDetailInfo",carDetailInfo);
        args.putString("carId",carId);
        QcReportFragment fragment = new QcReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected QcReportPresenter createPresenter() {
        return new QcReportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qc_report;
    }

    @Override
    protected void initListener() {
        loadView.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Repeats the same request that initData made, using the car id already read from
                // the arguments.
                mPresenter.getQcReportInfo(carId);
            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        // Starts empty; qcReportSuccess replaces the data with setNewData once the report arrives.
        adapter = new QcReportAdapter(null);
        // With nested scrolling off, the list moves with the outer ScrollView instead of scrolling
        // on its own inside it.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // carId has to be read before the request on the next lines uses it.
        carId = args.getString("carId");
        carDetailInfo = (CarDetailInfo) args.getSerializable("carDetailInfo");
        mPresenter.getQcReportInfo(carId);

        // The front and back diagrams use 245x165 dp backgrounds, the two full-car diagrams
        // 325x260 dp.
        qcAfterIl.setImgBg(UIUtils.dip2px(245),UIUtils.dip2px(165),R.mipmap.qiance);
        qcBeforeIl.setImgBg(UIUtils.dip2px(245),UIUtils.dip2px(165),R.mipmap.houce);
        qcBanJinIl.setImgBg(UIUtils.dip2px(325),UIUtils.dip2px(260),R.mipmap.qc_car);
        qcOutsideIl.setImgBg(UIUtils.dip2px(325),UIUtils.dip2px(260),R.mipmap.qc_car);
    }

    @Override
    public View getScrollableView() {
        return mScrollView;
    }

    @OnClick({R.id.qc_report_qian, R.id.qc_report_hou})
    public void onViewClicked(View view) {
        // Clears the skeleton rows first, so switching tabs replaces the rows instead of adding to
        // them.
        mGuJiaParentView.removeAllViews();

        switch (view.getId()) {
            case R.id.qc_report_qian:
                qcAfterIl.setVisibility(View.VISIBLE);
                qcBeforeIl.setVisibility(View.GONE);
                mQcReportQian.setTextColor(UIUtils.getColor(R.color.theme));
                mQcReportHou.setTextColor(UIUtils.getColor(R.color.text999));
                // The front tab fills qcAfterIl from frontList, while the back tab fills
                // qcBeforeIl from backList.
                addQcReportInfo(frontList, DataUtils.getAfterPointData(), mGuJiaParentView,qcAfterIl);
                break;
            case R.id.qc_report_hou:
                qcBeforeIl.setVisibility(View.VISIBLE);
                qcAfterIl.setVisibility(View.GONE);
                mQcReportHou.setTextColor(UIUtils.getColor(R.color.theme));
                mQcReportQian.setTextColor(UIUtils.getColor(R.color.text999));

                addQcReportInfo(backList, DataUtils.getBeforePointData(), mGuJiaParentView,qcBeforeIl);
                break;
        }
    }

    @Override
    public void qcReportSuccess(QcReportInfo info) {
        // Sets the loading layout's status before the content is filled; qcReportFailure sets 2
        // instead.
        loadView.setStatus(0);
        QcReportInfo.FrameworkData frameworkData = info.getFrameworkData();
        // Stored in fields because onViewClicked reads them again on each later tab tap.
        frontList = frameworkData.getFrontList();
        backList = frameworkData.getBackList();
        ArrayList<QcReportInfo.QcReportBean> metalPlateList = info.getMetalPlateList();
        ArrayList<QcReportInfo.QcReportBean> appearanceList = info.getAppearanceList();
        //视觉标记
        // Through the tab handler, so a placeholder row from a tap before the load goes and the
        // chosen side's rows are shown.
        onViewClicked(qcBeforeIl.getVisibility() == View.VISIBLE ? mQcReportHou : mQcReportQian);
        // The sheet-metal and appearance sections look up the same outside point data but mark
        // different image layouts.
        addQcReportInfo(metalPlateList, DataUtils.getOutsidePointData(), mBanJinParentView,qcBanJinIl);
        addQcReportInfo(appearanceList, DataUtils.getOutsidePointData(), mWaiGuanParentView,qcOutsideIl);
        //其他检测概览
        ArrayList<QcReportInfo.OtherReportBean> otherList = info.getOtherList();
        ArrayList<QcInfo> qcInfos = new ArrayList<>();

        // Builds one title row for each group, followed by its data rows. For example, group A
        // with two items and group B with none gives five rows: title A, two data rows, title B,
        // and one empty data row.
        for (QcReportInfo.OtherReportBean otherReportBean : otherList) {
            qcInfos.add(new QcInfo(QcInfo.TITLE,otherReportBean.getClassName()));
            ArrayList<QcReportInfo.QcReportBean> classList = otherReportBean.getClassList();
            if (classList !=null && classList.size()>0){
                for (QcReportInfo.QcReportBean qcReportBean : classList) {
                    qcInfos.add(new QcInfo(QcInfo.DATA,qcReportBean));
                }
            }else{
                // A group with a null or empty class list still gets one data row, made from a
                // blank bean.
                qcInfos.add(new QcInfo(QcInfo.DATA,new QcReportInfo.QcReportBean()));
            }

        }
        adapter.setNewData(qcInfos);


    }

    /**
     * @param list         某一部分如 骨架，板金，表之这样
     * @param classNoLocal 对应的className的本地坐标
     * @param parentView   添加view的父控件
     */
    private void addQcReportInfo(ArrayList<QcReportInfo.QcReportBean> list, ArrayList<PointSimple> classNoLocal, LinearLayout parentView,ImageLayout imageLayout ) {
        // A null or empty list adds one QcIssueView with a null bean and does not call setPoints
        // on the image layout.
        if ((list != null) && (list.size() > 0)) {
            ArrayList<PointSimple> pointSimples = new ArrayList<>();
            for (QcReportInfo.QcReportBean qcReportBean : list) {
                //匹配坐标点
                int index = classNoLocal.indexOf(new PointSimple(qcReportBean.getClassNo()));
                if (index != -1) {
                    PointSimple pointSimple = classNoLocal.get(index);
                    // Changes the matched point from classNoLocal in place, giving it the damage
                    // type before it is added as a marker.
                    pointSimple.setState(qcReportBean.getDamagedType());
                    pointSimples.add(pointSimple);
                }
                // Every bean gets an issue row, even when no point matches its class number, but
                // only matched beans become markers.
                parentView.addView(new QcIssueView(getActivity(), qcReportBean));
            }
            imageLayout.setPoints(pointSimples);
        } else {
            parentView.addView(new QcIssueView(getActivity(), null));
        }
    }

    @Override
    public void qcReportFailure() {


        // The loading layout's reload listener, set in initListener, retries the request from this
        // state.
        loadView.setStatus(2);

    }

    @OnClick(R.id.qc_report_grade)
    public void toGrade(){
        // Uses carDetailInfo from the arguments, so it depends on initData having run before the
        // grade button is tapped.
        LevelActivity.start(getActivity(),carDetailInfo.getReportColligationRanks(),carDetailInfo.getReportServicingRanks());
    }

}
