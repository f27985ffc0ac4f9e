// Stand-in for the Medallia Digital survey SDK (no registry serves it): an error it reports.
package com.medallia.digital.mobilesdk;

public class MDExternalError {
    private final String message;

    public MDExternalError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
