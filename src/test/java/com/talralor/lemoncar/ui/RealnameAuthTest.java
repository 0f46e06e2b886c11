/*
 * Drives the real-name authentication screen under Robolectric. Each test logs a seeded user in
 * with ScreenSupport.loginFresh, opens the form, and waits on the main looper until the backend
 * has answered. The main test writes the given text into the photo files the screen hands to the
 * camera, picks a city through the popup's two lists and submits. It then checks the success view
 * and the profile button in MainActivity. The refusal test submits with the name left empty and
 * reads the toast.
 */
package com.talralor.lemoncar.ui;

import static com.talralor.lemoncar.ui.ScreenSupport.loginFresh;
import static com.talralor.lemoncar.ui.ScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.ui.activity.MainActivity;
import com.talralor.lemoncar.ui.activity.RealnameAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RealnameAuthTest {
    /**
     * The same number is in the scanned front-photo text and in the assertions, so the number the
     * screen reads from the photo must equal what the form and the success view show afterwards.
     */
    private static final String ID_NO = "110101199003074477";

    /** 王五 has no auth yet: the form opens once the backend answered. */
    private static RealnameAuthActivity openForm() {
        loginFresh("13800000003", "111111");
        RealnameAuthActivity act = Robolectric.buildActivity(RealnameAuthActivity.class, new Intent().putExtra("status", 1)).setup().get();
        // The form counts as ready only once real_btn_signed is GONE, which comes after the
        // asynchronous load; returning before that would race the backend answer.
        waitUntil(() -> act.findViewById(R.id.real_btn_signed).getVisibility() == View.GONE);
        return act;
    }

    private static void waitDone(Activity act) {
        // The screen's dialog closing marks the end of its asynchronous step (photo handling or
        // submit); the condition needs getDialog to return a dialog.
        waitUntil(() -> !((RealnameAuthActivity) act).getDialog().isShowing());
    }

    /** Plays the camera: the photo file the screen asked for gets the given content. */
    private static void takePhoto(RealnameAuthActivity act, int button, String content) throws Exception {
        act.findViewById(button).performClick();
        // getNextStartedActivityForResult takes the camera request off the shadow's queue; the
        // same intent is later passed to receiveResult so the result matches that request.
        Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The target file is rebuilt from the output Uri's last path segment inside the app's
        // pictures directory, so the content lands where the screen will read it without resolving
        // the Uri.
        File photo = new File(act.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // RESULT_OK with no data leaves the screen to read the file it named itself; waitDone then
        // blocks until that handling is over.
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null);
        waitDone(act);
    }

    private static void clickRow(View root, int listId, int row) {
        RecyclerView list = root.findViewById(listId);
        waitUntil(() -> list.getAdapter().getItemCount() > row);
        // A fixed 400 by 800 measure and layout make the RecyclerView create child views; without
        // it getChildAt returns null, and the requested row must fit inside that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        list.getChildAt(row).performClick();
    }

    @Test
    public void authWithScannedIdPhotosAndCityIsSaved() throws Exception {
        RealnameAuthActivity act = openForm();
        // The front-photo text holds both the name and the ID number, and the screen is expected
        // to copy them into the two fields checked next.
        takePhoto(act, R.id.realname_scan, "居民身份证 姓名 王五 住址 北京市东城区 公民身份号码 " + ID_NO);
        assertEquals("王五", ((TextView) act.findViewById(R.id.realname)).getText().toString());
        assertEquals(ID_NO, ((TextView) act.findViewById(R.id.real_idNo)).getText().toString());
        takePhoto(act, R.id.sfzfm_btn, "居民身份证 签发机关");

        act.findViewById(R.id.realname_cityBtn).performClick();
        // The city picker opens as a PopupWindow; the application shadow keeps the latest one, and
        // it is read only after it exists.
        waitUntil(() -> shadowOf(act.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(act.getApplication()).getLatestPopupWindow();
        // The first row of the province list and then of the city list; the expected label depends
        // on the first entries of the seeded address data.
        clickRow(popup.getContentView(), R.id.address_province_list, 0);
        clickRow(popup.getContentView(), R.id.address_city_list, 0);
        assertEquals("浙江省 杭州市", ((TextView) act.findViewById(R.id.realcity)).getText().toString());

        act.findViewById(R.id.real_btn_submit).performClick();
        // real_btn_signed becoming visible marks the switch from the form to the success view
        // after the submit.
        waitUntil(() -> act.findViewById(R.id.real_btn_signed).getVisibility() == View.VISIBLE);
        assertEquals("身份证号：" + ID_NO, ((TextView) act.findViewById(R.id.auth_success_idNo)).getText().toString());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A new MainActivity has to show the saved auth state; the wait covers both the button
        // being inflated by the tab and its label being refreshed.
        main.onBottomClick(3);
        waitUntil(() -> main.findViewById(R.id.my_realname_btn) != null
                && "已认证".equals(((TextView) main.findViewById(R.id.my_realname_btn)).getText().toString()));
    }

    @Test
    public void emptyNameIsRefused() {
        RealnameAuthActivity act = openForm();
        ((TextView) act.findViewById(R.id.real_idNo)).setText(ID_NO);
        act.findViewById(R.id.real_btn_submit).performClick();
        waitDone(act);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }
}
