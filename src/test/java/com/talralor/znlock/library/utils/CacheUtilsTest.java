package com.talralor.znlock.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    @Test
    public void removeClearsAStoredObject() {
        CacheUtils cache = CacheUtils.getInstance();
        ArrayList<String> user = new ArrayList<>(Arrays.asList("u1", "张三"));
        cache.put("USER_INFO", user);
        assertEquals(user, cache.getSerializable("USER_INFO"));

        cache.remove("USER_INFO");
        assertNull(cache.getSerializable("USER_INFO"));
        assertNull(cache.getString("USER_INFO"));
    }
}
