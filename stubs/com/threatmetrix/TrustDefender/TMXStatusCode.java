// Stand-in for the ThreatMetrix TrustDefender SDK (device profiling; no registry serves it):
// the status of a profiling run, with its description.
package com.threatmetrix.TrustDefender;

public enum TMXStatusCode {
    TMX_OK("Okay"),
    TMX_NetworkTimeoutError("Network timeout"),
    TMX_Internal_Error("Internal error");

    private final String desc;

    TMXStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
