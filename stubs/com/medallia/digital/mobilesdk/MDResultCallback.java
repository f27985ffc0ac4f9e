// Stand-in for the Medallia Digital survey SDK (no registry serves it): the result of init.
package com.medallia.digital.mobilesdk;

public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
