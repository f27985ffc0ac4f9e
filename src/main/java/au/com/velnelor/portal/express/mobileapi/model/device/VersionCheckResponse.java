/*
 * Carries the result of an app version check as a serializable value: whether an update exists,
 * whether it is mandatory, and the title and detail text to show the user, each read through a
 * plain getter.
 */
package au.com.velnelor.portal.express.mobileapi.model.device;

import java.io.Serializable;

/**
 * Version Response object class
 */
public class VersionCheckResponse implements Serializable {
    
    private static final long serialVersionUID = 5080960280162787742L;

    /**
     * The field keeps the is prefix, so its boolean getter is named isUpdateAvailable and not
     * isIsUpdateAvailable.
     */
    private boolean isUpdateAvailable;
    
    private boolean forceUpdate;

    private String versionUpdateDetails;

    private String versionUpdateTitle;

    private String newVersionName;

    public String getVersionUpdateDetails() {
        return versionUpdateDetails;
    }

    public String getVersionUpdateTitle() {
        return versionUpdateTitle;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isUpdateAvailable() {
        return isUpdateAvailable;
    }
}
