/*
 * Account screen. initData asks the presenter for user data, and initUserData fills the avatar and
 * text views. An avatar change runs toUpdateAvatar, which opens the picker with the two request
 * codes. onActivityResult turns the result into a file path and uploads it. uploadSuccess stores
 * the returned URL, and updateSuccess shows it. updateSuccess relies on uploadSuccess having run
 * first.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.presenter.AccountPresenter;
import com.talralor.lemoncar.utils.FileUtil;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.AccountView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.GlideUtil;
import com.talralor.znlock.library.utils.UIUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 账户管理：用户资料、修改头像、修改密码
 */
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountView {

    /**
     * These two request codes let onActivityResult tell a camera result from a gallery result.
     */
    private static final int TAKE_CODE = 11;
    private static final int PHOTO_CODE = 12;

    CircleImageView accountAvatar;
    TextView accountUsername;
    TextView accountPhone;
    TextView accountName;
    TextView accountIdNo;
    LinearLayout activityAccount;

    /**
     * Written by uploadSuccess and read by updateSuccess. It is null until an upload succeeds.
     */
    private String headImg;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account;
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.getUserData();
    }

    @Override
    protected void initListener() {
    }

    void toUpdateAvatar() {
        Util.selectImage(this, activityAccount, TAKE_CODE, PHOTO_CODE);
    }

    void toUpdatePwd() {
        UpdatePwdActivity.start(this);
    }

    void onFinish() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result stops here, before any extras are read.
        if (resultCode != RESULT_OK || data == null) return;
        String path = null;
        if (requestCode == TAKE_CODE && data.getExtras() != null) {
            // The camera returns a Bitmap under the "data" extra. It is saved to a file so both
            // sources go through the same path-based upload.
            path = FileUtil.saveImage((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == PHOTO_CODE && data.getData() != null) {
            // A gallery pick returns a content Uri, which is resolved to a file path.
            path = FileUtil.getPath(this, data.getData());
        }
        // A null path, from a failed save or an unresolvable Uri, skips the upload without telling
        // the user.
        if (path != null) mPresenter.uploadAvatar(path);
    }

    @Override
    public void uploadSuccess(UploadFileResult result) {
        // 在上传的io线程回调，头像在updateSuccess里显示
        headImg = result.getUrl();
    }

    @Override
    public void initUserData(UserInfo info) {
        if (info == null) return;
        GlideUtil.showImage(this, info.getHeadImg(), accountAvatar);
        // Both the username and the phone views show the mobile number.
        accountUsername.setText(info.getMobile());
        accountPhone.setText(info.getMobile());
        accountName.setText(info.getName());
        accountIdNo.setText(info.getIdNo());
    }

    @Override
    public void updateSuccess() {
        GlideUtil.showImage(this, headImg, accountAvatar);
        UIUtils.showToastShort("头像修改成功");
    }

    @Override
    public void updateFailure() {
    }
}
