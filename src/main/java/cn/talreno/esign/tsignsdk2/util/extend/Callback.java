/*
 * Receives the outcome of a signing: the image path and id, an error, or a cancel.
 */
package cn.talreno.esign.tsignsdk2.util.extend;

import org.json.JSONObject;

public interface Callback {
    void didSignBackImage(String imgPath, String imgId);

    void onError(JSONObject error);

    void onCancel(JSONObject data);
}
