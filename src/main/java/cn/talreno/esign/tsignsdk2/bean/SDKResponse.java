/*
 * Static helpers that pass a signing result to the Callback stored by TESeal.quickToSign: an image
 * path and id on success, the error JSON on failure, or a cancel JSON. Each helper does nothing
 * when no callback is set.
 */
package cn.talreno.esign.tsignsdk2.bean;

import cn.talreno.esign.tsignsdk2.TESeal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有的SDK外部操作入口，都通过这个响应
 */
public class SDKResponse {
    public static final int ERR_CODE_0 = 0;//成功
    public static final int ERR_CODE_2 = 2;//取消


    /**
     * 成功的回调，回传签名的图片
     * @param imgPath
     * @param imgId
     */
    public static void responseImage(String imgPath,String imgId){
        if (TESeal.getInstance().getmCallback()!=null){
            TESeal.getInstance().getmCallback().didSignBackImage(imgPath,imgId);
        }
    }

    /**
     * 失败的回调
     */
    public static void responseError(JSONObject data){
        if (TESeal.getInstance().getmCallback()!=null){
            TESeal.getInstance().getmCallback().onError(data);
        }
    }

    /**
     * 取消操作的回调
     */
    public static void responseCancel(){
        if (TESeal.getInstance().getmCallback()!=null){
            // The cancel payload is a JSON object with errCode 2 (ERR_CODE_2) and a fixed message.
            JSONObject data = new JSONObject();
            try {
                data.put("errCode", SDKResponse.ERR_CODE_2);
                data.put("msg", "用户取消操作");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TESeal.getInstance().getmCallback().onCancel(data);
        }
    }
}
