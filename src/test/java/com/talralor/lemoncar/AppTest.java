package com.talralor.lemoncar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.talralor.znlock.library.base.BaseApplication;
import com.talralor.znlock.library.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsThroughBaseApplicationAndKeepsCachedValues() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertSame(app, BaseApplication.getApplication());

        CacheUtils.getInstance().put("User_Token", "t-1");
        assertEquals("t-1", App.getUserToken());
    }
}
