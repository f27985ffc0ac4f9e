/*
 * Returns the CRC-32 of the string's bytes in the platform default charset as an unsigned decimal
 * string, or an empty string if hashing throws.
 */
package abbi.io.abbisdk;

import java.util.zip.CRC32;

public class Crc32Util {

    public static String checksum(String text) {

        String crc32 = "";
        try {
            byte bytes[] = text.getBytes();
            CRC32 crc = new CRC32();
            crc.update(bytes);
            crc32 = String.valueOf(crc.getValue());
        } catch (Exception e) {
            //error encrypting crc32
            Logger.error("Failed to Encrypt CRC32" +e.getLocalizedMessage());
        }
        return crc32;
    }
}
