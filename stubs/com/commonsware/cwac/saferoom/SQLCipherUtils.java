// Stand-in for SQLCipher's SafeRoom helpers, which no registry here serves (SQLCipher's native
// library does not load on this JVM either): the state of a database file is read from its
// header; encrypt leaves the file as it is, since the stand-in factory opens plain files.
package com.commonsware.cwac.saferoom;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SQLCipherUtils {

    public enum State {
        DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED
    }

    /**
     * The header every plain SQLite file starts with.
     */
    private static final byte[] PLAIN_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    private SQLCipherUtils() {
    }

    public static State getDatabaseState(final Context context, final String name) {
        final File file = context.getDatabasePath(name);
        if (!file.exists()) {
            return State.DOES_NOT_EXIST;
        }
        final byte[] header = new byte[PLAIN_HEADER.length];
        try (FileInputStream in = new FileInputStream(file)) {
            final int read = in.read(header);
            return read == header.length && Arrays.equals(header, PLAIN_HEADER) ? State.UNENCRYPTED : State.ENCRYPTED;
        } catch (IOException e) {
            return State.ENCRYPTED;
        }
    }

    public static void encrypt(final Context context, final String name, final char[] passphrase) {
        // no cipher here: the file stays readable by the plain open helper
    }
}
