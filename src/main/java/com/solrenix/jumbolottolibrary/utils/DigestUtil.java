/*
 * Computes MD5 or SHA-1 digests and renders them as uppercase hex strings. The String overloads
 * encode to UTF-8 bytes, the byte overloads hash through MessageDigest, and
 * convertByteArrayToHexString formats the digest; a null from a failed hash passes through
 * unchanged to the caller.
 */
package com.solrenix.jumbolottolibrary.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class DigestUtil {

    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte becomes two hex digits, high nibble first, so the output is always twice the input
     * length; a null array yields null.
     */
    public static String convertByteArrayToHexString(byte[] bytes) {
        if (bytes != null) {
            char[] hexChars = new char[bytes.length * 2];
            int v;
            int j = 0;
            for (byte b : bytes) {
                v = (int) b;
                // The mask drops sign extension: byte 0xAB widens to -85, masking gives 171, so
                // 171 >>> 4 = 10 gives 'A' and 171 & 0x0F = 11 gives 'B'.
                v &= 0xFF;
                hexChars[j++] = HEX_ARRAY[v >>> 4 & 0x0F];
                hexChars[j++] = HEX_ARRAY[v & 0x0F];
            }
            return new String(hexChars);
        } else {
            return null;
        }
    }

    /**
     * Any exception thrown while hashing is swallowed and reported as a null result.
     */
    public static final byte[] getMD5Bytes(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            return md.digest();
        } catch (Exception e) {
            return null;
        }
    }

    public static final String getMD5String(byte[] data) {
        return convertByteArrayToHexString(getMD5Bytes(data));
    }

    public static final byte[] getSHA1Bytes(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(data);
            return md.digest();
        } catch (Exception e) {
            return null;
        }
    }

    public static final String getSHA1String(byte[] data) {
        return convertByteArrayToHexString(getSHA1Bytes(data));
    }

    /**
     * UTF-8 makes the hash independent of the platform's default charset; Java requires UTF-8
     * support, so the catch should not be reached.
     */
    public static final String getMD5String(String data) {
        try {
            return getMD5String(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static final String getSHA1String(String data) {
        try {
            return getSHA1String(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
