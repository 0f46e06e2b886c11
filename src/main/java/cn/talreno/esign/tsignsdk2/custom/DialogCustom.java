/*
 * Drawable resource ids for the four buttons of the signing dialog: cancel, full screen, clear and
 * confirm. Each id defaults to a bundled icon and can be replaced through its setter, and Custom
 * creates one of these by default.
 */
package cn.talreno.esign.tsignsdk2.custom;

import cn.talreno.esign.tsignsdk2.R;

public class DialogCustom {
    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    int cancelResourceId;//取消的icon
    int fullScreenResourceId;//全屏的icon
    int clearResourceId;//清空icon
    int confirmResourceId;//确定的icon

    /**
     * Each default points at the SDK's own drawable, so a caller needs to set only the icons it
     * wants to change.
     */
    public DialogCustom(){
        this.cancelResourceId = R.drawable.tsign_quick_sign_dialog_cancel;
        this.fullScreenResourceId = R.drawable.tsign_quick_sign_dialog_full_screen;
        this.clearResourceId = R.drawable.tsign_quick_sign_dialog_clear;
        this.confirmResourceId = R.drawable.tsign_quick_sign_dialog_confirm;
    }

    public int getCancelResourceId() {
        return cancelResourceId;
    }

    public void setCancelResourceId(int cancelResourceId) {
        this.cancelResourceId = cancelResourceId;
    }

    public int getFullScreenResourceId() {
        return fullScreenResourceId;
    }

    public void setFullScreenResourceId(int fullScreenResourceId) {
        this.fullScreenResourceId = fullScreenResourceId;
    }

    public int getClearResourceId() {
        return clearResourceId;
    }

    public void setClearResourceId(int clearResourceId) {
        this.clearResourceId = clearResourceId;
    }

    public int getConfirmResourceId() {
        return confirmResourceId;
    }

    public void setConfirmResourceId(int confirmResourceId) {
        this.confirmResourceId = confirmResourceId;
    }
}
