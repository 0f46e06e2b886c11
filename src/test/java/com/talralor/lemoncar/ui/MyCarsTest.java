/*
 * Checks the logged-in lists of the my area against backend data. Each test logs in, changes the
 * data with a model call wrapped in ScreenSupport.ok, then opens a screen and compares the car ids
 * its list shows. rows waits for an exact list size and maps each row to its id. firstPage finds
 * the list on the first fragment page of a tab screen, and bidOnC2 places the bid several tests
 * build on. These helpers are package-visible, so other tests in the package can reuse them.
 */
package com.talralor.lemoncar.ui;

import static com.talralor.lemoncar.ui.AccountTest.click;
import static com.talralor.lemoncar.ui.AccountTest.text;
import static com.talralor.lemoncar.ui.ScreenSupport.loginFresh;
import static com.talralor.lemoncar.ui.ScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.bean.BidCarInfo;
import com.talralor.lemoncar.model.bean.BidResultInfo;
import com.talralor.lemoncar.model.bean.CarDetailInfo;
import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.ui.activity.BidCarActivity;
import com.talralor.lemoncar.ui.activity.BrowseCarActivity;
import com.talralor.lemoncar.ui.activity.FollowCarActivity;
import com.talralor.lemoncar.ui.activity.MainActivity;
import com.talralor.lemoncar.ui.activity.MessageActivity;
import com.talralor.lemoncar.ui.activity.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** My bids by status, follows, browse history, messages and the my tab's counts (as 张三). */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest {

    /** Ids of the cars a list shows once it holds that many. */
    static List<String> rows(RecyclerView list, int count) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits for an exact count, so a list that grows past it never matches. A count of 0 waits
        // for the list to empty.
        waitUntil(() -> adapter.getData().size() == count);
        List<String> ids = new ArrayList<>();
        for (Object row : adapter.getData())
            ids.add(row instanceof XsCarInfo ? ((XsCarInfo) row).getId() : ((BidCarInfo.BidCarBean) row).getId());
        return ids;
    }

    /** The list of the first (线上竞拍) page of a tab screen. */
    static RecyclerView firstPage(FragmentActivity activity, int listId) {
        // The tab screens add their pages as fragments, and the first fragment the manager lists
        // is taken as the first page.
        waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        // A page's view exists only after its onCreateView has run, which can come after the
        // activity's setup has returned.
        waitUntil(() -> page.getView() != null);
        return page.getView().findViewById(listId);
    }

    static void bidOnC2() {
        // Bids on C2 with the amounts 82000 and 2000 through CarModel, with ScreenSupport.ok
        // wrapping the callback. Later lists then include C2.
        ScreenSupport.<BidResultInfo>ok(o -> CarModel.getInstance().saveBidPrice("C2", 82000, 2000, o));
    }

    @Test
    public void aBidCarShowsInMyBidsUnderItsStatus() {
        loginFresh("13800000001", "123456");
        bidOnC2();
        BidCarActivity all = Robolectric.setupActivity(BidCarActivity.class);
        // All bids show C2, just bid on, with C3 from the data. The status 9 extra narrows the
        // list to C3 alone.
        assertEquals("[C2, C3]", rows(firstPage(all, R.id.bidcar_list), 2).toString());
        Intent waiting = new Intent().putExtra("status", 9);
        BidCarActivity toConfirm = Robolectric.buildActivity(BidCarActivity.class, waiting).setup().get();
        assertEquals("[C3]", rows(firstPage(toConfirm, R.id.bidcar_list), 1).toString());
    }

    @Test
    public void aFollowedCarShowsAndUnfollowRemovesIt() {
        loginFresh("13800000001", "123456");
        // Following C2 through UserModel puts it ahead of C4, which the data already follows.
        ScreenSupport.<FollowInfo>ok(o -> UserModel.getInstance().collection("C2", o));
        FollowCarActivity follow = Robolectric.setupActivity(FollowCarActivity.class);
        RecyclerView list = firstPage(follow, R.id.follow_list);
        assertEquals("[C2, C4]", rows(list, 2).toString());
        // The follow button in row 0, C2, unfollows it. The same list shrinks in place without the
        // screen being reopened.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_car_follow).performClick();
        assertEquals("[C4]", rows(list, 1).toString());
        // 服务端也已取消
        assertEquals("[C4]", rows(firstPage(Robolectric.setupActivity(FollowCarActivity.class), R.id.follow_list), 1).toString());
    }

    /** An ended car's row bound again to a car in its auction shows the countdown with its label. */
    @Test
    public void aReusedFollowRowShowsTheCountdownLabel() {
        loginFresh("13800000001", "123456");
        ScreenSupport.<FollowInfo>ok(o -> UserModel.getInstance().collection("C3", o));
        // Following C3 and then C2 gives three rows. Positions are then looked up by id, so the
        // test does not depend on row order.
        ScreenSupport.<FollowInfo>ok(o -> UserModel.getInstance().collection("C2", o));
        RecyclerView list = firstPage(Robolectric.setupActivity(FollowCarActivity.class), R.id.follow_list);
        List<String> ids = rows(list, 3);
        // A holder exists only for a position that has been laid out, hence the wait.
        waitUntil(() -> list.findViewHolderForAdapterPosition(ids.indexOf("C3")) != null);
        RecyclerView.ViewHolder ended = list.findViewHolderForAdapterPosition(ids.indexOf("C3"));
        TextView label = ended.itemView.findViewById(R.id.item_car_countdownType);
        assertNotEquals(View.VISIBLE, label.getVisibility());
        // Rebinding C2's position into the ended car's holder must set the label back to VISIBLE,
        // not only change its text.
        list.getAdapter().bindViewHolder(ended, ids.indexOf("C2"));
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("距结束", label.getText().toString());
    }

    @Test
    public void aViewedCarShowsInTheBrowseHistory() {
        loginFresh("13800000001", "123456");
        // Loading a car's detail records a view, so C2 shows ahead of C1 in the history.
        ScreenSupport.<CarDetailInfo>ok(o -> CarModel.getInstance().getCarDetailInfo("C2", null, o));
        BrowseCarActivity browse = Robolectric.setupActivity(BrowseCarActivity.class);
        assertEquals("[C2, C1]", rows(browse.findViewById(R.id.browse_list), 2).toString());
        // browse_change empties the list, and rows with a count of 0 waits for that.
        click(browse, R.id.browse_change);
        rows(browse.findViewById(R.id.browse_list), 0);
    }

    @Test
    public void aMessageOpensItsDetail() {
        loginFresh("13800000001", "123456");
        MessageActivity messages = Robolectric.setupActivity(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 3);
        MessageInfo.MessageBean first = (MessageInfo.MessageBean) adapter.getData().get(0);
        // Calls the activity's item click handler directly instead of clicking a row, so no layout
        // is needed.
        messages.onItemClick(adapter, list, 0);
        // Builds the detail screen from the intent the message screen started, so the extras it
        // carries decide what is shown.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        assertEquals(first.getTitle(), text(detail, R.id.message_detail_title_tv));
        assertEquals("您关注的车辆将于明天开拍，请留意。", text(detail, R.id.message_detail_content_tv));
    }

    @Test
    public void theMyTabCountsMatchTheLists() {
        loginFresh("13800000001", "123456");
        bidOnC2();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // 3 is the my tab's index, the same one the bottom button passes.
        main.onBottomClick(3);
        // The counts arrive with responses. Two bids means C2, from bidOnC2, plus C3 from the
        // data.
        waitUntil(() -> "出价的车(2)".equals(text(main, R.id.my_bid_count_tv)));
        assertEquals("收藏的车(1)", text(main, R.id.my_collection_count_tv));
        assertEquals("待确认车辆(1)", text(main, R.id.my_browse_count_tv));
    }
}
