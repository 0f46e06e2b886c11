/*
 * Window modes a screen can open in: a dialog or full screen.
 */
package cn.talreno.esign.tsignsdk2.enums;

public enum EnumWindow {
    Dialog, FullScreen
}
