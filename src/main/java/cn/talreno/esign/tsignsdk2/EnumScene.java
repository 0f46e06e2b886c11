/*
 * Lists the signing scenes; QuickToSign is the only one defined.
 */
package cn.talreno.esign.tsignsdk2;

public enum EnumScene {
    QuickToSign
}
