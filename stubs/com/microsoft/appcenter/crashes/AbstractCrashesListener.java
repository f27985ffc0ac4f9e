// Stand-in for App Center Crashes' listener (see Crashes.java): default answers of the SDK.
package com.microsoft.appcenter.crashes;

import com.microsoft.appcenter.crashes.model.ErrorReport;

public abstract class AbstractCrashesListener {

    public boolean shouldProcess(ErrorReport report) {
        return true;
    }

    public void onSendingFailed(ErrorReport report, Exception e) {
    }

    public void onSendingSucceeded(ErrorReport report) {
    }
}
