/*
 * Collects a transfer choice between modes "2" and "3", a destination address, selected images and
 * a remark, then passes them to a listener on confirm. Checking a radio button sets the mode and
 * address text. Mode "2" shows the province and city picked through the listener's selectAddress
 * callback and keeps the address tappable. Mode "3" shows the order's attribution province and
 * city and is not tappable. Confirm requires a mode and, for "2", both picked names, and sends the
 * displayed address text. setOrderInfo must run before mode "3" is checked, and setMoveToWhere and
 * setAddListener must run after initView.
 */
package com.talralor.lemoncar.custom.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.MyRadioButton;
import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.lemoncar.ui.adapter.SelectImageAdapter;
import com.talralor.znlock.library.base.BasePopup;
import com.talralor.znlock.library.utils.ToastUtils;

public class ConfirmTransferPopup extends BasePopup {

    private RecyclerView mRecyclerView;
    private SelectImageAdapter imageAdapter;
    private RadioGroup moveToWhereRg;
    private MyRadioButton waiQian;
    private MyRadioButton benShi;
    private TextView moveToAddress;
    private EditText remarkEt;
    private TextView confirmBt;

    private ConfirmTransferListener confirmTransferListener;

    public void setConfirmTransferListener(ConfirmTransferListener confirmTransferListener) {
        this.confirmTransferListener = confirmTransferListener;
    }

    /**
     * Read when the "3" button is checked, so it must be set before that happens.
     */
    private OrderInfo.OrderBean orderInfo;

    public void setOrderInfo(OrderInfo.OrderBean orderInfo){
        this.orderInfo = orderInfo;
    }

    /**
     * Must run after initView. Checking a button fires the change listener, which sets moveToWhere
     * and the address text, and the other option is hidden so it can't be chosen. Any other value
     * leaves nothing checked.
     */
    public void setMoveToWhere(String moveToWhere) {
        if ("2".equals(moveToWhere)) {
            moveToWhereRg.check(R.id.transfer_moveToWhere_waiqian);
            benShi.setVisibility(View.GONE);
        } else if("3".equals(moveToWhere)){
            moveToWhereRg.check(R.id.transfer_moveToWhere_benshi);
            waiQian.setVisibility(View.GONE);
        }
    }

    /**
     * Attached to the address text only while mode "2" is checked, so only then does a tap ask the
     * listener to pick a place.
     */
    private View.OnClickListener selectAddress = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (confirmTransferListener != null)
                confirmTransferListener.selectAddress();
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public interface ConfirmTransferListener {
        void selectAddress();

        void confirmTransfer(String moveToWhere, String address, String remark);
    }

    /**
     * Stays null until a radio button is checked; confirm stops on null.
     */
    private String moveToWhere;
    private String provinceName;
    private String cityName;

    /**
     * imageAdapter is created in initView, so this must be called after it.
     */
    public void setAddListener(SelectImageAdapter.SelectImageListener selectImageListener) {
        imageAdapter.setSelectImageListener(selectImageListener);
    }

    public SelectImageAdapter getImageAdapter() {
        return imageAdapter;
    }

    public void setProvince(String provinceName) {
        // Shows the province alone; setCity then appends the city to it.
        moveToAddress.setText(provinceName);
        this.provinceName = provinceName;
    }

    public void setCity(String cityName) {
        this.cityName = cityName;
        // For example, province "A" followed by city "B" shows "AB".
        moveToAddress.setText(provinceName + cityName);
    }


    public ConfirmTransferPopup(Context context) {
        super(context, R.layout.popup_confirm_transfer);
        setDefaultPopupWindow(R.style.bottom_popup);
    }

    @Override
    public void initView() {
        moveToWhereRg = findViewById(R.id.transfer_moveToWhere);
        waiQian = findViewById(R.id.transfer_moveToWhere_waiqian);
        benShi = findViewById(R.id.transfer_moveToWhere_benshi);
        moveToAddress = findViewById(R.id.transfer_address);
        mRecyclerView = findViewById(R.id.transfer_image);
        remarkEt = findViewById(R.id.transfer_remark);
        confirmBt = findViewById(R.id.transfer_confirm);
        imageAdapter = new SelectImageAdapter();

        // Selected images scroll horizontally in a single row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(imageAdapter);

        moveToWhereRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.transfer_moveToWhere_waiqian) {
                    moveToWhere = "2";
                    // Shows the picked place only when both names are known; otherwise it shows a
                    // prompt to choose one.
                    if (provinceName != null && cityName != null) {
                        moveToAddress.setText(provinceName + cityName);
                    }else{
                        moveToAddress.setText("请选择");
                    }
                    moveToAddress.setOnClickListener(selectAddress);
                } else if (checkedId == R.id.transfer_moveToWhere_benshi) {
                    moveToWhere = "3";
                    // Appends only the non-empty parts, so if both are empty the address text is
                    // blank.
                    String address = "";
                    if (!TextUtils.isEmpty(orderInfo.getVehicleAttributionProvinceCn())) {
                        address += orderInfo.getVehicleAttributionProvinceCn();
                    }
                    if (!TextUtils.isEmpty(orderInfo.getVehicleAttributionCityCn())) {
                        address += orderInfo.getVehicleAttributionCityCn();
                    }
                    moveToAddress.setText(address);
                    // Removes the tap handler, so the address cannot be changed in mode "3".
                    moveToAddress.setOnClickListener(null);
                }
            }
        });

        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Nothing is checked yet, because neither setMoveToWhere nor a user tap has picked
                // a mode.
                if (moveToWhere == null) {
                    ToastUtils.showShortToast(context, "请选择迁出方式");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Stops until both province and city are set.
                if ("2".equals(moveToWhere) && (provinceName == null || cityName == null)) {
                    ToastUtils.showShortToast(context, "请选择迁往地");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (confirmTransferListener != null)
                    confirmTransferListener.confirmTransfer(moveToWhere, moveToAddress.getText().toString(), remarkEt.getText().toString());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

}
