/*
 * Tests the order list, order detail, rating and signing screens, plus the upload and token
 * handlers of the e-sign network library. @Before logs in one user, and tests on O4 log in another
 * before opening the screen. Outcomes are read back through saved(), a named array inside
 * stored(). row waits until a holder exists at a position, and tab reaches the OrderAdapter of one
 * order page. Several tests rebind a holder to another position, to show that binding resets every
 * field an earlier bind may have set. The last two tests construct the handlers directly and
 * collect their callbacks with into.
 */
package com.talralor.lemoncar.ui;

import static com.talralor.lemoncar.ui.ScreenSupport.loginFresh;
import static com.talralor.lemoncar.ui.ScreenSupport.stored;
import static com.talralor.lemoncar.ui.ScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.talreno.esign.tsignsdk2.view.Activity.QuickToSignFullActivity;
import cn.talreno.network.NetApplication;
import cn.talreno.network.TSealNetworkListener;
import cn.talreno.network.handler.GetOssTokenHandler;
import cn.talreno.network.handler.UploadHandler;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.ui.activity.OrderDetailActivity;
import com.talralor.lemoncar.ui.activity.OrderListActivity;
import com.talralor.lemoncar.ui.activity.RatingActivity;
import com.talralor.lemoncar.ui.activity.SignedActivity;
import com.talralor.lemoncar.ui.adapter.OrderAdapter;
import com.talralor.lemoncar.ui.adapter.OrderFragmentAdapter;
import com.talralor.lemoncar.ui.adapter.OrderStepAdapter;
import com.talralor.lemoncar.ui.adapter.RatingListAdapter;
import com.talralor.lemoncar.ui.adapter.SelectImageAdapter;
import com.talralor.znlock.library.constant.LibraryConstants;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderSignTest {

    @Before
    public void login() {
        loginFresh("13800000001", "123456");
    }

    /** The stand-in's in-memory list of that name. */
    private static JsonArray saved(String name) throws Exception {
        return stored().getAsJsonArray(name);
    }

    private static View row(RecyclerView list, int position) {
        // Rows exist only after data and layout, so the wait polls for the holder, and the lookup
        // is repeated afterwards.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static OrderAdapter tab(ViewPager pager, int index) {
        // The page's list uses R.id.bidcar_list, and its view must already be created, or getView
        // returns null.
        Fragment page = ((OrderFragmentAdapter) pager.getAdapter()).getItem(index);
        return (OrderAdapter) ((RecyclerView) page.getView().findViewById(R.id.bidcar_list)).getAdapter();
    }

    @Test
    public void orderTabsShowTheOrdersOfTheirStatus() {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("status", 2)).setup().get();
        ViewPager pager = list.findViewById(R.id.order_viewPager);
        // The status extra 2 opens the pager on page 2.
        assertEquals(2, pager.getCurrentItem());
        // Page 1 loads as well, because a ViewPager keeps the neighbouring pages of the current
        // one by default.
        waitUntil(() -> tab(pager, 2).getData().size() == 1 && tab(pager, 1).getData().size() == 1);
        assertEquals("O2", tab(pager, 2).getItem(0).getId());
        assertEquals("O1", tab(pager, 1).getItem(0).getId());
    }

    @Test
    public void detailShowsTheStepsAndSubmittingATimeMovesTheTransferOn() throws Exception {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "O2")).setup().get();
        RecyclerView steps = detail.findViewById(R.id.order_detail_stepList);
        OrderStepAdapter adapter = (OrderStepAdapter) steps.getAdapter();
        // O2 has four steps, and step 2 is the current one.
        waitUntil(() -> adapter.getData().size() == 4);
        assertEquals("出牌", adapter.getItem(2));
        assertEquals(View.GONE, row(steps, 3).findViewById(R.id.item_order_step_confirm).getVisibility());   // a future step
        assertEquals(View.GONE, row(steps, 0).findViewById(R.id.item_order_image).getVisibility());   // done, no photo
        // Confirming before a time is picked only shows a toast.
        row(steps, 2).findViewById(R.id.item_order_step_confirm).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        // The select button opens an AlertDialog, and its positive button accepts the time preset
        // in it. Only then does confirm submit.
        row(steps, 2).findViewById(R.id.item_order_step_select).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        row(steps, 2).findViewById(R.id.item_order_step_confirm).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second stored transfer holds three log entries once the submit has gone through.
        JsonObject transfer = saved("transfers").get(1).getAsJsonObject();
        assertEquals(3, transfer.getAsJsonArray("logList").size());
        // The step time text fills in after the response, so the test waits for it to be
        // non-empty.
        waitUntil(() -> ((TextView) row(steps, 2).findViewById(R.id.item_order_stepTime)).length() > 0);
    }

    /** A step row's holder bound again for another step shows that step alone. */
    @Test
    public void aReusedStepRowShowsOnlyItsOwnStep() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "O2")).setup().get();
        RecyclerView steps = detail.findViewById(R.id.order_detail_stepList);
        OrderStepAdapter adapter = (OrderStepAdapter) steps.getAdapter();
        waitUntil(() -> adapter.getData().size() == 4);
        // Row 3 is laid out first, to serve as the reference for how a fresh future step looks.
        View future = row(steps, 3);
        BaseViewHolder reused = (BaseViewHolder) steps.findViewHolderForAdapterPosition(1);   // done, with a photo
        View view = reused.itemView;
        assertEquals(View.VISIBLE, view.findViewById(R.id.item_order_image).getVisibility());
        // Position 0 is done but has no photo, so the image must go back to GONE.
        adapter.bindViewHolder(reused, 0);   // done, no photo
        assertEquals(View.GONE, view.findViewById(R.id.item_order_image).getVisibility());
        adapter.bindViewHolder(reused, 1);
        // Binding 1 and then 2 walks the holder from a photo row to the current step, whose time
        // text must be empty.
        adapter.bindViewHolder(reused, 2);   // the current step
        assertEquals("", ((TextView) view.findViewById(R.id.item_order_stepTime)).getText().toString());
        adapter.bindViewHolder(reused, 3);   // a later step, as a fresh row shows it
        // Each control's visibility must match the fresh row, so no state from earlier binds may
        // remain.
        for (int id : new int[]{R.id.item_order_step_select, R.id.item_order_step_confirm, R.id.item_order_image})
            assertEquals(future.findViewById(id).getVisibility(), view.findViewById(id).getVisibility());
        assertEquals("", ((TextView) view.findViewById(R.id.item_order_stepTime)).getText().toString());
        // Compares the resource id each status drawable was created from, since the two rows hold
        // different drawable objects.
        assertEquals(shadowOf(((ImageView) future.findViewById(R.id.item_order_step_status)).getDrawable()).getCreatedFromResId(),
                shadowOf(((ImageView) view.findViewById(R.id.item_order_step_status)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void transferMattersAreConfirmedInTheirPopup() throws Exception {
        // O4 is opened as the second user, who replaces the login from @Before.
        loginFresh("13800000002", "654321");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "O4")).setup().get();
        RecyclerView steps = detail.findViewById(R.id.order_detail_stepList);
        waitUntil(() -> ((OrderStepAdapter) steps.getAdapter()).getData().size() == 4);
        // Step 1 of O4 is the transfer matters step.
        assertEquals("确定过户事宜", ((OrderStepAdapter) steps.getAdapter()).getItem(1));
        row(steps, 1).findViewById(R.id.item_order_step_select).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        row(steps, 1).findViewById(R.id.item_order_step_confirm).performClick();
        // After a time is picked, confirm opens a popup instead of submitting. Its content holds
        // the address, the image list and the popup's own confirm button.
        View popup = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("江苏苏州", ((TextView) popup.findViewById(R.id.transfer_address)).getText().toString());

        // a photo that can't be saved (a file stands where the picture folder goes) adds no picture
        row(popup.findViewById(R.id.transfer_image), 0).findViewById(R.id.item_select_image).performClick();
        shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mBtnPopupBottom1).performClick();
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Marks storage as mounted, so the result handler tries to save and meets the blocking
        // file at the folder path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(LibraryConstants.SAVE_IMAGE_FOLDER);
        // Removes the folder and its files, then creates a plain file at the folder's path, so the
        // folder cannot be created.
        if (folder.isDirectory()) for (File f : folder.listFiles()) f.delete();
        folder.delete();
        assertTrue(folder.getParentFile().isDirectory() || folder.getParentFile().mkdirs());
        assertTrue(folder.createNewFile());
        // Delivers a small bitmap in the "data" extra, as a camera returns one. The failed save
        // leaves the adapter empty.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Deletes the blocking file, so the folder path is free again.
        folder.delete();
        assertEquals(0, ((SelectImageAdapter) ((RecyclerView) popup.findViewById(R.id.transfer_image)).getAdapter()).getData().size());

        popup.findViewById(R.id.transfer_confirm).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The fourth stored transfer belongs to this submit, and its log entry 1 holds the action
        // name and the address shown in the popup.
        JsonObject log = saved("transfers").get(3).getAsJsonObject().getAsJsonArray("logList").get(1).getAsJsonObject();
        assertEquals("saveCarAutoTransfer", log.get("action").getAsString());
        assertEquals("江苏苏州", log.get("moveAddress").getAsString());
    }

    /** The add cell's holder bound again to a picture taken in the transfer popup shows it without adding. */
    @Test
    public void aTransferPopupPictureIsNoAddButton() {
        loginFresh("13800000002", "654321");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "O4")).setup().get();
        RecyclerView steps = detail.findViewById(R.id.order_detail_stepList);
        waitUntil(() -> ((OrderStepAdapter) steps.getAdapter()).getData().size() == 4);
        row(steps, 1).findViewById(R.id.item_order_step_select).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        row(steps, 1).findViewById(R.id.item_order_step_confirm).performClick();
        RecyclerView images = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.transfer_image);
        SelectImageAdapter adapter = (SelectImageAdapter) images.getAdapter();
        row(images, 0).findViewById(R.id.item_select_image).performClick();   // the add cell
        shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mBtnPopupBottom1).performClick();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage mounted and the folder path free, the returned 8 by 8 bitmap is saved and
        // becomes item 0.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Waits for item 0's path string to be non-empty, not just for the item to exist.
        waitUntil(() -> adapter.getData().size() == 1 && !adapter.getData().get(0).isEmpty());
        // Row 1 is the add cell that follows the picture. Rebinding it to position 0 turns it into
        // a picture cell.
        BaseViewHolder add = (BaseViewHolder) images.getChildViewHolder(row(images, 1));
        adapter.bindViewHolder(add, 0);
        add.getView(R.id.item_select_image).performClick();
        // The latest popup is still the earlier picker, now closed. A new picker would be showing.
        assertFalse(shadowOf(detail.getApplication()).getLatestPopupWindow().isShowing());   // no picker
    }

    @Test
    public void unknownOrderShowsTheErrorState() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "O9")).setup().get();
        ViewGroup load = detail.findViewById(R.id.order_detail_load_view);
        // Child 1 of the load view holds the text shown when order O9 cannot be loaded.
        waitUntil(() -> "加载失败，点击重试".equals(((TextView) load.getChildAt(1)).getText().toString()));
    }

    @Test
    public void ratingSavesTheStarsAndTags() throws Exception {
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class,
                new Intent().putExtra("orderId", "O3")).setup().get();
        RecyclerView groups = rating.findViewById(R.id.rating_rl);
        RatingListAdapter adapter = (RatingListAdapter) groups.getAdapter();
        waitUntil(() -> adapter.getData().size() == 2);
        ViewGroup first = (ViewGroup) row(groups, 0);
        ((RatingBar) first.getChildAt(1)).setRating(4);
        assertEquals("满意", ((TextView) first.getChildAt(2)).getText().toString());
        // Picks the tag at position 1 of the first group.
        row((RecyclerView) first.getChildAt(3), 1).findViewById(R.id.item_rating_tv).performClick();
        rating.findViewById(R.id.rating_submit).performClick();
        waitUntil(rating::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());
        JsonObject saved = saved("evaluations").get(0).getAsJsonObject();
        assertEquals("O3", saved.get("objId").getAsString());
        // 4.5 is expected although the first bar was set to 4, so the stored star is not that
        // bar's value alone. A delta of 0 demands an exact match.
        assertEquals(4.5, saved.get("star").getAsDouble(), 0);
        // Only the picked tag is sent, as its id and its text.
        assertEquals("2", saved.get("tagIds").getAsString());
        assertEquals("描述准确", saved.get("tagContent").getAsString());
    }

    /** A rating group the server sends without tags offers just the add button. */
    @Test
    public void aRatingGroupWithoutTagsOffersTheAddButton() throws Exception {
        // Removes the tag list of the second group in the stored tag data under "1" before the
        // screen loads it.
        stored().getAsJsonObject("evaluateTags").getAsJsonObject("1").getAsJsonArray("dataList").get(1).getAsJsonObject().remove("list");
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class,
                new Intent().putExtra("orderId", "O3")).setup().get();
        RecyclerView groups = rating.findViewById(R.id.rating_rl);
        waitUntil(() -> ((RatingListAdapter) groups.getAdapter()).getData().size() == 2);
        RecyclerView tags = (RecyclerView) ((ViewGroup) row(groups, 1)).getChildAt(3);
        // With no tags, position 0 of that group's tag list is the add entry.
        assertEquals("+添加", ((TextView) row(tags, 0).findViewById(R.id.item_rating_tv)).getText().toString());
    }

    @Test
    public void signingDrawsUploadsAndShowsTheSignature() throws Exception {
        SignedActivity signed = Robolectric.setupActivity(SignedActivity.class);
        TextView state = signed.findViewById(R.id.signed_state);
        waitUntil(() -> "已签约".equals(state.getText().toString()));   // the seeded signature of a status-7 user
        // Granting the storage permission lets the contract download start without a permission
        // prompt.
        shadowOf(signed.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signed.findViewById(R.id.signed_contract).performClick();
        DownloadManager downloads = (DownloadManager) signed.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download goes through DownloadManager, whose shadow records the request for
        // inspection.
        waitUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertTrue(request.getUri().toString().endsWith("/files/contract-10001/contract.pdf"));
        // The file is saved under LemonCar/Pdf inside the public downloads folder.
        assertTrue(request.getDestination().getPath().startsWith(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/LemonCar/Pdf/"));

        signed.findViewById(R.id.signed_bt).performClick();
        // The pad starts only after a response, so the test peeks without consuming, then takes
        // the intent to build the pad.
        waitUntil(() -> shadowOf(signed).peekNextStartedActivity() != null);
        QuickToSignFullActivity pad = Robolectric.buildActivity(QuickToSignFullActivity.class,
                shadowOf(signed).getNextStartedActivity()).setup().get();
        pad.findViewById(R.id.tsign_confirm).performClick();
        // Confirming an empty pad only shows a toast and keeps the pad open.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertFalse(pad.isFinishing());

        View drawn = ((ViewGroup) pad.findViewById(R.id.tsign_pad)).getChildAt(0);
        // Child 0 of the pad holder is the drawing view. A down event at (10,10) and a move to
        // (80,40) draw one stroke.
        drawn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawn.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.findViewById(R.id.tsign_confirm).performClick();
        assertTrue(pad.isFinishing());
        waitUntil(() -> "签约成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sign = saved("signs").get(1).getAsJsonObject();   // the new one follows 10002's
        assertEquals("10001", sign.get("userId").getAsString());
        String img = sign.get("signatureImg").getAsString();
        // 0x89 is the first byte of the PNG signature, so the URL serves PNG data.
        assertEquals(0x89, new URL(img).openStream().read());
    }

    /** An e-sign SDK listener that collects its answers. */
    private static TSealNetworkListener into(List<JSONObject> complete, List<JSONObject> errors) {
        // onCancel is ignored. Callers may pass the same list for both, as the upload test does,
        // to count every answer.
        return new TSealNetworkListener() {
            @Override
            public void onComplete(JSONObject data) {
                complete.add(data);
            }

            @Override
            public void onCancel(JSONObject data) {
            }

            @Override
            public void onError(JSONObject error) {
                errors.add(error);
            }
        };
    }

    @Test
    public void signFilesWithoutAnExtensionUploadUnderTheirWholeName() throws Exception {
        // Strips the trailing slash from BASE_URL before setting it as the host.
        NetApplication.getInstance().setHostIp(LibraryConstants.BASE_URL.replaceAll("/$", ""));   // as the API info sets it
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Contract");
        Files.write(file.toPath(), "contract".getBytes(StandardCharsets.UTF_8));
        List<JSONObject> uploaded = new ArrayList<>();
        // The first constructor gets only a path, so the name comes from the file, which has no
        // extension. The second passes the name 合同 and the suffix pdf explicitly.
        new UploadHandler(file.getPath(), "S1", into(uploaded, uploaded));
        new UploadHandler(file.getPath(), "合同", "pdf", "S2", into(uploaded, uploaded));
        // Idling the main looper for 100 ms runs any callbacks queued there, so the listeners can
        // be called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Both handlers report into one list, so a size of 2 means both have finished,
        // successfully or not.
        waitUntil(() -> uploaded.size() == 2);
        Map<String, String> names = new HashMap<>();
        for (JsonElement e : saved("signFiles")) {
            JsonObject f = e.getAsJsonObject();
            names.put(f.get("orderNum").getAsString(), f.get("fileName").getAsString() + "|" + f.get("suffix").getAsString());
        }
        // A file with no dot is stored under its whole name with an empty suffix. A given suffix
        // is stored with a leading dot.
        assertEquals("contract|", names.get("S1"));
        assertEquals("合同|.pdf", names.get("S2"));
    }

    @Test
    public void ossTokenWaitEndsAndTheListenerHearsWhenTheServerCannotBeReached() throws Exception {
        NetApplication.AllUrlInfo urls = new NetApplication.AllUrlInfo();
        urls.urlGetOssToken = "http://127.0.0.1:1/oss/token";   // nothing listens there
        NetApplication.getInstance().setAllUrlInfo(urls);
        List<JSONObject> errors = new ArrayList<>();
        GetOssTokenHandler handler = new GetOssTokenHandler("contract", "sig", "pdf", into(new ArrayList<>(), errors));
        // getToken blocks, so it runs in a FutureTask on a daemon thread. A hung call then cannot
        // keep the JVM alive.
        FutureTask<String> token = new FutureTask<>(handler::getToken);
        Thread waiter = new Thread(token);
        waiter.setDaemon(true);
        waiter.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Waits for both the error callback and the end of the task, so the listener has heard the
        // failure and getToken has returned.
        waitUntil(() -> errors.size() == 1 && token.isDone());
        assertEquals("服务器连接失败", errors.get(0).getString("msg"));
        // With no token fetched, getToken returns null.
        assertNull(token.get());
    }
}
