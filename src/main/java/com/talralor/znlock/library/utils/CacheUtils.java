/*
 * Singleton facade over one private SharedPreferences file, fetched from the application context
 * on every call. Strings go in under their own key. Serializable values are written with Java
 * serialization, Base64-encoded and saved under OBJ plus the key, so a string and an object may
 * share a key without clashing.
 */
package com.talralor.znlock.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.talralor.znlock.library.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Key/value cache in the app's SharedPreferences. Strings are stored as they are, objects
 * serialized (Base64) under a key of their own; remove clears both.
 */
public class CacheUtils {
    private static final String NAME = "cache_utils";
    private static final String OBJ = "obj_";
    private static final CacheUtils INSTANCE = new CacheUtils();

    private CacheUtils() {
    }

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call through BaseApplication.getContext, so the cache needs no setup of
     * its own.
     */
    private SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when absent.
     */
    public String getString(String key) {
        return sp().getString(key, null);
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously, but SharedPreferences updates its in-memory copy at
        // once, so an immediate getString sees the value.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, Serializable value) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            // NO_WRAP keeps the text on one line, and getSerializable decodes with the same flag.
            sp().edit().putString(OBJ + key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // Failures are only logged, and any earlier value under the key is kept.
            L.e("CacheUtils", "put " + key + ": " + e);
        }
    }

    /**
     * Null when absent or unreadable.
     */
    public Object getSerializable(String key) {
        String s = sp().getString(OBJ + key, null);
        if (s == null) return null;
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.NO_WRAP)));
            // The caller casts the result; data stored from a class that has since changed
            // incompatibly fails to read and yields null.
            return ois.readObject();
        } catch (Exception e) {
            L.e("CacheUtils", "get " + key + ": " + e);
            return null;
        }
    }

    public void remove(String key) {
        // Both keys are removed in a single edit, so they are applied together.
        sp().edit().remove(key).remove(OBJ + key).apply();
    }
}
