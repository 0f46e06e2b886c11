/*
 * Lists step titles of a transfer process and styles each row from transferInfo's log list. Rows
 * whose index is below the log size are finished steps, or the failed last step when the transfer
 * status is 7. The row whose index equals the log size is the step in progress; later rows are
 * pending. The buyer side, with ifAgent false, gets select-time and confirm buttons on the
 * in-progress row. setSelectTime stores the chosen time and redraws all rows. setTransferInfo
 * clears that time without redrawing, so the caller must refresh after it.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.TransferInfo;
import com.talralor.lemoncar.ui.activity.ImageBrowseActivity;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.GlideUtil;
import com.talralor.znlock.library.utils.Util;

import java.util.List;

public class OrderStepAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Stays null until setTransferInfo; while it or its log list is null, rows show only their
     * title.
     */
    private TransferInfo transferInfo;
    /**
     * Zero means no time has been picked, and the select button keeps whatever text it already
     * has.
     */
    private long selectTime = 0;//经纪人下次交易时间
    private boolean ifAgent = false;//是经纪还是买方

    public void setTransferInfo(TransferInfo transferInfo) {
        // A new transfer drops the time picked for the previous one.
        this.selectTime = 0;
        this.transferInfo = transferInfo;
    }

    public void setIfAgent(boolean ifAgent) {
        this.ifAgent = ifAgent;
    }

    public OrderStepAdapter(@Nullable List<String> data) {
        super(R.layout.item_order_step, data);
    }

    public void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
        // Redraws every row so the in-progress row's select button shows the new time.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The title is set before the null checks, so it shows even when there is no transfer
        // data.
        helper.setText(R.id.item_order_step_title, item);

        if (transferInfo == null) {
            return;
        }

        if (transferInfo.getLogList() == null) {
            return;
        }
        int size = transferInfo.getLogList().size();
        // Example: 3 log entries and 5 titles give rows 0 to 2 as done, row 3 in progress and row
        // 4 pending.
        int adapterPosition = helper.getAdapterPosition();
        //默认不显示选择时间,和确认按钮，选择时间不等于0时才显示
        if (adapterPosition < size) {//默认处理
            helper.setVisible(R.id.item_order_step_select, false)
                    .setVisible(R.id.item_order_step_confirm, false);

            if (adapterPosition >= size) {
                return;
            }

            // Status 7 marks the last title row as failed, using the row count rather than the log
            // size. The auth message is appended when present; for example, null leaves just
            // "手续信息未通过：".
            if (transferInfo.getStatus() == 7 && adapterPosition == getData().size() - 1) {//未通过
                showIngItemInfo(helper);
                if (transferInfo.getAuthMsg() == null) {
                    helper.setText(R.id.item_order_step_title, "手续信息未通过：");
                } else {
                    helper.setText(R.id.item_order_step_title, "手续信息未通过：" + transferInfo.getAuthMsg());
                }

            } else {
                // The log entry with the row's index supplies the handle time and photo; a null
                // entry leaves the done styling unset.
                TransferInfo.TransferBean s = transferInfo.getLogList().get(adapterPosition);
                if (s != null) {
                    showItemInfo(helper, s);
                }
            }
        } else if (adapterPosition == size) {//进行中步骤的显示状态
            showIngItemInfo(helper);
        } else {
            // Later steps show their title by the layout's icon and nothing else, whatever this holder
            // showed before.
            helper.setImageResource(R.id.item_order_step_status, R.mipmap.jxz)
                    .setText(R.id.item_order_stepTime, "");
            helper.getView(R.id.item_order_step_select).setVisibility(View.GONE);
            helper.getView(R.id.item_order_step_confirm).setVisibility(View.GONE);
            helper.getView(R.id.item_order_image).setVisibility(View.GONE);
        }

    }

    /**
     * Shows the in-progress look: the jxz icon, an empty time and no thumbnail. For the buyer it
     * also shows select and confirm, wiring both to the child click listener, and puts the picked
     * time with a trailing space on the select button.
     */
    private void showIngItemInfo(BaseViewHolder helper) {
        helper.setImageResource(R.id.item_order_step_status, R.mipmap.jxz)
                .setText(R.id.item_order_stepTime, "")
                .setVisible(R.id.item_order_image, false);
        if (!ifAgent) {
            helper.setVisible(R.id.item_order_step_select, true)
                    .setVisible(R.id.item_order_step_confirm, true)
                    .addOnClickListener(R.id.item_order_step_select)
                    .addOnClickListener(R.id.item_order_step_confirm);

            if (selectTime != 0) {
                helper.setText(R.id.item_order_step_select, DateUtil.formatYMDHM(selectTime) + " ");
            }
        }

        //最后一条不显示选择时间
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.item_order_step_select, false);
        }
    }

    /**
     * Done-step styling: handle time plus the first photo as a thumbnail, or no thumbnail.
     */
    private void showItemInfo(BaseViewHolder helper, TransferInfo.TransferBean item) {
        helper.setImageResource(R.id.item_order_step_status, R.mipmap.ywc);
        helper.setText(R.id.item_order_stepTime, DateUtil.formatYMDHM(item.getHandleTime()));

        // A non-empty photo string is split by Util.getPhoto; only the first entry becomes the
        // thumbnail, and a tap opens the browser on the whole list at index 0.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            helper.setVisible(R.id.item_order_image, true);
            ImageView imageView = helper.getView(R.id.item_order_image);
            List<String> photo = Util.getPhoto(item.getPhoto());
            if (photo != null && photo.size() > 0) {
                GlideUtil.showCircleImage(mContext, photo.get(0), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        ImageBrowseActivity.start(mContext, Util.getPhoto(photo), 0);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }

        } else {
            // Hidden so a reused row doesn't keep an earlier step's thumbnail.
            helper.getView(R.id.item_order_image).setVisibility(View.GONE);
        }
    }
}
