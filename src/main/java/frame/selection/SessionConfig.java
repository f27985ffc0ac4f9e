package frame.selection;

import com.iproov.sdk.IProov;
import com.iproov.sdk.if_.goto_;

/**
 * Pairs an iProov value with a helper instance.
 * A fresh helper is created when none is given.
 */
public class SessionConfig {

    public final IProov.c_2 options;

    public final goto_ sessionHelper;

    /**
     * Creates its own goto_. The two-argument form stores the given helper as passed.
     */
    public SessionConfig(IProov.c_2 opts) {
        this.options = opts;
        this.sessionHelper = new goto_();
    }

    public SessionConfig(IProov.c_2 opts,
                         goto_ sessionHelper) {

        this.options = opts;
        this.sessionHelper = sessionHelper;
    }
}
