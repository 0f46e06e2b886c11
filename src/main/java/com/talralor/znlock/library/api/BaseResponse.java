/*
 * Gson-mapped envelope for server replies: resultCode and resultMsg fill status and msg, data
 * holds the typed payload and success holds the server's flag. checkResponse recomputes success
 * from the status code. For two codes it also ends the local session by clearing cached user keys
 * and opening the login screen from ActivityCollector's top activity.
 */
package com.talralor.znlock.library.api;

import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.talralor.znlock.library.base.ActivityCollector;
import com.talralor.znlock.library.utils.CacheUtils;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    /**
     * Read from the JSON key resultCode. checkResponse switches on it, and a switch on a null
     * String throws NullPointerException, so it must be set before that call.
     */
    @SerializedName(value = "resultCode")
    private String status;//状态码
    @SerializedName(value = "resultMsg")
    private String msg;
    private T data; //数据体
    /**
     * First filled by Gson from the reply, then possibly overwritten by checkResponse.
     */
    private boolean success;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 检查返回状态
     */
    public boolean isRequestSuccess() {
        // Returns the same field as isSuccess, so it shows checkResponse's verdict only if
        // checkResponse ran first.
        return success;
    }

    /**
     * 根据不同的返回状态码 做不同的操作
     */
    public boolean checkResponse() {
        // Each listed code forces success to true or false. For example, "103" gives false even if
        // the server sent success true, and "114" gives true.
        switch (status) {
            case "103":
                success = false;
                break;
            case "114":
                success = true;
                break;
            case "104":
                success = false;
                break;
            case "204":
            case "205":
                //清除登录信息并跳转登录
                success = true;
                // Removes the id and token that AppInterceptor puts into the authorization header,
                // along with the cached user info.
                CacheUtils.getInstance().remove("User_Id");
                CacheUtils.getInstance().remove("User_Token");
                CacheUtils.getInstance().remove("USER_INFO");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.login.lemoncar");
                intent.addCategory("android.intent.category.DEFAULT");
                // The login screen is found by this action and the default category, and it is
                // started from the activity that ActivityCollector reports as topmost.
                ActivityCollector.getTopActivity().startActivity(intent);
                break;
            case "106":
                success = true;
                break;
            case "109":
                success = true;
                break;
            case "216":
                success = true;
                break;
            case "111":
                success = true;
                break;
            case "116":
                success = true;
                break;
            case "117":
                success = true;
                break;
            case "118":
                success = true;
                break;
            case "211":
            case "212":
            case "213":
            case "214":
            // The four codes above and any unknown code leave success as Gson set it. For example,
            // "213" returns the server's own flag unchanged.
            default:

                break;
        }
        return success;
    }
}
