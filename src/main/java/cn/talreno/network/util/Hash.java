/*
 * Returns the SHA-1 digest of the UTF-8 text as 40 lowercase hex digits, zero-padded so leading
 * zero bytes are kept.
 */
package cn.talreno.network.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hash {
    public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))));
    }
}
