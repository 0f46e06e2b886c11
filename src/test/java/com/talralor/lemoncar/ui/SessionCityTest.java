/*
 * Exercises logged-out browsing from MainActivity against StubServer. It covers the session tab
 * and one session's car list with its brand filter, the follow button's redirect to login, the
 * city picker, the grouping of city names, and the keyword search. @Before resets StubServer and
 * the static Constant.cityInfo, so every test starts from the same data and city. Screens are
 * chained by reading the next started intent from the shadow and building that activity from it.
 * Each list check waits for the adapter's rows, because every load is asynchronous.
 */
package com.talralor.lemoncar.ui;

import static com.talralor.lemoncar.ui.ScreenSupport.clickRow;
import static com.talralor.lemoncar.ui.ScreenSupport.rows;
import static com.talralor.lemoncar.ui.ScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.lemoncar.model.bean.XcCarInfo;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.ui.activity.LoginActivity;
import com.talralor.lemoncar.ui.activity.MainActivity;
import com.talralor.lemoncar.ui.activity.SelectCityActivity;
import com.talralor.lemoncar.ui.activity.XcjpListActivity;
import com.talralor.lemoncar.ui.adapter.SelectCityAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A session's cars, the city picker and the keyword search, logged out, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionCityTest {

    @Before
    public void fresh() {
        ScreenSupport.fresh();
        // Constant.cityInfo is static, so a city picked in one test would leak into the next; it
        // is set back to the same CityInfo before each test.
        Constant.cityInfo = new CityInfo("全部", "");
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity takes the intent off the queue, so each launch is seen once; the
        // class-name check fails early when the tap opened a different screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Main with the given tab shown; its fragment view (tags are the tab positions). */
    private static View tab(MainActivity main, int button, int position) {
        main.findViewById(button).performClick();
        // Tab fragments are looked up by their position as the tag, and the wait covers a fragment
        // that is added after the click returns.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(String.valueOf(position)) != null);
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(position)).getView();
    }

    private static XcjpListActivity sessionF1(MainActivity main) {
        ViewPager pages = tab(main, R.id.mMainBtn3, 2).findViewById(R.id.xcjp_viewpager);
        // The page's list may be inflated after the ViewPager and filled later, so the wait covers
        // both the view existing and its rows arriving.
        waitUntil(() -> pages.findViewById(R.id.xcjp_rl) != null && !rows(pages.findViewById(R.id.xcjp_rl)).isEmpty());
        clickRow(pages.findViewById(R.id.xcjp_rl), 0);   // 杭州周末精品专场, bidding now
        XcjpListActivity list = next(main, XcjpListActivity.class);
        // The seeded session holds exactly one car, so a size of one marks the load as done.
        waitUntil(() -> rows(list.findViewById(R.id.xcjp_list_rl)).size() == 1);
        return list;
    }

    @Test
    public void sessionFromTheSessionTabListsItsCarsAndABrandNarrowsThem() {
        XcjpListActivity list = sessionF1(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("C5", ((XcCarInfo.XcCarBean) rows(list.findViewById(R.id.xcjp_list_rl)).get(0)).getId());

        ViewGroup menu = list.findViewById(R.id.xcjp_list_dropDownMenu);
        ViewGroup menuTabs = (ViewGroup) menu.getChildAt(0);
        menuTabs.getChildAt(0).performClick();
        // Child 1 of the dropDownMenu is its popup container, and that container's child 2 holds
        // the brand ListView; this path follows the menu's view tree and breaks if that tree
        // changes.
        ListView brands = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(2)).getChildAt(0);
        waitUntil(() -> brands.getChildCount() > 1);
        // Position 1 is the first real brand, because position 0 is the header row; afterwards the
        // list reloads empty and the menu tab takes the brand's name.
        brands.performItemClick(brands.getChildAt(1), 1, 1);   // 大众, after the 品牌 row
        waitUntil(() -> rows(list.findViewById(R.id.xcjp_list_rl)).isEmpty());
        assertEquals("大众", ((TextView) menuTabs.getChildAt(0)).getText().toString());
    }

    @Test
    public void followInASessionAsksToLogInFirst() {
        XcjpListActivity list = sessionF1(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView cars = list.findViewById(R.id.xcjp_list_rl);
        waitUntil(() -> cars.findViewHolderForAdapterPosition(0) != null);
        // Tapping follow in the first car row while logged out must start LoginActivity.
        cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_xcjp_follow).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingACityReloadsTheTabsForThatCity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View xsjp = tab(main, R.id.mMainBtn2, 1);
        // Three cars are listed under the city set in @Before; picking Hangzhou later must shrink
        // this same list.
        waitUntil(() -> rows(xsjp.findViewById(R.id.xsjp_list)).size() == 3);
        xsjp.findViewById(R.id.xsjp_btn_address).performClick();
        SelectCityActivity city = next(main, SelectCityActivity.class);
        View cities = city.findViewById(R.id.select_city_list);
        waitUntil(() -> !rows(cities).isEmpty());
        List<SelectCityAdapter.CityAdapterInfo> list = rows(cities);
        int hangzhou = 0;
        while (list.get(hangzhou).getCityInfo() == null || !"杭州".equals(list.get(hangzhou).getCityInfo().getName())) hangzhou++;
        clickRow(cities, hangzhou);

        // The pick finishes the picker and writes the global city at once, so the id can be
        // checked before any reload.
        assertTrue(city.isFinishing());
        assertEquals("330100", Constant.getCityInfo().getId());
        waitUntil(() -> rows(xsjp.findViewById(R.id.xsjp_list)).size() == 2);   // C1, C2
        assertEquals("杭州", ((TextView) xsjp.findViewById(R.id.text_address)).getText().toString());
        // The home tab's fragment, tag 0, must show the city too, so the pick reaches every tab,
        // not only the tab that opened the picker.
        View home = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        assertEquals("杭州", ((TextView) home.findViewById(R.id.text_address)).getText().toString());
    }

    /** Cities whose names start with no letter share the # group, after the letters. */
    @Test
    public void citiesWithoutALetterInitialAreGroupedLast() {
        // Empties the seeded cities in place, because stored returns the live JsonArray the server
        // answers from.
        JsonArray cities = ScreenSupport.stored().getAsJsonArray("cities");
        while (cities.size() > 0) cities.remove(0);
        // Entries whose names start with a digit sit between the Zhuhai and Baoding names and at
        // the end: 1 Aksu, 13 Zhuhai, 15 Baoding and 3 of them, 32 in all. The headers must come
        // out sorted A, B, Z, with # last.
        String[] names = new String[32];
        names[0] = "Aksu";
        for (int i = 1; i < 14; i++) names[i] = "Zhuhai" + i;
        names[14] = "1号城";
        names[15] = "2号城";
        for (int i = 16; i < 31; i++) names[i] = "Baoding" + i;
        names[31] = "3号城";
        for (String name : names) {
            JsonObject city = new JsonObject();
            city.addProperty("id", name);
            city.addProperty("name", name);
            cities.add(city);
        }
        SelectCityActivity city = Robolectric.setupActivity(SelectCityActivity.class);
        View list = city.findViewById(R.id.select_city_list);
        waitUntil(() -> !rows(list).isEmpty());
        List<String> headers = new ArrayList<>();
        for (SelectCityAdapter.CityAdapterInfo row : ScreenSupport.<SelectCityAdapter.CityAdapterInfo>rows(list)) {
            // Only TITLE rows are collected; the city rows between them are skipped.
            if (row.getItemType() == SelectCityAdapter.CityAdapterInfo.TITLE) headers.add(row.getTitle());
        }
        assertEquals(Arrays.asList("A", "B", "Z", "#"), headers);
    }

    @Test
    public void searchByKeywordShowsOnlyTheMatchingCars() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View xsjp = tab(main, R.id.mMainBtn2, 1);
        waitUntil(() -> rows(xsjp.findViewById(R.id.xsjp_list)).size() == 3);
        EditText search = xsjp.findViewById(R.id.xsjp_search_et);
        search.setText("卡罗拉");
        // A key-down ENTER on the search field starts the search; the list must drop from three
        // cars to the one match.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> rows(xsjp.findViewById(R.id.xsjp_list)).size() == 1);
        // Compares against a new XsCarInfo built from the id alone, so this holds only if
        // XsCarInfo's equals treats two objects with the same id as equal.
        assertEquals(new XsCarInfo("C2"), rows(xsjp.findViewById(R.id.xsjp_list)).get(0));
    }
}
