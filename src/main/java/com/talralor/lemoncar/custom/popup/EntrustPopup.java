/*
 * Shows a bottom-anchored popup where the user enters a commission price in units of ten thousand,
 * or removes one already set. setEntrustPrice divides a stored raw price by 10000 for display. The
 * confirm button multiplies the typed value back by 10000, checks it against startPrice, and
 * passes the integer result as a string to confirmListener. The delete image stays disabled until
 * setDeleteListener is called, and it asks for confirmation before calling that listener.
 * setEntrustPrice and setDeleteListener touch views looked up in initView, so initView must have
 * run before either is called.
 */
package com.talralor.lemoncar.custom.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.ui.activity.WebActivity;
import com.talralor.lemoncar.utils.Util;
import com.talralor.znlock.library.base.BasePopup;
import com.talralor.znlock.library.utils.UIUtils;

import java.math.BigDecimal;

/**
 * 委托弹窗
 */
public class EntrustPopup extends BasePopup {

    /**
     * Holds the display form, i.e. the raw price already divided by 10000, not the value sent back
     * on confirm.
     */
    private String entrustPrice; //委托价
    private Button entrustConfirm;
    private Button entrustCancel;
    private ImageView entrustEnable;
    private DeleteEntrustListener deleteListener; //解除委托
    private TextView entrustXy;
    private EntrustConfirmListener confirmListener; //确认委托的监听
    private EntrustXyListener xyListener;
    private EditText entrustPriceEt;
    /**
     * Kept in raw units, the same scale as the multiplied confirm value; left at 0, no price is
     * rejected by this check.
     */
    private int startPrice; //起拍价

    public void setXyListener(EntrustXyListener xyListener) {
        this.xyListener = xyListener;
    }

    public void setConfirmListener(EntrustConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setDeleteListener(DeleteEntrustListener deleteListener) {
        // Delete becomes available only once a listener exists; entrustEnable must already be set
        // by initView or this throws.
        entrustEnable.setEnabled(true);
        this.deleteListener = deleteListener;
    }

    public EntrustPopup(Context context) {
        super(context, R.layout.popup_entrust);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.bottom_popup);
    }

    public void setEntrustPrice(String entrustPrice) {
        if (!TextUtils.isEmpty(entrustPrice)) { //不为空
            // Float division turns "125000" into 12.5 and so the text "12.5". A non-numeric string
            // makes Float.parseFloat throw NumberFormatException.
            this.entrustPrice = Float.parseFloat(entrustPrice) / 10000 + "";
            entrustPriceEt.setText(this.entrustPrice);
            // Puts the cursor after the last character so the user edits from the end.
            entrustPriceEt.setSelection(this.entrustPrice.length());
        }
    }

    @Override
    public void initView() {
        entrustPriceEt = contentView.findViewById(R.id.popup_entrust_price);
        entrustEnable = contentView.findViewById(R.id.popup_entrust_enable); //解除委托
        entrustXy = contentView.findViewById(R.id.popup_entrust_xy); //委托协议
        entrustCancel = contentView.findViewById(R.id.popup_entrust_cancel); //取消
        entrustConfirm = contentView.findViewById(R.id.popup_entrust_confirm); //确定
        // Disabled here so delete cannot be tapped until setDeleteListener enables it.
        entrustEnable.setEnabled(false);
        entrustXy.setOnClickListener(new View.OnClickListener() { //委托协议
            @Override
            public void onClick(View v) {
                WebActivity.startActivity(context, 2, "XY_6");
            }
        });
        entrustCancel.setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确定
        entrustConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //检查输入的价格是否正确
                String inputPrice = entrustPriceEt.getText().toString();
                if (TextUtils.isEmpty(inputPrice)) { //未输入委托价
                    UIUtils.showToastShort("请输入委托价");
                    return;
                }
                // A true result means the text was rejected, so the error toast is shown and
                // nothing is sent.
                if (Util.checkPriceFirst(inputPrice)) {
                    UIUtils.showToastShort("输入金额有误");
                    return;
                }
                // BigDecimal scales the decimal text without float rounding: "12.5" becomes
                // 125000.
                BigDecimal bigDecimal = new BigDecimal(inputPrice).multiply(BigDecimal.valueOf(10000));
                // A true result stops here and sends nothing.
                if (Util.checkInputPrice(bigDecimal.doubleValue())) return;
                // intValue drops any fraction, so 123456.7 is compared and sent as 123456.
                if (bigDecimal.intValue() < startPrice) {
                    UIUtils.showToastShort("委托价不能低于起拍价");
                    return;
                }
                //确认委托、或者修改委托价格
                if (confirmListener != null) confirmListener.entrustConfirm(bigDecimal.intValue() + "");
            }
        });

        //解除委托
        entrustEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteEntrust();
            }
        });
    }

    private void deleteEntrust() {
        // The negative button has a null listener, so it only closes the dialog and keeps the
        // price.
        new AlertDialog.Builder(context)
                .setMessage("确认删除已设置的委托价？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (deleteListener != null) deleteListener.deleteEntrust();
                    }
                }).show();
    }

    /**
     * Expects the price in raw units, not the divided display units.
     */
    public void setStartingPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    /**
     * 解除委托回调
     */
    public interface DeleteEntrustListener {
        void deleteEntrust();
    }

    /**
     * 确认委托回调
     */
    public interface EntrustConfirmListener {
        void entrustConfirm(String entrustPrice);
    }

    /**
     * 委托协议回调
     */
    public interface EntrustXyListener {
        void showEntrustXy();
    }
}
