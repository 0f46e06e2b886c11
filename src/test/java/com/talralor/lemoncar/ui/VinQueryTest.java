/*
 * Covers the VIN query flow under Robolectric against StubServer. The query helper logs a seeded
 * user in, opens CheckVinActivity with a VIN and confirms the clause popup. It returns the intent
 * of the screen the answer opened: the record list or the report order. Other tests reach the
 * record detail's WebView, the order's payment, the query screen's own lists, and the two scan
 * screens. The scan screens are fed a picture through CaptureFragment.setPicture, which is static,
 * so every test that sets it clears it in finally. External storage state is set per test to
 * choose the branch under test.
 */
package com.talralor.lemoncar.ui;

import static com.talralor.lemoncar.ui.ScreenSupport.loginFresh;
import static com.talralor.lemoncar.ui.ScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.ui.activity.CheckVinActivity;
import com.talralor.lemoncar.ui.activity.DrivingCardScanActivity;
import com.talralor.lemoncar.ui.activity.OrderCheckActivity;
import com.talralor.lemoncar.ui.activity.VinScanActivity;
import com.talralor.lemoncar.ui.activity.WeiXiuDetailActivity;
import com.talralor.lemoncar.ui.activity.WeiXiuListActivity;
import com.talralor.znlock.library.constant.LibraryConstants;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class VinQueryTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the activity through create, start and resume, so its views exist before the
        // caller looks them up.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the list out, taps its first row and answers the screen the tap opened. */
    private static Intent tapFirstRow(Activity screen, int listId) {
        RecyclerView rows = screen.findViewById(listId);
        // A fixed measure and layout make the RecyclerView create children, so getChildAt(0)
        // returns a row. No wait is done here, so the list must already hold its rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 400, 800);
        rows.getChildAt(0).performClick();
        // Takes the started intent off the shadow's queue, so two taps in a row each get their own
        // intent.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Types the VIN, asks, and agrees to the clause; answers the screen the query opened. */
    private static Intent query(String vin) {
        loginFresh("13800000001", "123456");
        CheckVinActivity check = open(CheckVinActivity.class, new Intent().putExtra("vin", vin));
        check.findViewById(R.id.check_vin_btn).performClick();
        // The clause popup is the latest PopupWindow the application saw; after the confirm, the
        // next screen starts only once an asynchronous answer arrives, hence the wait below.
        shadowOf(check.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.exemption_confirm).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity still
        // returns it.
        waitUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        return shadowOf(check).getNextStartedActivity();
    }

    @Test
    public void vinWithRecordsListsThemAndOpensOne() {
        Intent list = query("LSVAU2180K2123456");
        assertEquals(WeiXiuListActivity.class.getName(), list.getComponent().getClassName());
        WeiXiuListActivity records = open(WeiXiuListActivity.class, list);
        RecyclerView rows = records.findViewById(R.id.wei_xiu_list);
        // Two records are expected for this VIN in the seeded data.
        assertEquals(2, rows.getAdapter().getItemCount());

        WeiXiuDetailActivity detail = open(WeiXiuDetailActivity.class, tapFirstRow(records, R.id.wei_xiu_list));
        WebView web = detail.findViewById(R.id.web_view);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Only the path and the logId are checked, so the base URL may differ.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/cbs/report?logId=R1"));
        // A new report order carries the car type the list shows.
        records.findViewById(R.id.wei_xiu_list_query).performClick();
        assertEquals("大众 帕萨特 2019款", shadowOf(records).getNextStartedActivity().getStringExtra("vehicleType"));
    }

    @Test
    public void vinWithoutRecordsGoesToTheReportOrderWhosePaymentEndsUnpaid() {
        // A VIN with no records opens the order screen instead of the record list.
        Intent order = query("LFV2A21K8G3040001");
        assertEquals(OrderCheckActivity.class.getName(), order.getComponent().getClassName());
        OrderCheckActivity pay = open(OrderCheckActivity.class, order);
        View payBtn = pay.findViewById(R.id.order_check_pay_btn);
        TextView money = pay.findViewById(R.id.order_check_money);
        // The price and the VIN check answer separately.
        waitUntil(() -> payBtn.isEnabled() && money.getText().toString().startsWith("费用："));
        assertEquals("费用：39.00元", money.getText().toString());
        payBtn.performClick();
        // The payment attempt ends with the cancel toast, and the order screen must stay open
        // rather than finish.
        waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    /**
     * The query screen lists the user's queries and the questions, each row opening; its picture opens the VIN scan,
     * whose camera sees a picture the backend stand-in serves, and the VIN read comes back into the same screen.
     */
    @Test
    public void theQueryScreenListsAndTakesAScannedPicturesVin() throws Exception {
        loginFresh("13800000001", "123456");
        // Mounted storage lets the scan screens store their picture, the opposite of the branch
        // taken in scansWithoutStorageForThePictureGoOn.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<CheckVinActivity> screen = Robolectric.buildActivity(CheckVinActivity.class).setup();
        CheckVinActivity check = screen.get();
        RecyclerView records = check.findViewById(R.id.check_vin_records), questions = check.findViewById(R.id.check_vin_questions);
        // The records and the questions load separately, so both lists must hold their single row
        // before anything is tapped.
        waitUntil(() -> records.getAdapter().getItemCount() == 1 && questions.getAdapter().getItemCount() == 1);
        assertEquals("R3", tapFirstRow(check, R.id.check_vin_records).getStringExtra("id"));
        assertEquals("6", tapFirstRow(check, R.id.check_vin_questions).getStringExtra("value"));
        check.findViewById(R.id.check_vin_driving).performClick();
        assertEquals(DrivingCardScanActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());

        // The picture comes from StubServer under BASE_URL and is decoded here; the VIN scan then
        // reads it in place of a camera frame.
        try (InputStream in = new URL(LibraryConstants.BASE_URL + "img/vin-LFV2A21K8G3040001.png").openStream()) {
            CaptureFragment.setPicture(BitmapFactory.decodeStream(in));
        }
        try {
            check.findViewById(R.id.check_vin_image).performClick();
            VinScanActivity scan = open(VinScanActivity.class, shadowOf(check).getNextStartedActivity());
            waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
            Intent back = shadowOf(scan).getNextStartedActivity();
            // FLAG_ACTIVITY_CLEAR_TOP sends the scan's result back to the existing
            // CheckVinActivity, so the test delivers the intent to the same instance through
            // newIntent.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            screen.newIntent(back);
            assertEquals("LFV2A21K8G3040001", ((TextView) check.findViewById(R.id.check_vin_et)).getText().toString());
        } finally {
            // Cleared in finally because the picture is static and would otherwise reach later
            // tests.
            CaptureFragment.setPicture(null);
        }
    }

    /** Without storage for the picture, the driving-card scan says it failed and can be taken again, and the VIN scan goes on. */
    @Test
    public void scansWithoutStorageForThePictureGoOn() {
        loginFresh("13800000001", "123456");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // An 8 by 8 bitmap is enough to set off both scans; with storage unmounted, only storing
        // the picture can fail.
        CaptureFragment.setPicture(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        try {
            DrivingCardScanActivity driving = open(DrivingCardScanActivity.class, new Intent());
            driving.findViewById(R.id.takeBtn).performClick();
            assertEquals("行驶证识别失败", ShadowToast.getTextOfLatestToast());
            // takeBtn enabled again after the failure toast means the picture can be taken once
            // more.
            assertTrue(driving.findViewById(R.id.takeBtn).isEnabled());
            VinScanActivity scan = open(VinScanActivity.class, new Intent());
            // The VIN scan still opens and starts no further screen.
            assertNull(shadowOf(scan).getNextStartedActivity());
        } finally {
            CaptureFragment.setPicture(null);
        }
    }

    @Test
    public void vinOfAnotherLengthIsRefused() {
        loginFresh("13800000001", "123456");
        // A 16-character VIN, one short of the 17 characters of the VINs the other tests use.
        CheckVinActivity check = open(CheckVinActivity.class, new Intent().putExtra("vin", "LSVAU2180K212345"));
        check.findViewById(R.id.check_vin_btn).performClick();
        waitUntil(() -> "请输入正确的vin码！".equals(ShadowToast.getTextOfLatestToast()));
        // No popup means the length check refused the VIN before the clause popup could open.
        assertNull(shadowOf(check.getApplication()).getLatestPopupWindow());
    }
}
