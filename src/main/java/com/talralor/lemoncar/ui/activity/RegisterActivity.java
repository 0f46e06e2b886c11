/*
 * One screen serves two flows, chosen by the "type" extra. Type 1 registers the user with name,
 * phone, code, one password and the agreement box. Type 2 resets a password with phone, code and
 * two passwords. initView hides the fields the chosen flow does not use. onClick sends the code
 * and submit buttons to different presenter calls depending on type, and the presenter reads the
 * inputs back through the getters. On success the user info is posted on RxBus and RESULT_OK goes
 * back to the caller that started the screen with REQUEST_CODE.
 */
package com.talralor.lemoncar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.presenter.RegisterPresenter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.RegisterView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.RxBus;

import cn.iwgang.countdownview.CountdownView;

/**
 * 注册（type 1，也是 LoginView.toBind 的绑定手机号）、找回密码（type 2）
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView, View.OnClickListener {

    /**
     * Request code that goActivity passes to startActivityForResult; the caller matches it in
     * onActivityResult to react to RESULT_OK.
     */
    public static final int REQUEST_CODE = 3;
    /**
     * 用户协议
     */
    public static final String PROTOCOL_CODE = "XY_1";

    /**
     * 1 is register and 2 is password reset; any value other than 2 takes the register branches
     * everywhere.
     */
    private int type;
    private EditText nameEt, phoneEt, codeEt, pwdEt, pwd2Et;
    private TextView codeBtn;
    private CountdownView countdownView;
    private CheckBox protocolCb;

    /**
     * Takes an Activity rather than a Context because the screen is started for a result.
     */
    public static void goActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 1, so a launch without a type opens registration.
        type = getIntent().getIntExtra("type", 1);
        nameEt = (EditText) findViewById(R.id.register_name_et);
        phoneEt = (EditText) findViewById(R.id.register_phone_et);
        codeEt = (EditText) findViewById(R.id.register_code_et);
        pwdEt = (EditText) findViewById(R.id.register_pwd_et);
        pwd2Et = (EditText) findViewById(R.id.register_pwd2_et);
        codeBtn = (TextView) findViewById(R.id.register_code_btn);
        countdownView = (CountdownView) findViewById(R.id.register_countdown);
        protocolCb = (CheckBox) findViewById(R.id.register_protocol_cb);
        TextView title = (TextView) findViewById(R.id.register_title);
        // Hidden fields still exist, so getName and getPassword2 still return their text (empty
        // unless typed) in the flow that hides them.
        if (type == 2) {
            title.setText("找回密码");
            nameEt.setVisibility(View.GONE);
            findViewById(R.id.register_protocol_view).setVisibility(View.GONE);
        } else {
            title.setText("注册");
            pwd2Et.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        codeBtn.setOnClickListener(this);
        findViewById(R.id.register_go).setOnClickListener(this);
        findViewById(R.id.register_back).setOnClickListener(this);
        findViewById(R.id.register_protocol_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_code_btn:
                // For a reset the code is sent straight away; for registration the presenter's
                // checkRegister is called instead, with the same type.
                if (type == 2) {
                    mPresenter.sendCode(type);
                } else {
                    mPresenter.checkRegister(type);
                }
                break;
            case R.id.register_go:
                if (type == 2) {
                    mPresenter.updatePassword();
                } else {
                    mPresenter.register(type);
                }
                break;
            case R.id.register_protocol_btn:
                WebActivity.startActivity(this, 2, PROTOCOL_CODE);
                break;
            // register_back and any other id not listed above close the screen.
            default:
                finish();
                break;
        }
    }

    @Override
    public void sendCodeSuccess(String info) {
        // The info string is not shown; only the countdown on the code button starts.
        Util.startCodeCountdown(countdownView, codeBtn);
    }

    @Override
    public String getPhone() {
        // All text getters trim whitespace, so " 138 " reaches the presenter as "138".
        return phoneEt.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return codeEt.getText().toString().trim();
    }

    @Override
    public String getName() {
        return nameEt.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return pwdEt.getText().toString().trim();
    }

    @Override
    public String getPassword2() {
        return pwd2Et.getText().toString().trim();
    }

    @Override
    public boolean isCheck() {
        return protocolCb.isChecked();
    }

    @Override
    public void onSuccess(UserInfo info) {
        // The result is set before finish so that RESULT_OK reaches the caller.
        RxBus.get().post(info);
        setResult(RESULT_OK);
        finish();
    }
}
