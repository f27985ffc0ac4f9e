// Stand-in for the ThreatMetrix TrustDefender SDK: the options of one profiling run.
package com.threatmetrix.TrustDefender;

public class TMXProfilingOptions {
    private String sessionID;

    /** The session id the run reports under (one is made when none is given). */
    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    String getSessionID() {
        return sessionID;
    }
}
