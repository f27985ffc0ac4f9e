package frame.selection;

import com.iproov.sdk.IProov;
import com.iproov.sdk.if_.goto_;

/**
 * Pairs an iProov value with a helper instance.
 * A fresh helper is created when none is given.
 */
public class SessionConfig {

    public final IProov.Options options;

    public final goto_ sessionHelper;

    /**
     * Creates its own goto_. The two-argument form stores the given helper as passed.
     */
    public SessionConfig(IProov.Options opts) {
        this.options = opts;
        this.sessionHelper = new goto_();
    }

    public SessionConfig(IProov.Options opts,
                         goto_ sessionHelper) {

        this.options = opts;
        this.sessionHelper = sessionHelper;
    }
}
