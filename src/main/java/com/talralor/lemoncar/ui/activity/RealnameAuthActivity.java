/*
 * Runs the real-name verification screen. On load it asks the presenter for the current
 * verification record. The presenter answers with one of authNo, available, authFailure, authing,
 * authSuccess or authError, and each of these sets the step highlight and which parts of the page
 * are visible. While the form is open, the user takes ID card photos with the camera. Each photo
 * is uploaded, or read by OCR for the scan button, and the returned URL is kept in a field until
 * submitAuthInfo sends it along with the typed name, ID number, address and city. A second
 * presenter feeds the province and city picker. A successful save reloads the record, so the page
 * follows the server's new state.
 */
package com.talralor.lemoncar.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.LoadingLayout;
import com.talralor.lemoncar.custom.popup.SelectCityPopup;
import com.talralor.lemoncar.model.bean.AddressInfo;
import com.talralor.lemoncar.model.bean.AuthInfo;
import com.talralor.lemoncar.model.bean.IdCardInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.presenter.RealNameAuthPresenter;
import com.talralor.lemoncar.presenter.SelectAddressPresenter;
import com.talralor.lemoncar.view.RealNameAuthView;
import com.talralor.lemoncar.view.SelectAddressView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.GlideUtil;
import com.talralor.znlock.library.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 实名认证: 身份证照片 (正面可识别), 姓名, 身份证号, 城市, 地址
 */
public class RealnameAuthActivity extends BaseActivity<RealNameAuthPresenter> implements RealNameAuthView, SelectAddressView {

    /**
     * Request code that onActivityResult checks; results for any other request are ignored.
     */
    private static final int TAKE_PHOTO_CODE = 11;

    LoadingLayout mLoadingLayout;
    RelativeLayout mRealnameView;
    LinearLayout mRealnameCityBtn;
    EditText mRealname;
    TextView mRealcity;
    EditText mRealaddress;
    EditText mRealIdNo;
    TextView mRealSubmit;
    ImageView mRealMoreIv;
    ImageView mSaoBt;
    LinearLayout mRealingView;
    TextView mRealname_step1;
    TextView mRealname_step2;
    TextView mRealname_step3;
    TextView mRealError;
    ImageView sfzzmBtn;
    ImageView sfzfmBtn;
    ImageView scsfzBtn;
    ImageView authSfzzm;
    ImageView authSfzfm;
    ImageView authScsfz;
    TextView authSuccessName;
    TextView authSuccessAddress;
    TextView authSuccessIdno;
    TextView signedBt;

    private View mFormView;
    private SelectAddressPresenter addressPresenter;
    private SelectCityPopup cityPopup;
    /**
     * Used only for the city text; city alone is what gets submitted.
     */
    private String provinceName;
    private String city;
    /**
     * URLs of the uploaded front, back and hand-held ID photos. They are filled from the saved
     * record or from a new upload, sent as they are on submit, and null if never set.
     */
    private String idCardFront;
    private String idCardBack;
    private String idCardHand;
    /**
     * The photo button last pressed and the file its photo is taken into.
     */
    private int photoId;
    /**
     * Set before each camera start and read when the result returns, so only one photo can be in
     * progress at a time.
     */
    private String photoPath;

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, RealnameAuthActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_realname_auth;
    }

    @Override
    protected RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter(this);
    }

    @Override
    protected void initIntent(Bundle savedInstanceState) {
        // The address presenter is created here, before initView, with this activity as its
        // SelectAddressView.
        addressPresenter = new SelectAddressPresenter(this);
    }

    @Override
    protected void initView() {
        mFormView = findViewById(R.id.realname_form_view);
        int status = getIntent().getIntExtra("status", 1);
        // The intent status only sets the first highlight and is clamped to 3, so 5 highlights all
        // three steps; a missing extra gives 1. The record loaded in initData then sets the real
        // step.
        showStep(status >= 3 ? 3 : status);
    }

    @Override
    protected void initData() {
        // Status 4 is set before the request. Every state view below sets 0 when it shows content,
        // and authError sets 2, whose reload runs initData again.
        mLoadingLayout.setStatus(4);
        mPresenter.getAuthInfo();
    }

    @Override
    protected void initListener() {
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        });
    }

    /**
     * Steps up to the given one (1 填写资料, 2 审核中, 3 认证完成) are highlighted.
     */
    private void showStep(int step) {
        TextView[] steps = {mRealname_step1, mRealname_step2, mRealname_step3};
        for (int i = 0; i < steps.length; i++) {
            // A step is highlighted when its index is below step; for example, step 2 colours
            // steps 1 and 2 and greys step 3.
            steps[i].setTextColor(UIUtils.getColor(i < step ? R.color.theme : R.color.text999));
        }
    }

    /**
     * The editable form (not yet authenticated, refused, or open for a new submission).
     */
    private void showForm(AuthInfo info) {
        mLoadingLayout.setStatus(0);
        showStep(1);
        mFormView.setVisibility(View.VISIBLE);
        mRealSubmit.setVisibility(View.VISIBLE);
        mRealingView.setVisibility(View.GONE);
        signedBt.setVisibility(View.GONE);
        // With no record only the layout switches; the fields keep what was already typed.
        if (info == null) return;
        mRealname.setText(info.getName());
        mRealIdNo.setText(info.getIdNo());
        mRealaddress.setText(info.getAddress());
        // The saved city is shown on its own, without a province, unlike a city picked in the
        // popup.
        city = info.getCity();
        mRealcity.setText(city);
        // The photo URLs are kept, so a resubmission without new photos still sends the saved
        // ones.
        idCardFront = showPhoto(info.getIdCardFront(), authSfzzm);
        idCardBack = showPhoto(info.getIdCardBack(), authSfzfm);
        idCardHand = showPhoto(info.getIdCardHand(), authScsfz);
    }

    private String showPhoto(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) GlideUtil.showImage(this, url, imageView);
        return url;
    }

    @Override
    public void authNo() {
        showForm(null);
    }

    @Override
    public void available(AuthInfo info) {
        showForm(info);
    }

    @Override
    public void authFailure(AuthInfo info) {
        showForm(info);
        // The refusal reason stays visible until the user edits the form; see onInputChanged.
        mRealError.setText(info.getAuthMsg());
        mRealError.setVisibility(View.VISIBLE);
    }

    @Override
    public void authing() {
        mLoadingLayout.setStatus(0);
        showStep(2);
        mFormView.setVisibility(View.GONE);
        mRealSubmit.setVisibility(View.GONE);
        mRealingView.setVisibility(View.VISIBLE);
        signedBt.setVisibility(View.GONE);
    }

    @Override
    public void authSuccess(AuthInfo info) {
        mLoadingLayout.setStatus(0);
        showStep(3);
        mFormView.setVisibility(View.GONE);
        mRealSubmit.setVisibility(View.GONE);
        mRealingView.setVisibility(View.GONE);
        mRealError.setVisibility(View.GONE);
        signedBt.setVisibility(View.VISIBLE);
        authSuccessName.setText("姓名：" + info.getName());
        authSuccessAddress.setText("地址：" + info.getAddress());
        authSuccessIdno.setText("身份证号：" + info.getIdNo());
        // Here the photos are only shown; the stored URL fields are not updated because no form is
        // open.
        showPhoto(info.getIdCardFront(), authSfzzm);
        showPhoto(info.getIdCardBack(), authSfzfm);
        showPhoto(info.getIdCardHand(), authScsfz);
    }

    @Override
    public void authError() {
        mLoadingLayout.setStatus(2);
    }

    void onInputChanged() {
        // An edited form no longer shows the reason of the last refusal.
        mRealError.setVisibility(View.GONE);
    }

    void selectCity() {
        // The popup is built once and reused; its listener writes provinceName and city.
        if (cityPopup == null) {
            cityPopup = new SelectCityPopup(this, new SelectCityPopup.SelectCityListener() {
                @Override
                public void selectProvince(AddressInfo.ProvinceInfo provinceInfo) {
                    provinceName = provinceInfo.getProvinceName();
                    // Choosing a province fetches its cities; the answer arrives in citySuccess
                    // and fills the popup's second list.
                    addressPresenter.getCityList(provinceInfo.getProvinceId());
                }

                @Override
                public void selectCity(AddressInfo.CityInfo cityInfo) {
                    city = cityInfo.getCityName();
                    mRealcity.setText(provinceName + " " + city);
                    cityPopup.dismiss();
                }
            });
        }
        // The province list is requested each time the picker opens; the popup is shown only when
        // the list arrives, in provinceSuccess.
        addressPresenter.getProvinceList();
    }

    @Override
    public void provinceSuccess(ArrayList<AddressInfo.ProvinceInfo> list) {
        cityPopup.setProvinceList(list);
        // Shown only if not already open, so a refreshed list does not show it twice.
        if (!cityPopup.isShowing()) cityPopup.showAtBottomPopup(getRootView());
    }

    @Override
    public void provinceFailure() {
    }

    @Override
    public void citySuccess(ArrayList<AddressInfo.CityInfo> list) {
        cityPopup.setCityList(list);
    }

    @Override
    public void cityFailure() {
    }

    @Override
    public void districtSuccess(ArrayList<AddressInfo.DistrictInfo> list) {
    }

    @Override
    public void districtFailure() {
    }

    /**
     * The camera writes the photo to a file of ours, which is then uploaded as it is.
     */
    void onSfz(View view) {
        photoId = view.getId();
        // A new timestamp-named file in the app's own pictures folder for each capture, so one
        // photo does not overwrite another.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera gets a content URI from FileProvider; the authority, the package name plus
        // ".fileprovider", must match a provider declared for this app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        // Lets the camera app write into this file through that URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, TAKE_PHOTO_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other requests stop here; photoId and photoPath keep their last
        // values.
        if (requestCode != TAKE_PHOTO_CODE || resultCode != Activity.RESULT_OK) return;
        // The scan button's photo goes through OCR, which fills the form in idCardInfoSuccess;
        // every other photo button uploads the plain file.
        if (photoId == R.id.realname_scan) {
            mPresenter.uploadFileOCR(photoPath);
        } else {
            mPresenter.uploadFile(photoPath);
        }
    }

    @Override
    public void idCardInfoSuccess(IdCardInfo info, String avatarUrl) {
        mRealname.setText(info.getName());
        mRealIdNo.setText(info.getNum());
        mRealaddress.setText(info.getAddress());
        // The scanned photo becomes the front photo, using the URL returned with the OCR result.
        idCardFront = showPhoto(avatarUrl, authSfzzm);
    }

    @Override
    public void uploadSuccess(UploadFileResult result) {
        String url = result.getUrl();
        if (photoId == R.id.sfzzm_btn) {
            idCardFront = showPhoto(url, authSfzzm);
        } else if (photoId == R.id.sfzfm_btn) {
            idCardBack = showPhoto(url, authSfzfm);
        } else {
            idCardHand = showPhoto(url, authScsfz);
        }
    }

    @Override
    public void uploadFailure() {
    }

    void submitAuthInfo() {
        // Text fields are trimmed; city and the photo URLs are sent as they stand, null if never
        // chosen or uploaded. No check is made here before saving.
        AuthInfo info = new AuthInfo();
        info.setName(mRealname.getText().toString().trim());
        info.setIdNo(mRealIdNo.getText().toString().trim());
        info.setAddress(mRealaddress.getText().toString().trim());
        info.setCity(city);
        info.setIdCardFront(idCardFront);
        info.setIdCardBack(idCardBack);
        info.setIdCardHand(idCardHand);
        mPresenter.saveAuthInfo(info);
    }

    @Override
    public void saveSuccess() {
        // Reloading the record lets the presenter pick the new state view, so the form switches
        // away on its own.
        mPresenter.getAuthInfo();
    }

    @Override
    public void saveFailure() {
    }

    void signed() {
        // Reachable only after success, when signedBt is the one button made visible.
        SignedActivity.start(this);
    }
}
