/*
 * Logs a user in by phone number plus either a password or an SMS code, with one text field
 * serving both. onLoginTypeBtnClicked flips isPwdLogin and reconfigures that field, and
 * onLoginGoClicked uses the same flag to choose the presenter call. The presenter reads the inputs
 * back through getUserName and getPwdOrCode. On success the user info is posted on RxBus and
 * RESULT_OK goes back to the caller. The register, bind and reset screens started from here also
 * end this screen with RESULT_OK when they succeed.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.jpush.JPushUtil;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.presenter.LoginPresenter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.LoginView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.RxBus;

import cn.iwgang.countdownview.CountdownView;

/**
 * 登录：密码登录 / 验证码登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    TextView loginTypeBtn;
    EditText loginPhoneEt;
    EditText loginCodeEt;
    TextView loginCodeBtn;
    CountdownView mCountdownView;
    TextView loginGo;
    RelativeLayout loginRegisterBtn;
    TextView loginForgetPwd;

    private boolean isPwdLogin;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView() {
        // 默认密码登录
        onLoginTypeBtnClicked();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    void onLoginTypeBtnClicked() {
        isPwdLogin = !isPwdLogin;
        // Clearing the field keeps a typed password from carrying over as a code, or the other way
        // round.
        loginCodeEt.setText("");
        if (isPwdLogin) {
            loginTypeBtn.setText("验证码登录");
            loginCodeEt.setHint("请输入密码");
            loginCodeEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginCodeBtn.setVisibility(View.GONE);
            // Hides the countdown as well, since a code may already have been sent while in code
            // mode.
            mCountdownView.setVisibility(View.GONE);
            loginForgetPwd.setVisibility(View.VISIBLE);
        } else {
            loginTypeBtn.setText("密码登录");
            loginCodeEt.setHint("请输入验证码");
            loginCodeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginCodeBtn.setVisibility(View.VISIBLE);
            loginForgetPwd.setVisibility(View.GONE);
        }
    }

    void onButtonClick(View view) {
        // Any view other than the code button opens the register screen with 2.
        if (view.getId() == R.id.login_code_btn) {
            mPresenter.sendCode();
        } else {
            RegisterActivity.goActivity(this, 2);
        }
    }

    void onLoginGoClicked() {
        if (isPwdLogin) {
            mPresenter.passwordLogin();
        } else {
            mPresenter.codeLogin();
        }
    }

    void onLoginRegister() {
        RegisterActivity.goActivity(this, 1);
    }

    void onLoginBackBtnClicked() {
        finish();
    }

    void onLoginProtocol() {
        WebActivity.startActivity(this, 2, RegisterActivity.PROTOCOL_CODE);
    }

    @Override
    public void sendCodeSuccess(String info) {
        Util.startCodeCountdown(mCountdownView, loginCodeBtn);
    }

    @Override
    public String getUserName() {
        return loginPhoneEt.getText().toString().trim();
    }

    @Override
    public String getPwdOrCode() {
        return loginCodeEt.getText().toString().trim();
    }

    @Override
    public void loginSuccess(UserInfo info) {
        // Sets the push alias to the user id so pushes can target this user.
        JPushUtil.setAlias(info.getUserId());
        // Posts the UserInfo on RxBus so other screens subscribed to it learn of the login.
        RxBus.get().post(info);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loginFailure() {
    }

    @Override
    public void toBind() {
        // 手机号还没有账号：去注册绑定该手机号
        RegisterActivity.goActivity(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册/找回密码/绑定成功后已登录
        if (requestCode == RegisterActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
