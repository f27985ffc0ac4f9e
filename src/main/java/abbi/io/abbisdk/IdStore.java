/*
 * Holds the current user and session IDs in static fields that start as "-1". setIds replaces both
 * at once.
 */
package abbi.io.abbisdk;

public class IdStore {

    private static String userId = "-1";
    private static String sessionId = "-1";

    public static String getUserId() {
        return userId;
    }

    public static void setIds(String user, String session) {
        userId = user;
        sessionId = session;
    }

    public static String getSessionId() {
        return sessionId;
    }
}
