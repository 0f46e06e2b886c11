/*
 * UI options for the signing screen: tip text, title colours and title text, tip position, a list
 * of pen colours and the dialog icon set in DialogCustom. The constructor gives every field a
 * default, with the colours and the title as resource ids, so a new instance can be used without
 * further setup. TESeal stores one through setmCustom.
 */
package cn.talreno.esign.tsignsdk2.custom;

import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.esign.tsignsdk2.enums.EnumTipMsgGravity;
import cn.talreno.network.enums.EnumHandSignColor;

import java.util.ArrayList;
import java.util.List;

public class Custom{
    private String tipMsg;//提示文字，如：请签上您的大名
    private int titleBackgroundColor; //标题背景色
    private int titleTextColor; //标题文字颜色
    private EnumTipMsgGravity tipMsgGravity;//tipMsg的位置
    private int titleText;
    private List<EnumHandSignColor> handColor;//可传数组，表示展示哪几种颜色

    private DialogCustom dialogCustom;//弹窗的一些小差异化定制

    public Custom(){
        this.handColor = new ArrayList<EnumHandSignColor>();
        this.tipMsg = "";
        this.titleBackgroundColor = R.color.tv_main_red;
        this.titleTextColor = R.color.text_white;
        this.tipMsgGravity = EnumTipMsgGravity.center;
        this.titleText = R.string.tsignSdk2_sign_title_text;
        this.dialogCustom = new DialogCustom();
    }

    /**
     * The list object itself is returned and has no setter, so callers add pen colours to it
     * directly; it starts empty.
     */
    public List<EnumHandSignColor> getHandColor() {
        return handColor;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        // Null becomes the empty string, and longer text is cut to its first 20 String.length
        // units, so a 25-character tip keeps characters 0 to 19.
        if(tipMsg == null){
            this.tipMsg = "";
            return;
        }

        if (tipMsg.length() > 20) { //提示文字长度不能大于20个字
            this.tipMsg = tipMsg.substring(0, 20);
        } else {
            this.tipMsg = tipMsg;
        }
    }

    public int getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public void setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public EnumTipMsgGravity getTipMsgGravity() {
        return tipMsgGravity;
    }

    public void setTipMsgGravity(EnumTipMsgGravity tipMsgGravity) {
        this.tipMsgGravity = tipMsgGravity;
    }

    public int getTitleText() {
        return titleText;
    }

    public void setTitleText(int titleText) {
        this.titleText = titleText;
    }

    public DialogCustom getDialogCustom() {
        return dialogCustom;
    }

    public void setDialogCustom(DialogCustom dialogCustom) {
        this.dialogCustom = dialogCustom;
    }
}
