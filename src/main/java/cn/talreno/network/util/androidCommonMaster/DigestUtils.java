/*
 * Hashes the UTF-8 text with MD5 into 32 zero-padded lowercase hex digits; any exception,
 * including one from a null text, yields null.
 */
package cn.talreno.network.util.androidCommonMaster;

import java.math.BigInteger;
import java.security.MessageDigest;

public class DigestUtils {
    /** Hex MD5 of the text, or null when there is none. */
    public static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            return null;
        }
    }
}
