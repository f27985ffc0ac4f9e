package com.solvolia.nudetect;

/**
 * A server payload that could not be read, so the SDK's set-up from it failed.
 */
public class AppSetup extends Exception {
    public AppSetup(Throwable cause) {
        super(cause);
    }
}
