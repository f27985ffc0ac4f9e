/*
 * Exposes three constant int ids for a title, a message and a button.
 */
package com.sylatix.dis.mids.audit;

// String resource ids
public final class AuditStringIds {

    public static final int titleStringId = 2131954867;
    public static final int messageStringId = 2131954881;
    public static final int buttonStringId = 2131954882;
}
