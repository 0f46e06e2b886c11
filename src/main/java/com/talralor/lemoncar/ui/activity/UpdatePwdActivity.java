/*
 * Changes the password of the logged-in account. The account's phone number comes from getUserData
 * and is shown read-only. Both the code request and the submit pass that displayed number to the
 * presenter, so they always use the number currently on screen. Submit sends the code and both
 * passwords trimmed, while the phone text is sent as displayed. On success the returned user id
 * and token are saved before the screen closes.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.presenter.UpdatePwdPresenter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.UpdatePwdView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.UIUtils;

import cn.iwgang.countdownview.CountdownView;

/**
 * 修改密码（账户管理进入，验证码发到当前账号的手机）
 */
public class UpdatePwdActivity extends BaseActivity<UpdatePwdPresenter> implements UpdatePwdView, View.OnClickListener {

    private TextView phoneTv, codeBtn;
    private EditText codeEt, pwdEt, pwd2Et;
    private CountdownView countdownView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdatePwdActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter(this);
    }

    @Override
    protected void initView() {
        phoneTv = (TextView) findViewById(R.id.update_pwd_phone_tv);
        codeBtn = (TextView) findViewById(R.id.update_pwd_code_btn);
        codeEt = (EditText) findViewById(R.id.update_pwd_code_et);
        pwdEt = (EditText) findViewById(R.id.update_pwd_et);
        pwd2Et = (EditText) findViewById(R.id.update_pwd2_et);
        countdownView = (CountdownView) findViewById(R.id.update_pwd_countdown);
    }

    @Override
    protected void initData() {
        mPresenter.getUserData();
    }

    @Override
    protected void initListener() {
        codeBtn.setOnClickListener(this);
        findViewById(R.id.update_pwd_go).setOnClickListener(this);
        findViewById(R.id.update_pwd_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_pwd_code_btn:
                // Until initUserData fills it, phoneTv still holds whatever text the layout gives
                // it.
                mPresenter.getCode(phoneTv.getText().toString());
                break;
            case R.id.update_pwd_go:
                mPresenter.updatePwd(phoneTv.getText().toString(), codeEt.getText().toString().trim(),
                        pwdEt.getText().toString().trim(), pwd2Et.getText().toString().trim());
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void getCodeSuccess(String info) {
        // The server's message is shown, then the resend countdown starts on the code button.
        UIUtils.showToastShort(info);
        Util.startCodeCountdown(countdownView, codeBtn);
    }

    @Override
    public void updatePwdSuccess(UserInfo info) {
        // 改密后旧的登录失效，保存新的
        Constant.saveUser(info.getUserId(), info.getToken());
        UIUtils.showToastShort("密码修改成功");
        // Closes without a result; the caller is told nothing beyond the toast.
        finish();
    }

    @Override
    public void initUserData(UserInfo info) {
        // A null info leaves the phone text unchanged.
        if (info != null) phoneTv.setText(info.getMobile());
    }
}
