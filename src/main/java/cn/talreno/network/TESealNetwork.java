/*
 * Declares a class with no fields or methods of its own.
 */
package cn.talreno.network;

public class TESealNetwork {
}
