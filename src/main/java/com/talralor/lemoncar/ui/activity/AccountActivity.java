package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.popup.BottomSelectPopup;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.presenter.AccountPresenter;
import com.talralor.lemoncar.utils.FileUtil;
import com.talralor.lemoncar.view.AccountView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.GlideUtil;
import com.talralor.znlock.library.utils.UIUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 账户管理：用户资料、修改头像、修改密码
 */
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountView {

    private static final int TAKE_CODE = 11;
    private static final int PHOTO_CODE = 12;

    CircleImageView accountAvatar;
    TextView accountUsername;
    TextView accountPhone;
    TextView accountName;
    TextView accountIdNo;
    LinearLayout activityAccount;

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
        BottomSelectPopup popup = new BottomSelectPopup(this);
        popup.setBottomPopupListener(new BottomSelectPopup.BottomPopupListener() {
            @Override
            public void onTake() {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_CODE);
            }

            @Override
            public void onPhoto() {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PHOTO_CODE);
            }
        });
        popup.showAtBottomPopup(activityAccount);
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
        if (resultCode != RESULT_OK || data == null) return;
        String path = null;
        if (requestCode == TAKE_CODE && data.getExtras() != null) {
            path = FileUtil.saveImage((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == PHOTO_CODE && data.getData() != null) {
            path = getPath(data.getData());
        }
        if (path != null) mPresenter.uploadAvatar(path);
    }

    private String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) return uri.getPath();
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return path;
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
