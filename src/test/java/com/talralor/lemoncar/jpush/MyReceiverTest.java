/*
 * Checks the push receiver and MainActivity's push handling under Robolectric, reading started
 * activities from ShadowApplication's queue in the order they were started. Opened notifications
 * are sent as broadcasts whose extra is JSON naming a type and an id. Each row of SCREENS links a
 * type to the screen it opens and to the intent extra that must carry the id. Message broadcasts
 * must start nothing and only set Constant.currentTime.
 */
package com.talralor.lemoncar.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talralor.lemoncar.stub.StubServer;
import com.talralor.lemoncar.ui.activity.DepositActivity;
import com.talralor.lemoncar.ui.activity.JpDetailActivity;
import com.talralor.lemoncar.ui.activity.MainActivity;
import com.talralor.lemoncar.ui.activity.MessageActivity;
import com.talralor.lemoncar.ui.activity.OrderDetailActivity;
import com.talralor.lemoncar.ui.activity.RealnameAuthActivity;
import com.talralor.lemoncar.ui.activity.SignedActivity;
import com.talralor.lemoncar.ui.activity.WebActivity;
import com.talralor.lemoncar.ui.activity.XcjpListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    /**
     * Columns: openObjType, the expected activity, and the extra key for openObjId, or null when
     * that screen gets no id.
     */
    private static final Object[][] SCREENS = {
            {"1", MessageActivity.class, null},
            {"2", JpDetailActivity.class, "carId"},
            {"3", WebActivity.class, "value"},
            {"4", OrderDetailActivity.class, "orderId"},
            {"5", XcjpListActivity.class, "auctionId"},
            {"6", SignedActivity.class, null},
            {"7", RealnameAuthActivity.class, null},
            {"8", DepositActivity.class, null},
    };

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    /** A push SDK broadcast, to the receiver that the manifest registers. */
    private void push(String action, String extra) {
        // Robolectric delivers the broadcast on the main looper, so idling it runs the receiver
        // before the caller reads the started activities.
        app.sendBroadcast(new Intent(action).putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openedNotificationOpensItsScreenAboveTheMainScreen() {
        for (Object[] screen : SCREENS) {
            push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                    "{\"openObjType\":\"" + screen[0] + "\",\"openObjId\":\"id-" + screen[0] + "\"}");
            // Each opened notification starts two activities, the target first and MainActivity
            // second; taking both leaves the queue empty for the next row.
            Intent opened = shadowApp.getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), opened.getComponent().getClassName());
            if (screen[2] != null) {
                // Example: type "4" must open OrderDetailActivity with orderId "id-4".
                assertEquals("id-" + screen[0], opened.getStringExtra((String) screen[2]));
            }
            assertEquals(MainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void launchWithPushInfoOpensItsScreenFromTheMainScreen() {
        StubServer.ensureStarted();
        JPushInfo info = new JPushInfo();
        info.setOpenObjType("4");
        info.setOpenObjId("O2");
        // MainActivity reads the jPushInfo extra during setup, so it starts the target without any
        // broadcast; StubServer is started before the screen loads.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("jPushInfo", info)).setup();
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("O2", opened.getStringExtra("orderId"));

        // a missing type, or one this version does not know, leaves the main screen as it is
        for (String type : new String[]{null, "9"}) {
            // The same JPushInfo is reused with only the type changed, so the id stays "O2".
            info.setOpenObjType(type);
            Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("jPushInfo", info)).setup();
            assertNull(shadowApp.getNextStartedActivity());
        }
    }

    @Test
    public void receivedMessageLeavesTheAppWhereItWas() {
        // The reserved field is itself JSON, carried as an escaped string inside the extra's JSON.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED",
                "{\"reserved\":\"{\\\"serverTime\\\":1700000000000,\\\"autoId\\\":\\\"C1\\\",\\\"maxPrice\\\":52000}\"}");
        assertNull(shadowApp.getNextStartedActivity());
        // the pushed server time becomes the shared clock, which the countdowns then advance
        long clock = com.talralor.lemoncar.constant.Constant.currentTime - 1700000000000L;
        assertTrue(clock >= 0 && clock < 60000);
    }
}
