/*
 * Connects QcReportFragment's annotated fields and click methods to the views in its layout. The
 * constructor finds each view by id, assigns it to the fragment's field, and gives the two tabs
 * and the grade button debounced click listeners. The clickable views are kept so that unbind can
 * remove their listeners after clearing the fragment's fields.
 */
package com.talralor.lemoncar.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.LoadingLayout;
import com.talralor.lemoncar.custom.mark.ImageLayout;

public class QcReportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private QcReportFragment target;

  /**
   * The views that have listeners are kept here only so unbind can detach those listeners.
   */
  private View view7f090163;

  private View view7f090161;

  private View view7f090162;

  @UiThread
  public QcReportFragment_ViewBinding(final QcReportFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.loadView = Utils.findRequiredViewAsType(source, R.id.qc_info_load_view, "field 'loadView'", LoadingLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.qc_scroll, "field 'mScrollView'", ScrollView.class);
    // Both a field and a click method are bound to this view, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.qc_report_qian, "field 'mQcReportQian' and method 'onViewClicked'");
    target.mQcReportQian = Utils.castView(view, R.id.qc_report_qian, "field 'mQcReportQian'", TextView.class);
    view7f090163 = view;
    // DebouncingOnClickListener drops a tap that comes too soon after another, which keeps quick
    // taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs call the same handler, which chooses the side by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qc_report_hou, "field 'mQcReportHou' and method 'onViewClicked'");
    target.mQcReportHou = Utils.castView(view, R.id.qc_report_hou, "field 'mQcReportHou'", TextView.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qcAfterIl = Utils.findRequiredViewAsType(source, R.id.qc_after_il, "field 'qcAfterIl'", ImageLayout.class);
    target.qcBeforeIl = Utils.findRequiredViewAsType(source, R.id.qc_before_il, "field 'qcBeforeIl'", ImageLayout.class);
    target.qcBanJinIl = Utils.findRequiredViewAsType(source, R.id.qc_banjin_il, "field 'qcBanJinIl'", ImageLayout.class);
    target.qcOutsideIl = Utils.findRequiredViewAsType(source, R.id.qc_outside_il, "field 'qcOutsideIl'", ImageLayout.class);
    target.mGuJiaParentView = Utils.findRequiredViewAsType(source, R.id.qc_gujia_issue_view, "field 'mGuJiaParentView'", LinearLayout.class);
    target.mBanJinParentView = Utils.findRequiredViewAsType(source, R.id.qc_banjin_issue_view, "field 'mBanJinParentView'", LinearLayout.class);
    target.mWaiGuanParentView = Utils.findRequiredViewAsType(source, R.id.qc_waiguan_issue_view, "field 'mWaiGuanParentView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.qc_report_list, "field 'mRecyclerView'", RecyclerView.class);
    // The grade button is bound only to a method; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.qc_report_grade, "method 'toGrade'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGrade();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QcReportFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.mScrollView = null;
    target.mQcReportQian = null;
    target.mQcReportHou = null;
    target.qcAfterIl = null;
    target.qcBeforeIl = null;
    target.qcBanJinIl = null;
    target.qcOutsideIl = null;
    target.mGuJiaParentView = null;
    target.mBanJinParentView = null;
    target.mWaiGuanParentView = null;
    target.mRecyclerView = null;

    // The anonymous listeners hold the fragment, so detaching them stops the views from keeping it
    // reachable after unbind.
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
