/*
 * Drives account screens end to end against StubServer under Robolectric, by setting field text
 * and clicking views instead of sending key events. Most flows send a request and then poll with
 * waitUntil for a toast, a finishing activity or shown text, because replies come back off the
 * main thread. A check made right after a click, with no wait, covers validation done before any
 * request. The static helpers are shared by all tests: register and login open their screens and
 * submit, issuedCode reads the verification code back from a toast, and text and shown read what a
 * view displays.
 */
package com.talralor.lemoncar.ui;

import static com.talralor.lemoncar.ui.ScreenSupport.fresh;
import static com.talralor.lemoncar.ui.ScreenSupport.loginFresh;
import static com.talralor.lemoncar.ui.ScreenSupport.ok;
import static com.talralor.lemoncar.ui.ScreenSupport.stored;
import static com.talralor.lemoncar.ui.ScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qiangxi.checkupdatelibrary.dialog.UpdateDialog;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.stub.StubServer;
import com.talralor.lemoncar.ui.activity.AboutActivity;
import com.talralor.lemoncar.ui.activity.AccountActivity;
import com.talralor.lemoncar.ui.activity.LoginActivity;
import com.talralor.lemoncar.ui.activity.MainActivity;
import com.talralor.lemoncar.ui.activity.RegisterActivity;
import com.talralor.lemoncar.ui.activity.SettingActivity;
import com.talralor.lemoncar.ui.activity.UpdatePwdActivity;
import com.talralor.lemoncar.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.Observer;

import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Register, log out and in, refused logins, password change, avatar, about and web pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Sets the text directly, so text watchers run but no input method is involved.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // Idles first, so work already posted, such as a reply or a screen's setup, has run before
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** The code the stand-in issued: its reply is toasted. */
    static String issuedCode() {
        Pattern code = Pattern.compile("验证码：(\\d{6})");
        // Waits until the latest toast contains the code label followed by six digits, then
        // returns those digits; any other toast keeps it waiting.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && code.matcher(ShadowToast.getTextOfLatestToast()).find());
        Matcher m = code.matcher(ShadowToast.getTextOfLatestToast());
        m.find();
        return m.group(1);
    }

    static LoginActivity login(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_phone_et, mobile);
        // The same field takes a password or, after a click on login_type_btn, a code.
        type(login, R.id.login_code_et, password);
        click(login, R.id.login_go);
        return login;
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A missing view reads as "", so polling lambdas compare strings instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void registerLogOutAndLogInShowsTheUserOnTheMyTab() {
        fresh();
        // Type 1 registers a new user; type 2, used in the forgotten-password test, resets a
        // password.
        RegisterActivity register = register(1, "13900000009");
        type(register, R.id.register_name_et, "赵六");
        type(register, R.id.register_code_et, issuedCode());
        type(register, R.id.register_pwd_et, "abc123");
        ((CheckBox) register.findViewById(R.id.register_protocol_cb)).setChecked(true);
        click(register, R.id.register_go);
        // The register screen finishing marks success; the stored user then holds the new mobile.
        waitUntil(register::isFinishing);
        assertEquals("13900000009", Constant.getUserInfo().getMobile());

        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.setting_logout);
        // Logging out finishes the settings screen at once and clears the stored token without any
        // wait.
        assertTrue(setting.isFinishing());
        assertNull(Constant.getUserToken());

        LoginActivity login = login("13900000009", "abc123");
        waitUntil(login::isFinishing);
        // A successful login ends with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Tab 3 is the tab whose my_name view shows the logged-in user's name.
        main.onBottomClick(3);
        waitUntil(() -> "赵六".equals(text(main, R.id.my_name)));
    }

    static RegisterActivity register(int type, String mobile) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        type(register, R.id.register_phone_et, mobile);
        click(register, R.id.register_code_btn);
        return register;
    }

    @Test
    public void anExistingMobileGetsNoRegistrationCode() {
        fresh();
        register(1, "13800000001");
        // A mobile already in StubServer's data gets an error toast instead of a code.
        waitUntil(() -> "该账号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aForgottenPasswordIsResetWithTwoMatchingEntries() {
        fresh();
        RegisterActivity forget = register(2, "13800000003");
        type(forget, R.id.register_code_et, issuedCode());
        type(forget, R.id.register_pwd_et, "222222");
        type(forget, R.id.register_pwd2_et, "333333");
        click(forget, R.id.register_go);
        // Checked right after the click with no wait: mismatched entries are refused before any
        // request is sent.
        assertEquals("两次密码输入不一致！", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.register_pwd2_et, "222222");
        click(forget, R.id.register_go);
        waitUntil(forget::isFinishing);
        // After the reset, the stored profile belongs to that account.
        assertEquals("王五", Constant.getUserInfo().getName());
    }

    @Test
    public void settingsShowTheHotlineAndOfferOnlyANewerVersion() {
        fresh();
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        waitUntil(() -> "400-800-8888".equals(text(setting, R.id.setting_tel_tv)));
        click(setting, R.id.setting_update);
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // a newer version: its dialog can be dismissed, unless the update is forced
        JsonObject update = stored().getAsJsonObject("update");
        // The JSON from stored() is edited in place, and the next update check then offers version
        // 2.2.0.
        update.addProperty("newAppVersionCode", "2.2.0");
        for (int force = 0; force < 2; force++) {
            update.addProperty("isForceUpdate", force);
            click(setting, R.id.setting_update);
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
            // isForceUpdate 0 gives a cancelable dialog and 1 a non-cancelable one; dismissing
            // each dialog directly lets the next round find a fresh one.
            assertEquals(force == 0, shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void anEmptyPasswordOrAWrongCodeIsRefused() {
        fresh();
        LoginActivity login = login("13800000001", "");
        // The empty password is refused at once with a toast, and no request is sent.
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        // Switches the screen to code login; StubServer refuses the wrong code, which neither
        // finishes the screen nor stores a token.
        click(login, R.id.login_type_btn);
        type(login, R.id.login_code_et, "000000");
        click(login, R.id.login_go);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(Constant.getUserToken());
    }

    /** A profile that fails to load after the login is asked again later, but not once the login screen has closed. */
    @Test
    public void noProfileRetryIsLeftOnceTheLoginScreenCloses() {
        fresh();
        // routes is private, so it is read by reflection; removing the profile route makes that
        // request fail after the login itself has gone through.
        Map<String, ?> routes = ReflectionHelpers.getField(StubServer.ensureStarted(), "routes");
        routes.remove("user/getUserInfoDetail");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.login_phone_et, "13800000001");
        type(login.get(), R.id.login_code_et, "123456");
        click(login.get(), R.id.login_go);
        waitUntil(() -> "接口不存在：user/getUserInfoDetail".equals(ShadowToast.getTextOfLatestToast()));
        // A pending task later than now is the retry that the failure scheduled.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ZERO) > 0);
        login.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After destroy and one more second, ZERO means the main looper has nothing scheduled, so
        // the retry was removed.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void theUpdatedPasswordLogsInAndTheOldOneNoLonger() {
        loginFresh("13800000002", "654321");
        AccountActivity account = Robolectric.setupActivity(AccountActivity.class);
        click(account, R.id.account_updatePwd);
        // Built from the intent that AccountActivity started, so the screen gets the extras the
        // account screen passes, here the mobile shown in update_pwd_phone_tv.
        UpdatePwdActivity update = Robolectric.buildActivity(UpdatePwdActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        assertEquals("13800000002", text(update, R.id.update_pwd_phone_tv));
        click(update, R.id.update_pwd_code_btn);
        type(update, R.id.update_pwd_code_et, issuedCode());
        type(update, R.id.update_pwd_et, "777777");
        type(update, R.id.update_pwd2_et, "777777");
        click(update, R.id.update_pwd_go);
        waitUntil(update::isFinishing);

        LoginActivity old = login("13800000002", "654321");
        // The old password is now refused and leaves the login screen open.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        LoginActivity login = login("13800000002", "777777");
        waitUntil(login::isFinishing);
    }

    @Test
    public void anUploadedAvatarShowsOnTheAccountScreen() {
        loginFresh("13800000001", "123456");
        AccountActivity account = Robolectric.setupActivity(AccountActivity.class);
        assertEquals("张三", text(account, R.id.account_name));
        assertEquals("330106198001010013", text(account, R.id.account_idNo));
        ImageView avatar = account.findViewById(R.id.account_avatar);
        // Before the upload the avatar is not a bitmap, so the final check proves that the
        // uploaded picture is shown.
        assertFalse(avatar.getDrawable() instanceof BitmapDrawable);
        click(account, R.id.account_avatar);
        // The first button of the avatar popup starts an activity for a result, which is answered
        // below.
        shadowOf(account.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.mBtnPopupBottom1).performClick();
        Intent camera = shadowOf(account).getNextStartedActivityForResult().intent;
        // Set before receiveResult, so the screen's result handler sees mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An 8x8 bitmap in the "data" extra, the form in which a camera capture returns its
        // thumbnail.
        shadowOf(account).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aProfileUpdateSendsTheGivenUser() {
        loginFresh("13800000001", "123456");
        UserInfo info = new Gson().fromJson("{\"name\":\"张三丰\"}", UserInfo.class);
        // ok runs the subscription, and the name in the reply must equal the one that was sent.
        assertEquals("张三丰", ok((Observer<UserInfo> o) -> UserModel.getInstance().updateUserInfo(info).subscribe(o)).getName());
    }

    @Test
    public void aboutAndAWebPageShowTheirContent() {
        fresh();
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        // The about text is loaded into a WebView and read back through its last
        // loadDataWithBaseURL.
        waitUntil(() -> shown(about, R.id.about_tv).contains("二手车在线竞价交易平台"));

        // the bid-rules link of BaseActivity: an implicit intent with type 1 and value "2"
        Intent rules = new Intent("android.intent.action.ui.activity.WebActivity")
                .addCategory(Intent.CATEGORY_DEFAULT).putExtra("type", 1).putExtra("value", "2");
        // Resolving the implicit intent checks the manifest's intent filter as well as the screen.
        assertEquals(WebActivity.class.getName(), about.getPackageManager().resolveActivity(rules, 0).activityInfo.name);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, rules).setup().get();
        waitUntil(() -> shown(web, R.id.web_view).contains("出价须高于当前最高价"));
        // Type 1 with value "2" must show the rules page under its title.
        assertEquals("竞拍规则", text(web, R.id.web_title));
    }

    @Test
    public void aLostLoginOpensTheLoginScreen() {
        // Only resolves the action and starts nothing, so no login state is needed.
        Intent relogin = new Intent("android.intent.action.login.lemoncar").addCategory(Intent.CATEGORY_DEFAULT);
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(relogin, 0).activityInfo.name);
    }

    static String shown(Activity activity, int webViewId) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL();
        // When nothing has been loaded yet it reads as "", which keeps waitUntil polling.
        return data == null ? "" : data.data;
    }
}
