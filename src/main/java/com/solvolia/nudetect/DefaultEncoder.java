/*
 * Default Encoder: signed hexadecimal for longs and UTF-8 bytes encoded with Android's Base64.
 */
package com.solvolia.nudetect;

import android.util.Base64;

import java.nio.charset.Charset;

class DefaultEncoder implements Encoder {
    final static Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public String toHex(long value) {
        // The sign is written separately, so -255 gives "-ff" and not two's-complement digits; for
        // Long.MIN_VALUE, Math.abs returns the value unchanged and the result is
        // "-8000000000000000".
        boolean negative = value < 0;
        String sign = negative ? "-" : "";
        String hex = Long.toHexString(Math.abs(value));
        return sign + hex;
    }

    @Override
    public String toBase64(String content, int flags) {
        if (content == null) {
            return null;
        } else {
            // A null string gives null instead of throwing.
            byte[] bytes = content.getBytes(UTF8);
            return Base64.encodeToString(bytes, flags);
        }
    }
}
