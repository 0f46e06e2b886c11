// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface). The push service can't be had
// here: initialisation only records that it ran; no messages arrive except broadcasts sent to MyReceiver.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void initCrashHandler(Context ctx) {
    }

    // Alias and tags (called by jpush.TagAliasOperatorHelper): kept in memory only; no result callback.
    private static String alias;
    private static final java.util.Set<String> tags = new java.util.HashSet<>();

    public static void setAlias(Context ctx, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context ctx, int sequence) {
        alias = null;
    }

    /**
     * Does nothing in this stub; in JPush the current alias comes back asynchronously to the app's
     * JPushMessageReceiver.
     */
    public static void getAlias(Context ctx, int sequence) {
    }

    public static void setTags(Context ctx, int sequence, java.util.Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }

    public static void addTags(Context ctx, int sequence, java.util.Set<String> newTags) {
        tags.addAll(newTags);
    }

    public static void deleteTags(Context ctx, int sequence, java.util.Set<String> oldTags) {
        tags.removeAll(oldTags);
    }

    public static void checkTagBindState(Context ctx, int sequence, String tag) {
    }
}
