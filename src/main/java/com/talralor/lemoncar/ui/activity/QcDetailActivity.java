/*
 * Loads the quality check report of one car and shows it as a sectioned list, one page per tab.
 * The car id comes from the intent. When the report arrives it is split into four pages in the
 * same order as TABS, and the selected tab's index picks which page the single adapter shows. Each
 * page is a run of header rows followed by issue rows, built by addPart. Switching tabs before the
 * report arrives changes nothing, since pages is still null.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.QcInfo;
import com.talralor.lemoncar.model.bean.QcReportInfo;
import com.talralor.lemoncar.presenter.QcReportPresenter;
import com.talralor.lemoncar.ui.adapter.QcReportAdapter;
import com.talralor.lemoncar.view.QcReportView;
import com.talralor.znlock.library.base.BaseActivity;

import java.util.ArrayList;

/**
 * 质检报告详情: the report of one car as lists, one tab per part (骨架, 钣金, 外观, 其他).
 */
public class QcDetailActivity extends BaseActivity<QcReportPresenter> implements QcReportView, TabLayout.OnTabSelectedListener {

    RecyclerView mRecyclerView;
    TabLayout mTabLayout;

    private static final String[] TABS = {"骨架", "钣金", "外观", "其他"};
    private String carId;
    private QcReportAdapter adapter;
    /**
     * Index i holds the rows for TABS[i]; null until the first successful report.
     */
    private ArrayList<ArrayList<QcInfo>> pages;

    public static void start(Context context, String carId) {
        context.startActivity(new Intent(context, QcDetailActivity.class).putExtra("carId", carId));
    }

    @Override
    protected void initIntent(Bundle savedInstanceState) {
        carId = getIntent().getStringExtra("carId");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qc_detail;
    }

    @Override
    protected QcReportPresenter createPresenter() {
        return new QcReportPresenter(this);
    }

    @Override
    protected void initView() {
        for (String tab : TABS) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tab));
        }
        adapter = new QcReportAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.getQcReportInfo(carId);
    }

    @Override
    protected void initListener() {
        mTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void qcReportSuccess(QcReportInfo info) {
        // The pages are rebuilt from scratch on each success, so a repeated load does not add rows
        // twice.
        pages = new ArrayList<>();
        ArrayList<QcInfo> frame = new ArrayList<>();
        // Without framework data the 骨架 page stays empty, with no header; the sheet-metal and
        // appearance pages always get at least a header.
        if (info.getFrameworkData() != null) {
            addPart(frame, "前部", info.getFrameworkData().getFrontList());
            addPart(frame, "后部", info.getFrameworkData().getBackList());
        }
        pages.add(frame);
        ArrayList<QcInfo> metal = new ArrayList<>();
        // The tab's own name is the only header here; for example, a car with no sheet-metal
        // issues gives the rows [header 钣金, one empty issue row].
        addPart(metal, TABS[1], info.getMetalPlateList());
        pages.add(metal);
        ArrayList<QcInfo> outside = new ArrayList<>();
        addPart(outside, TABS[2], info.getAppearanceList());
        pages.add(outside);
        ArrayList<QcInfo> other = new ArrayList<>();
        if (info.getOtherList() != null) {
            // Each other class becomes its own section, headed by its class name; with no other
            // list this page stays empty.
            for (QcReportInfo.OtherReportBean bean : info.getOtherList()) {
                addPart(other, bean.getClassName(), bean.getClassList());
            }
        }
        pages.add(other);
        // The selected tab's page is shown, so a user who switched tabs while the report was
        // loading sees the matching page.
        adapter.setNewData(pages.get(mTabLayout.getSelectedTabPosition()));
    }

    /**
     * A header row, then one row per issue; a part without issues gets one "未见异常" row.
     */
    private void addPart(ArrayList<QcInfo> list, String title, ArrayList<QcReportInfo.QcReportBean> beans) {
        list.add(new QcInfo(QcInfo.TITLE, title));
        if (beans == null || beans.isEmpty()) {
            // The blank bean is the row that stands for "no issue found".
            list.add(new QcInfo(QcInfo.DATA, new QcReportInfo.QcReportBean()));
            return;
        }
        for (QcReportInfo.QcReportBean bean : beans) {
            list.add(new QcInfo(QcInfo.DATA, bean));
        }
    }

    @Override
    public void qcReportFailure() {
        // Only the adapter is cleared; pages keeps any earlier good report, which later tab
        // switches still show.
        adapter.setNewData(null);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions line up with pages because initView adds the four tabs in TABS order.
        if (pages != null) adapter.setNewData(pages.get(tab.getPosition()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
