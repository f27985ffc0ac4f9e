// Stand-in for App Center Crashes' error report (see Crashes.java): the thread and the throwable.
package com.microsoft.appcenter.crashes.model;

public class ErrorReport {

    private final String threadName;
    private final Throwable throwable;

    public ErrorReport(String threadName, Throwable throwable) {
        this.threadName = threadName;
        this.throwable = throwable;
    }

    public String getThreadName() {
        return threadName;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
