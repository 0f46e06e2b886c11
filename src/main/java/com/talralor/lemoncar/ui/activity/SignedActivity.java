/*
 * Lets the user sign the platform agreement through the e-sign SDK. The SDK is initialised in
 * initView. Tapping signed_bt opens its signing screen for the saved user id, and the returned
 * image path goes to the presenter's saveSignature. After saveSignedSuccess the info is fetched
 * again, which refreshes the state label and the signature image. The cached info is what the
 * contract button reads, so a download only starts after getSignedInfo has returned a contract
 * URL.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talreno.esign.tsignsdk2.TESeal;
import cn.talreno.esign.tsignsdk2.enums.EnumServer;
import cn.talreno.esign.tsignsdk2.util.extend.Callback;

import com.talralor.lemoncar.App;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.SignedInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.presenter.SignedPresenter;
import com.talralor.lemoncar.view.SignedView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.GlideUtil;
import com.talralor.znlock.library.utils.UIUtils;

import org.json.JSONObject;

/**
 * 签约平台协议: the signature is drawn in the e-sign SDK's screen, uploaded and saved; the
 * contract PDF can be downloaded.
 */
public class SignedActivity extends BaseActivity<SignedPresenter> implements SignedView {
    /** e签宝 project of the app. */
    private static final String ESIGN_PROJECT_ID = "YOUR_ESIGN_PROJECT_ID", ESIGN_PROJECT_SECRET = "YOUR_ESIGN_PROJECT_SECRET";

    private TextView stateTv;
    private ImageView signatureImg;
    /**
     * Latest signed info from the presenter; it is null until signedInfo runs, or when the server
     * returns none.
     */
    private SignedInfo info;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignedActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_signed;
    }

    @Override
    protected SignedPresenter createPresenter() {
        return new SignedPresenter(this);
    }

    @Override
    protected void initView() {
        stateTv = (TextView) findViewById(R.id.signed_state);
        signatureImg = (ImageView) findViewById(R.id.signed_img);
        // Runs each time the view is built, before any click can reach quickToSign, and gives the
        // SDK the application context rather than this activity.
        TESeal.getInstance().init(getApplicationContext(), ESIGN_PROJECT_ID, ESIGN_PROJECT_SECRET, EnumServer.official);
    }

    @Override
    protected void initData() {
        mPresenter.getSignedInfo();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.signed_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TESeal.getInstance().quickToSign(SignedActivity.this, App.getSavedUserId(), new Callback() {
                    @Override
                    public void didSignBackImage(String imgPath, String imgId) {
                        // Only the local image path is used; imgId is ignored.
                        mPresenter.saveSignature(imgPath);
                    }

                    @Override
                    public void onError(JSONObject error) {
                        // Shows the SDK's "msg" field; optString yields an empty string when the
                        // field is missing.
                        UIUtils.showToastShort(error.optString("msg"));
                    }

                    // Cancelling leaves the state and image unchanged.
                    @Override
                    public void onCancel(JSONObject data) {
                    }
                });
            }
        });
        findViewById(R.id.signed_contract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without info or a contract URL the tap does nothing.
                if (info != null && info.getContractUrl() != null) mPresenter.downLoadFile(info.getContractUrl());
            }
        });
    }

    @Override
    public void signedInfo(SignedInfo info) {
        this.info = info;
        // A screen counts as signed only when a signature image URL is present; no other field is
        // checked.
        boolean signed = info != null && info.getSignatureImg() != null;
        stateTv.setText(signed ? "已签约" : "未签约");
        if (signed) GlideUtil.showImage(this, info.getSignatureImg(), signatureImg);
    }

    @Override
    public void saveSignedSuccess() {
        UIUtils.showToastShort("签约成功");
        mPresenter.getSignedInfo();
    }

    /**
     * The upload callbacks have no effect on this screen.
     */
    @Override
    public void uploadSignedSuccess(UploadFileResult result) {
    }

    @Override
    public void uploadFailure() {
    }
}
