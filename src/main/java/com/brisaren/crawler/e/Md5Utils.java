/*
 * Returns the MD5 digest of a string as lowercase hex, or an empty string if the MD5 algorithm is
 * unavailable.
 */
package com.brisaren.crawler.e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String toMD5(String origin) {
        StringBuilder ret = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(origin.getBytes());
            byte[] bits = md5.digest();
            for (byte aBit : bits) {
                int value = aBit;
                // Maps the signed byte to 0-255 and pads it to two digits. Byte -1 gives ff and
                // byte 10 gives 0a, so 16 bytes give 32 characters.
                if (value < 0) value += 256;
                if (value < 16) ret.append("0");
                ret.append(Integer.toHexString(value));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

}
