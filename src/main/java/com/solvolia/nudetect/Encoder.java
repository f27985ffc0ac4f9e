/*
 * Hex and Base64 encodings; MotionSampler formats sample values with toHex.
 */
package com.solvolia.nudetect;

interface Encoder {
    String toHex(long value);

    String toBase64(String content, int flags);
}
