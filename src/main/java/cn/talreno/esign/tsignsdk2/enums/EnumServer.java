/*
 * Names the server environments the SDK may be pointed at.
 */
package cn.talreno.esign.tsignsdk2.enums;

public enum EnumServer {
    official, test, simulation
}
