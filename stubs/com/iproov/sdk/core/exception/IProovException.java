// Stand-in for the face-liveness SDK com.iproov.sdk (no registry serves it): why a liveness
// session could not be run (see IProov).
package com.iproov.sdk.core.exception;

public class IProovException extends Exception {
    public enum Kind {
        /** The camera permission is not granted. */
        NO_CAMERA_PERMISSION,
        /** The liveness service could not be reached. */
        NETWORK,
        /** The liveness service refused the session or answered with no verdict. */
        SERVER
    }

    private final Kind kind;

    public IProovException(Kind kind, String message) {
        super(message);
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }
}
