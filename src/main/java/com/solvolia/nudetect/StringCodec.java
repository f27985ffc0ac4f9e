/*
 * Character-level string transforms: ROT13 over ASCII letters, and an "NDX:"-prefixed shift with
 * XOR over printable ASCII.
 */
package com.solvolia.nudetect;

final class StringCodec {
    static String rot13(String input) {
        StringBuilder output = new StringBuilder();
        // Null gives an empty string; only a–m, A–M (shifted up) and n–z, N–Z (shifted down)
        // change, so "Hello" becomes "Uryyb".
        if (input == null) {
            return output.toString();
        } else {
            for(int i = 0; i < input.length(); ++i) {
                int ch = input.charAt(i);
                if (ch >= 97 && ch <= 109 || ch >= 65 && ch <= 77) {
                    ch = (char)(ch + 13);
                } else if (ch >= 110 && ch <= 122 || ch >= 78 && ch <= 90) {
                    ch = (char)(ch - 13);
                }
                output.append((char)ch);
            }
            return output.toString();
        }
    }

    // Shifts printable ASCII by a position-dependent offset and XORs low values with a rolling key.
    static String encodeNdx(String input) {
        StringBuilder output = new StringBuilder();
        output.append("NDX:");
        // A null input gives just the prefix.
        if (input == null) {
            return output.toString();
        } else {
            int pos = 0;
            // Placeholder values for the 29-entry XOR key.
            int key[] = new int[]{
                    0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,
                    0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,
                    0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00
            };
            int deviator = 47;
            for(int i = 0; i < input.length(); ++i) {
                int ch = input.charAt(i) - 32;
                // Only codes 32 to 125 are encoded and advance pos; others, such as '~' or a
                // newline, are copied unchanged.
                if (ch >= 0 && ch < 94){
                    // For 'A' at pos 0: 33 + 47 = 80, which is not below 64 so no XOR, giving code
                    // 112, 'p'; the second step maps any negative remainder back into 0 to 93.
                    ch = (ch + (pos * 31 + deviator)) % 94;
                    ch = (ch + 94) % 94;
                    // Only values below 64 are XORed, with the key entry picked by pos modulo 29.
                    if (ch < 64) ch ^= key[pos % 29];
                    ++pos;
                }
                output.append((char)(ch + 32));
            }
            return output.toString();
        }
    }

}
