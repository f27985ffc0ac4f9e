// Stand-in for the ThreatMetrix TrustDefender SDK (device profiling; no registry serves it):
// the status of a profiling run.
package com.threatmetrix.TrustDefender;

public enum TMXStatusCode {
    TMX_OK,
    TMX_NetworkTimeoutError,
    TMX_Internal_Error
}
