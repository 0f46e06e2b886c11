/*
 * Drives the car detail screen and the screens it opens under Robolectric, and each test starts
 * from a fresh login in the @Before method. Helpers open a detail by car id and block until its
 * page has loaded, read text views, wait for the latest popup window to show, and pull a row's
 * content out of an info list by its title. Tests act through clicks, touch events and the
 * presenter. Because loading is asynchronous, they poll with waitUntil before asserting on views,
 * toasts, dialogs, logs and the next started activity.
 */
package com.talralor.lemoncar.ui;

import static com.talralor.lemoncar.ui.ScreenSupport.loginFresh;
import static com.talralor.lemoncar.ui.ScreenSupport.clickRow;
import static com.talralor.lemoncar.ui.ScreenSupport.rows;
import static com.talralor.lemoncar.ui.ScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.QcInfo;
import com.talralor.lemoncar.model.bean.SimpleInfo;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.presenter.JpDetailPresenter;
import com.talralor.lemoncar.ui.activity.CarPhotoActivity;
import com.talralor.lemoncar.ui.activity.JpDetailActivity;
import com.talralor.lemoncar.ui.activity.LargePictureActivity;
import com.talralor.lemoncar.ui.activity.MainActivity;
import com.talralor.lemoncar.ui.activity.QcDetailActivity;
import com.talralor.lemoncar.ui.activity.StoreActivity;
import com.talralor.lemoncar.ui.adapter.CarDetailFragmentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The car detail and the screens it leads to, logged in as 13800000001, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarDetailTest {

    @Before
    public void login() {
        loginFresh("13800000001", "123456");
    }

    /**
     * Reads the activity that the given one started last and fails unless it is of the expected
     * class. The same intent then builds and fully sets up that activity, so it gets the same
     * extras. getNextStartedActivity removes the intent from the queue, so each start can be
     * followed only once.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A detail as the push and home banner open it (extra "carId"), once its page has loaded. */
    private static JpDetailActivity detail(String carId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JpDetailActivity.class).putExtra("carId", carId);
        JpDetailActivity detail = Robolectric.buildActivity(JpDetailActivity.class, intent).setup().get();
        // Name and price must both be non-empty, so the activity is returned only after its page
        // data has been bound and tests can read the fields right away.
        waitUntil(() -> text(detail, R.id.jp_detail_name).length() > 0 && !text(detail, R.id.jp_detail_price).isEmpty());
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Passes only once the application's most recent popup window exists and is showing, then
     * hands back its content view so the caller can find the popup's own widgets.
     */
    private static View popup() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String infoRow(Fragment page, String title) {
        List<SimpleInfo> list = rows(page.getView().findViewById(R.id.car_info_list));
        // Takes the first row whose title matches exactly; get() throws NoSuchElementException
        // when no row matches, which fails the test.
        return list.stream().filter(i -> title.equals(i.title)).findFirst().get().content;
    }

    @Test
    public void carFromTheOnlineListShowsPriceCountdownInfoProceduresAndReport() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mMainBtn2).performClick();
        // The online list is looked up again in each poll because it exists only after the second
        // tab has been built; the wait ends when it holds three cars.
        waitUntil(() -> main.findViewById(R.id.xsjp_list) != null && rows(main.findViewById(R.id.xsjp_list)).size() == 3);
        List<XsCarInfo> cars = rows(main.findViewById(R.id.xsjp_list));
        // Clicks the row at C1's position rather than at a fixed index, so the list order does not
        // matter; indexOf relies on XsCarInfo equality with an instance built from the id alone.
        clickRow(main.findViewById(R.id.xsjp_list), cars.indexOf(new XsCarInfo("C1")));
        JpDetailActivity detail = next(main, JpDetailActivity.class);

        waitUntil(() -> "5.20万".equals(text(detail, R.id.jp_detail_price)));
        assertEquals("距结束", text(detail, R.id.jp_detail_end_tv));
        assertEquals("服务费", text(detail, R.id.jp_detail_servicePrice));
        // The service-fee label opens a popup, and popup() only checks that one appears.
        detail.findViewById(R.id.jp_detail_servicePrice).performClick();
        popup();
        // A remaining time above zero means the auction is still running when the page is shown.
        assertTrue(((cn.iwgang.countdownview.CountdownView) detail.findViewById(R.id.jp_detail_countdown)).getRemainTime() > 0);
        CarDetailFragmentAdapter pages = (CarDetailFragmentAdapter) ((ViewPager) detail.findViewById(R.id.jp_detail_viewPage)).getAdapter();
        // Pages 0 and 2 each load their own info list, so both are waited on; page 2's view may
        // not exist yet, which is why it is checked for null first.
        waitUntil(() -> pages.getItem(2).getView() != null && !rows(pages.getItem(2).getView().findViewById(R.id.car_info_list)).isEmpty()
                && !rows(pages.getItem(0).getView().findViewById(R.id.car_info_list)).isEmpty());
        assertEquals("LSVAU2180K2123456", infoRow(pages.getItem(0), "车架号"));
        assertEquals("有", infoRow(pages.getItem(2), "行驶证"));
        assertEquals("无", infoRow(pages.getItem(2), "购车发票"));
        // The report page hosts the QC report as its first child fragment; the wait ends when that
        // fragment's sheet-metal issue view holds two children.
        Fragment report = pages.getItem(3).getChildFragmentManager().getFragments().get(0);
        waitUntil(() -> report.getView() != null && report.getView().findViewById(R.id.qc_banjin_issue_view) != null
                && ((android.view.ViewGroup) report.getView().findViewById(R.id.qc_banjin_issue_view)).getChildCount() == 2);
        android.view.ViewGroup outside = report.getView().findViewById(R.id.qc_outside_il);
        View bumper = outside.getChildAt(1);   // 外观's first row, 前保险杠: DataUtils places it at 93.5% of the width
        // The marker's centre is its left margin plus half its width. With a 1000-pixel-wide first
        // child, for example, the centre must sit at (int) (1000 * 0.935) = 935.
        assertEquals((int) (outside.getChildAt(0).getLayoutParams().width * 0.935),
                ((android.widget.FrameLayout.LayoutParams) bumper.getLayoutParams()).leftMargin + bumper.getLayoutParams().width / 2);
    }

    /** Rows reused across the QC report's tabs show only their own result and photo. */
    @Test
    public void qcReportRowsShowOnlyTheirOwnPhotos() throws Exception {
        // The first stored car's report is changed before detail() runs, because the page reads
        // the report as it loads and a later change would not show.
        ScreenSupport.stored().getAsJsonArray("cars").get(0).getAsJsonObject().getAsJsonObject("report")
                .add("metalPlateList", new JsonArray());   // 钣金 without issues: one 未见异常 row
        JpDetailActivity detail = detail("C1");
        detail.findViewById(R.id.jp_detail_report_btn).performClick();
        QcDetailActivity qc = next(detail, QcDetailActivity.class);
        RecyclerView list = qc.findViewById(R.id.qc_detail_list);
        TabLayout tabs = qc.findViewById(R.id.qc_detail_tabLayout);
        // The first tab is expected to list six rows once the report has loaded.
        waitUntil(() -> rows(list).size() == 6);
        // 外观's second row has a photo; its holder comes back for 钣金's and 骨架's second rows.
        String[] second = {"前保险杠", "未见异常", "前保险杠", "左前纵梁"};
        int[] order = {2, 1, 2, 0};
        for (int i = 0; i < order.length; i++) {
            tabs.getTabAt(order[i]).select();
            String title = second[i];
            // Waiting for the second child's title ensures the list has been rebound to the newly
            // selected tab before its rows are checked.
            waitUntil(() -> list.getChildCount() > 1
                    && title.equals(((TextView) list.getChildAt(1).findViewById(R.id.item_qc_data_title)).getText().toString()));
            for (int c = 0; c < list.getChildCount(); c++) {
                View view = list.getChildAt(c);
                // Each visible child is mapped to its data row through its adapter position,
                // because recycled children need not follow the data's order.
                QcInfo row = ScreenSupport.<QcInfo>rows(list).get(list.getChildAdapterPosition(view));
                // Only data rows carry a result and a photo, so other item types are skipped.
                if (row.getItemType() != QcInfo.DATA) continue;
                if (row.getQcReportBean().getName() == null)
                    assertEquals("", ((TextView) view.findViewById(R.id.item_qc_data_content)).getText().toString());
                // A row without photos must have no drawable and no click listener, so a holder
                // reused from a photo row keeps neither.
                if (row.getQcReportBean().getPhotoList() == null || row.getQcReportBean().getPhotoList().isEmpty()) {
                    ImageView icon = view.findViewById(R.id.item_qc_data_icon);
                    assertNull(icon.getDrawable());
                    assertFalse(icon.hasOnClickListeners());
                }
            }
        }
    }

    @Test
    public void bidAboveTheCurrentPriceShowsTheNewPrice() {
        // Gives every media source empty media info, so the shadow player can prepare the popup's
        // beep instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());   // the popup's beep
        JpDetailActivity detail = detail("C2");   // user 10002 holds a 9.0万 entrust price on C2
        waitUntil(() -> "8.00万".equals(text(detail, R.id.jp_detail_price)));
        detail.findViewById(R.id.jp_detail_btn).performClick();
        View bid = popup();
        ((EditText) bid.findViewById(R.id.bid_popup_price)).setText("8.1");
        bid.findViewById(R.id.popup_bid_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());   // 出价提示
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_confirm).performClick();
        // Passes when the user's own price shows 8.10万 and the current price has moved on to
        // 8.15万, 500 above that bid.
        waitUntil(() -> "8.15万".equals(text(detail, R.id.jp_detail_price)) && "8.10万".equals(text(detail, R.id.jp_detail_my_price)));
    }

    @Test
    public void aLoneDecimalPointIsRefusedByABidStepAndByConfirm() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        JpDetailActivity detail = detail("C2");
        waitUntil(() -> "8.00万".equals(text(detail, R.id.jp_detail_price)));
        detail.findViewById(R.id.jp_detail_btn).performClick();
        View bid = popup();
        ((EditText) bid.findViewById(R.id.bid_popup_price)).setText(".");
        clickRow(bid.findViewById(R.id.popup_bid_list), 0);   // +500
        assertEquals("输入金额有误", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the second assertion prove that confirm raised its own
        // toast.
        ShadowToast.reset();
        bid.findViewById(R.id.popup_bid_btn).performClick();
        assertEquals("输入金额有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bidAtTheCurrentPriceIsRefusedWithTheStandInsMessage() {
        JpDetailActivity detail = detail("C1");
        waitUntil(() -> "5.20万".equals(text(detail, R.id.jp_detail_price)));
        // The popup refuses such a bid itself; a stale popup still sends it, as the presenter does here.
        JpDetailPresenter presenter = ReflectionHelpers.getField(detail, "mPresenter");
        // 52000 equals the current 5.20万, so the bid is not above the highest price.
        presenter.bidPrice("C1", 52000, 0);
        waitUntil(() -> "出价金额须高于当前最高价52000元".equals(ShadowToast.getTextOfLatestToast()));
        // The refused bid leaves the shown price unchanged.
        assertEquals("5.20万", text(detail, R.id.jp_detail_price));
    }

    @Test
    public void entrustPriceIsSetChangedAndCancelled() {
        JpDetailActivity detail = detail("C4");
        // C4 starts with no entrust price, so the main button offers to set one.
        assertEquals("设置委托价", text(detail, R.id.jp_detail_btn));
        detail.findViewById(R.id.jp_detail_btn).performClick();
        View set = popup();
        ((EditText) set.findViewById(R.id.popup_entrust_price)).setText("16");
        set.findViewById(R.id.popup_entrust_confirm).performClick();
        waitUntil(() -> "16.00万".equals(text(detail, R.id.jp_detail_my_entrust_price)));

        // A change goes through the separate update button, whose popup replaces 16.00万 with
        // 17.00万.
        detail.findViewById(R.id.jp_detail_updateEntrust).performClick();
        View update = popup();
        ((EditText) update.findViewById(R.id.popup_entrust_price)).setText("17");
        update.findViewById(R.id.popup_entrust_confirm).performClick();
        waitUntil(() -> "17.00万".equals(text(detail, R.id.jp_detail_my_entrust_price)));

        detail.findViewById(R.id.jp_detail_updateEntrust).performClick();
        // The enable switch asks for confirmation. Accepting it cancels the entrust, which hides
        // both the entrust view and the update button.
        popup().findViewById(R.id.popup_entrust_enable).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> detail.findViewById(R.id.jp_detail_my_entrust_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.jp_detail_updateEntrust).getVisibility());
    }

    @Test
    public void entrustBelowTheStartingPriceIsRefused() {
        JpDetailActivity detail = detail("C4");
        detail.findViewById(R.id.jp_detail_btn).performClick();
        View set = popup();
        ((EditText) set.findViewById(R.id.popup_entrust_price)).setText("14");
        // 14 is below C4's starting price, so the popup refuses it at once with a toast and no
        // entrust view appears.
        set.findViewById(R.id.popup_entrust_confirm).performClick();
        assertEquals("委托价不能低于起拍价", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.jp_detail_my_entrust_view).getVisibility());
    }

    @Test
    public void followFromTheDetailIsKeptByTheStandIn() {
        JpDetailActivity detail = detail("C1");
        detail.findViewById(R.id.jp_detail_follow).performClick();
        waitUntil(() -> shadowOf(((android.widget.ImageView) detail.findViewById(R.id.jp_detail_follow)).getDrawable())
                .getCreatedFromResId() == R.mipmap.follow_yellow);
        // A second detail of the same car must load the yellow icon as well, so the follow state
        // comes back with the page data and not from the first activity.
        JpDetailActivity again = detail("C1");
        assertEquals(R.mipmap.follow_yellow, shadowOf(((android.widget.ImageView) again.findViewById(R.id.jp_detail_follow))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void photosOpenFromTheDetailAndAPhotoOpensLarge() {
        JpDetailActivity detail = detail("C1");
        View roll = detail.findViewById(R.id.jp_detail_rollpager);
        // A down and an up at the same point form a tap on the photo roller, which opens the photo
        // screen.
        roll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        roll.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        CarPhotoActivity photos = next(detail, CarPhotoActivity.class);
        View grid = ((ViewPager) photos.findViewById(R.id.car_photo_vp)).getChildAt(0);
        // The pager's first page is a grid of three photos; tapping the second opens it in the
        // large view.
        waitUntil(() -> rows(grid).size() == 3);
        clickRow(grid, 1);
        LargePictureActivity large = next(photos, LargePictureActivity.class);
        // The large view counts from one, so the second of three photos reads 2/3.
        waitUntil(() -> "2/3".equals(text(large, R.id.large_num)));
        assertEquals("大众 帕萨特 2019款 330TSI 豪华版", text(large, R.id.large_autoname));
    }

    @Test
    public void storeClickShowsTheStoresCars() {
        JpDetailActivity detail = detail("C1");
        detail.findViewById(R.id.jp_detail_brandStore).performClick();
        StoreActivity store = next(detail, StoreActivity.class);
        waitUntil(() -> "杭州西湖服务网点".equals(text(store, R.id.store_name)) && !rows(store.findViewById(R.id.store_list)).isEmpty());
        List<XsCarInfo> cars = rows(store.findViewById(R.id.store_list));
        assertTrue(cars.contains(new XsCarInfo("C1")) && cars.contains(new XsCarInfo("C2")));
        // C3 must be absent, which shows the list holds only this store's cars.
        assertTrue(!cars.contains(new XsCarInfo("C3")));   // a car of the other store
    }

    /** 导航 opens an installed map app at the car's place. */
    @Test
    public void navigationOpensAnInstalledMapApp() {
        JpDetailActivity detail = detail("C1");
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registers the map app's package with the shadow package manager, so the navigation
        // button finds it installed.
        shadowOf(detail.getPackageManager()).installPackage(amap);
        detail.findViewById(R.id.jp_detail_gps).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        // The null check turns a missing start into a plain assertion failure; only the route
        // scheme of the started intent is checked.
        assertTrue(map != null && map.getDataString().startsWith("androidamap://route"));
    }

    @Test
    public void shareReachesTheStandIn() {
        JpDetailActivity detail = detail("C1");
        detail.findViewById(R.id.jp_detail_share).performClick();
        View share = popup();
        // Picks the first share target. Because no share service is present, the test looks for a
        // ShareHelper log entry that names the platform and ends with the car's id.
        clickRow(share.findViewById(R.id.popup_shareList), 0);   // 微信
        assertTrue(ShadowLog.getLogsForTag("ShareHelper").stream()
                .anyMatch(l -> l.msg.startsWith("分享错误:no share service for WEIXIN:") && l.msg.endsWith("carId=C1")));
    }

    @Test
    public void unknownCarShowsTheLoadErrorToRetry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JpDetailActivity.class).putExtra("carId", "C404");
        // C404 matches no car, so the activity is built directly; detail() would wait for a name
        // that never arrives.
        JpDetailActivity detail = Robolectric.buildActivity(JpDetailActivity.class, intent).setup().get();
        android.view.ViewGroup load = detail.findViewById(R.id.jp_load_view);
        // The loop returns on the first visible text child, so the wait passes only when that
        // child shows the retry message.
        waitUntil(() -> {
            for (int i = 0; i < load.getChildCount(); i++) {
                View child = load.getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE)
                    return "加载失败，点击重试".equals(((TextView) child).getText().toString());
            }
            return false;
        });
        // No car data was bound, so the name stays empty.
        assertEquals("", text(detail, R.id.jp_detail_name));
    }
}
