/*
 * Reads an int by key, falling back to the default for a null object or a missing or non-numeric
 * value.
 */
package cn.talreno.network.util.androidCommonMaster;

import org.json.JSONObject;

public class JSONUtils {
    public static int getInt(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }
}
