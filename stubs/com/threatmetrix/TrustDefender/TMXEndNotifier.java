// Stand-in for the ThreatMetrix TrustDefender SDK: told when a profiling run ends.
package com.threatmetrix.TrustDefender;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
