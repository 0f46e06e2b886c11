/*
 * Receives the outcome of a network call as JSON: completion, cancel or error.
 */
package cn.talreno.network;

import org.json.JSONObject;

public interface TSealNetworkListener {
    void onComplete(JSONObject data);

    void onCancel(JSONObject data);

    void onError(JSONObject error);
}
