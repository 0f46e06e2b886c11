/*
 * Launches MainActivity from the package's launch intent and checks each of its four tabs against
 * backend data, which a test may change through stored() before starting. Tab fragments are found
 * by tag, the tab position as a string. Every check waits with waitUntil, because content arrives
 * after requests return. Besides the tabs, the tests cover the version comparison behind the
 * update dialog, the news entries on the home tab, an order entry on the my tab, and the scan
 * screen fed a generated picture through CaptureFragment.setPicture.
 */
package com.talralor.lemoncar.ui;

import static com.talralor.lemoncar.ui.ScreenSupport.fresh;
import static com.talralor.lemoncar.ui.ScreenSupport.loginFresh;
import static com.talralor.lemoncar.ui.ScreenSupport.stored;
import static com.talralor.lemoncar.ui.ScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qiangxi.checkupdatelibrary.dialog.UpdateDialog;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.FilterInfo;
import com.talralor.lemoncar.model.bean.XcjpFieldInfo;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.ui.activity.AboutActivity;
import com.talralor.lemoncar.ui.activity.MainActivity;
import com.talralor.lemoncar.ui.activity.OrderListActivity;
import com.talralor.lemoncar.ui.activity.RichScanActivity;
import com.talralor.lemoncar.ui.activity.WebActivity;
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;
import com.talralor.lemoncar.utils.Util;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The app's start: the launcher's MainActivity and its four tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Built in launcherIntent before each test and reused by start, so every test launches the
     * activity the way a launcher would.
     */
    private Intent launch;

    @Before
    public void launcherIntent() {
        fresh();
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launch intent through the package manager exercises the manifest's
        // launcher entry. The first test asserts that it names MainActivity.
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private MainActivity start() {
        // setup() takes the activity through create, start and resume, so MainActivity has begun
        // adding its tab fragments when the lookup starts.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** The tab's fragment view (tags are the tab positions). */
    private static View tab(MainActivity main, int position) {
        // The fragment may not be added yet when setup returns, so the lookup is polled. It is
        // repeated after the wait because the lambda's result is not kept.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(String.valueOf(position)) != null);
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(position)).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View root, int listId) {
        // Unchecked cast: the caller chooses T, and a wrong choice fails only when an element is
        // cast where it is used.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter()).getData();
    }

    @Test
    public void launcherOpensMainWithTheHomeFilled() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = start();
        View home = tab(main, 0);
        // The ratio text is filled from a response, so it stays empty until the data arrives. The
        // exact value is checked only after that.
        waitUntil(() -> text(home, R.id.home_text_zhihuanbi).length() > 0);
        assertEquals("35%", text(home, R.id.home_text_zhihuanbi));
        // Only the shape is checked: the fixed text with two digit runs, so the numbers can come
        // from the data.
        assertTrue(text(home, R.id.home_xcjp_fieldnum).matches("本月\\d+城\\d+场次"));
        // The roll page widget holds its ViewPager as child 0. The pager's adapter appears only
        // once the banner data is set.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_rollPage)).getChildAt(0);
        waitUntil(() -> banners.getAdapter() != null);
        assertEquals(3, banners.getAdapter().getCount());
        waitUntil(() -> rows(home, R.id.home_question_list).size() == 4);
        assertEquals("全部", text(home, R.id.text_address));

        // The news rows: one opens About, one a web page by its URL.
        ViewGroup news = home.findViewById(R.id.home_marquee);
        // Five children are expected once the news data is bound. Each click is checked right
        // after it, because getNextStartedActivity consumes the recorded intent.
        waitUntil(() -> news.getChildCount() == 5);
        news.getChildAt(3).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        news.getChildAt(4).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("value").endsWith("/img/guide.png"));
    }

    /** The update dialog is offered only for a newer server version, compared part by part (this app is 2.1.4). */
    @Test
    public void updateIsOfferedOnlyForANewerVersion() {
        Context app = RuntimeEnvironment.getApplication();
        // The app version is compared part by part as numbers. 3.0 wins at the first part. 2.1.10
        // wins at the third part because 10 > 4, where a plain string comparison would put it
        // below 2.1.4. 2.0.10 loses at the second part, since 0 < 1.
        assertTrue(Util.checkUpdate(app, "3.0"));
        assertTrue(Util.checkUpdate(app, "2.1.10"));
        assertFalse(Util.checkUpdate(app, "2.1.4"));
        assertFalse(Util.checkUpdate(app, "2.0.10"));
        // 2.1 is treated as not newer even though it has fewer parts than the app's 2.1.4.
        assertFalse(Util.checkUpdate(app, "2.1"));

        // a forced update found at start cannot be dismissed
        JsonObject update = stored().getAsJsonObject("update");
        // Edits the stored update entry before start, so the startup check sees 2.2.0, newer than
        // the app, with the force flag set to 1.
        update.addProperty("newAppVersionCode", "2.2.0");
        update.addProperty("isForceUpdate", 1);
        start();
        // The dialog appears only after the update response, so the test waits until the latest
        // dialog is an UpdateDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // A dialog that is not cancelable ignores back presses and outside taps, which is what
        // makes the forced update impossible to dismiss.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void onlineAuctionListsBiddingCarsAndItsFiltersNarrowThem() {
        MainActivity main = start();
        // The home button switches MainActivity to tab position 1, which the next lookup waits
        // for.
        tab(main, 0).findViewById(R.id.home_btn_xsjp).performClick();
        View xsjp = tab(main, 1);
        // With no filter the list holds three bidding cars. The filter steps below expect one row,
        // then three again.
        waitUntil(() -> rows(xsjp, R.id.xsjp_list).size() == 3);
        assertEquals("线上竞拍", text(xsjp, R.id.xsjp_text_cartype));
        assertEquals("关注的车", text(xsjp, R.id.xsjp_btn_cartype));

        // The drop-down menu: its tab row, then the content frame whose last child holds the menus.
        ViewGroup menu = xsjp.findViewById(R.id.xsjp_dropDownMenu);
        ViewGroup menuTabs = (ViewGroup) menu.getChildAt(0);
        ViewGroup menus = (ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(2);
        // The four lists are asked for back to back: each menu must get its own options.
        String[] firstOptions = {"大众", "1年以内", "A级", "即将开始"};
        // The loop starts at 1 because menu 0, the brands, is checked later by clicking. Item 1 is
        // read because item 0 of each list is its header entry.
        for (int i = 1; i < 4; i++) {
            ListView options = (ListView) menus.getChildAt(i);
            // More than one entry means the options arrived in addition to the header.
            waitUntil(() -> options.getAdapter().getCount() > 1);
            assertEquals(firstOptions[i], ((FilterInfo) options.getAdapter().getItem(1)).getName());
        }
        ListView ages = (ListView) menus.getChildAt(1);
        menuTabs.getChildAt(1).performClick();
        // Idling the main looper for 50 ms lets the opened menu lay out its ListView, so
        // getChildAt(2) is a real row view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Position 2 is the second option after the header. With that age chosen, only C2 remains.
        ages.performItemClick(ages.getChildAt(2), 2, 2);   // 1-3年
        waitUntil(() -> rows(xsjp, R.id.xsjp_list).size() == 1);
        assertEquals("C2", ((XsCarInfo) rows(xsjp, R.id.xsjp_list).get(0)).getId());
        // Position 0, the header, clears the age filter, so all three rows return before the brand
        // filter is tried.
        ages.performItemClick(ages.getChildAt(0), 0, 0);   // 车龄: any age again
        waitUntil(() -> rows(xsjp, R.id.xsjp_list).size() == 3);

        menuTabs.getChildAt(0).performClick();
        ListView brands = (ListView) menus.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // a frame lays the list out
        brands.performItemClick(brands.getChildAt(1), 1, 1);   // 大众, after the 品牌 header
        waitUntil(() -> rows(xsjp, R.id.xsjp_list).size() == 1);
        assertEquals("C1", ((XsCarInfo) rows(xsjp, R.id.xsjp_list).get(0)).getId());
        // The menu tab takes the chosen option's name in place of its header label.
        assertEquals("大众", ((TextView) menuTabs.getChildAt(0)).getText().toString());
    }

    @Test
    public void sessionTabShowsTheSessionsByDay() {
        MainActivity main = start();
        // Bottom button 3 selects tab position 2, the session tab.
        main.findViewById(R.id.mMainBtn3).performClick();
        View xcjp = tab(main, 2);
        EnhanceTabLayout days = xcjp.findViewById(R.id.xcjp_tablayout);
        // One tab per day in the session data, three in all.
        waitUntil(() -> days.getTabCount() == 3);
        ViewPager pages = xcjp.findViewById(R.id.xcjp_viewpager);
        // The list lives in a pager page, so the wait covers both the page view being attached and
        // its data arriving.
        waitUntil(() -> pages.findViewById(R.id.xcjp_rl) != null && !rows(pages, R.id.xcjp_rl).isEmpty());
        assertEquals("杭州周末精品专场", ((XcjpFieldInfo.XcjpFieldData.XcjpFieldBean) rows(pages, R.id.xcjp_rl).get(0)).getTitle());
    }

    @Test
    public void myTabShowsTheLoggedOutPage() {
        MainActivity main = start();
        main.findViewById(R.id.mMainBtn4).performClick();
        View my = tab(main, 3);
        // With nobody logged in, the my tab shows the login view, hides the name, and falls back
        // to zero values for the money and the count.
        waitUntil(() -> my.findViewById(R.id.login_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.findViewById(R.id.my_name).getVisibility());
        assertEquals("0.00", text(my, R.id.my_money_tv));
        assertEquals("收藏的车(0)", text(my, R.id.my_collection_count_tv));
    }

    /** The order entries are bound by the numeric ids MyFragment's annotation names. */
    @Test
    public void anOrderEntryOpensTheOrderListAtItsStatus() {
        // Logged in, the my tab shows the order entries.
        loginFresh("13800000001", "123456");
        MainActivity main = start();
        main.findViewById(R.id.mMainBtn4).performClick();
        tab(main, 3).findViewById(R.id.my_order_ing).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        // 2 is the status that the in-progress entry passes on. The default of -1 makes a missing
        // extra fail this assertion.
        assertEquals(2, next.getIntExtra("status", -1));
    }

    /** 扫一扫: a QR code's text is logged; a picture without one shows 解析失败 and closes the screen. */
    @Test
    public void scanLogsAQrCodesTextAndClosesOnAPlainPicture() throws Exception {
        // Encodes a 200 by 200 QR matrix and copies it pixel by pixel into a bitmap, black where a
        // bit is set, so the scan screen decodes a real code.
        BitMatrix code = new QRCodeWriter().encode("qr-text-1", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        try {
            // setPicture is static, so the finally block clears it, keeping later tests from
            // scanning this picture.
            CaptureFragment.setPicture(picture);
            RichScanActivity scan = Robolectric.setupActivity(RichScanActivity.class);
            // The decoded text is observed through the log tag "abc", polled until the expected
            // message appears.
            waitUntil(() -> ShadowLog.getLogsForTag("abc").stream().anyMatch(l -> "扫码结果：qr-text-1".equals(l.msg)));
            assertFalse(scan.isFinishing());
            // The same bitmap is erased to plain white in place, without a new setPicture call, so
            // the next screen gets a picture with no code in it.
            picture.eraseColor(Color.WHITE);
            RichScanActivity plain = Robolectric.setupActivity(RichScanActivity.class);
            // A failed decode finishes the screen, so isFinishing is the signal to wait on before
            // reading the toast.
            waitUntil(plain::isFinishing);
            assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
        } finally {
            CaptureFragment.setPicture(null);
        }
    }
}
