/*
 * Placement options for the tip message; only center is defined.
 */
package cn.talreno.esign.tsignsdk2.enums;

public enum EnumTipMsgGravity {
    center
}
