/*
 * Connects LoginActivity to its layout. The constructor looks up each view by resource id, stores
 * it in the activity's fields and attaches debounced click listeners that forward to the
 * activity's handlers. Views that carry a listener are also kept in this object's own fields so
 * that unbind can detach them later. unbind runs once after construction: it nulls the activity's
 * fields and removes every listener, and a second call throws.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.talralor.lemoncar.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * released.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * References to clickable views, kept only so unbind can remove their listeners; the two text
     * inputs and the countdown get no listener and are not stored here.
     */
    private View loginTypeBtnView;
    private View loginCodeBtnView;
    private View loginGoView;
    private View loginRegisterBtnView;
    private View loginForgetPwdView;
    private View loginBackBtnView;
    private View loginProtocolBtnView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // absent, so a layout without this button fails here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.login_type_btn, "field 'loginTypeBtn' and method 'onLoginTypeBtnClicked'");
        // castView checks that the found view is a TextView and throws with the field description
        // if it is not.
        target.loginTypeBtn = Utils.castView(view, R.id.login_type_btn, "field 'loginTypeBtn'", TextView.class);
        this.loginTypeBtnView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginTypeBtnClicked();
            }
        });
        // The two inputs are bound without listeners, so the activity's fields are the only
        // references to them.
        target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
        target.loginCodeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'loginCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_code_btn, "field 'loginCodeBtn' and method 'onButtonClick'");
        target.loginCodeBtn = Utils.castView(view, R.id.login_code_btn, "field 'loginCodeBtn'", TextView.class);
        this.loginCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The code button and the forget-password link both call onButtonClick. The clicked
                // view is passed so the handler can tell them apart by id.
                target.onButtonClick(p0);
            }
        });
        // The countdown is only handed to the activity; nothing here starts or stops it.
        target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.login_countdown, "field 'mCountdownView'", CountdownView.class);
        view = Utils.findRequiredView(source, R.id.login_go, "field 'loginGo' and method 'onLoginGoClicked'");
        target.loginGo = Utils.castView(view, R.id.login_go, "field 'loginGo'", TextView.class);
        this.loginGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginGoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_register_btn, "field 'loginRegisterBtn' and method 'onLoginRegister'");
        // The register control is cast to RelativeLayout, not TextView, so a different container
        // type at this id fails the cast.
        target.loginRegisterBtn = Utils.castView(view, R.id.login_register_btn, "field 'loginRegisterBtn'", RelativeLayout.class);
        this.loginRegisterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget_pwd, "field 'loginForgetPwd' and method 'onButtonClick'");
        target.loginForgetPwd = Utils.castView(view, R.id.login_forget_pwd, "field 'loginForgetPwd'", TextView.class);
        this.loginForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        // The back and protocol buttons have no activity field and only a listener, so this object
        // holds the only references to them.
        this.loginBackBtnView = Utils.findRequiredView(source, R.id.login_back_btn, "method 'onLoginBackBtnClicked'");
        this.loginBackBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginBackBtnClicked();
            }
        });
        this.loginProtocolBtnView = Utils.findRequiredView(source, R.id.login_protocol_btn, "method 'onLoginProtocol'");
        this.loginProtocolBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginProtocol();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target before anything else makes a repeat call hit this check and throw
        // instead of dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that touches these fields gets a NullPointerException
        // instead of acting on views from a torn-down layout.
        target.loginTypeBtn = null;
        target.loginPhoneEt = null;
        target.loginCodeEt = null;
        target.loginCodeBtn = null;
        target.mCountdownView = null;
        target.loginGo = null;
        target.loginRegisterBtn = null;
        target.loginForgetPwd = null;

        // Each anonymous listener captures the activity, so detaching them drops the references
        // from the views back to it; the order of these pairs has no effect.
        loginTypeBtnView.setOnClickListener(null);
        loginTypeBtnView = null;
        loginCodeBtnView.setOnClickListener(null);
        loginCodeBtnView = null;
        loginGoView.setOnClickListener(null);
        loginGoView = null;
        loginRegisterBtnView.setOnClickListener(null);
        loginRegisterBtnView = null;
        loginForgetPwdView.setOnClickListener(null);
        loginForgetPwdView = null;
        loginBackBtnView.setOnClickListener(null);
        loginBackBtnView = null;
        loginProtocolBtnView.setOnClickListener(null);
        loginProtocolBtnView = null;
    }
}
