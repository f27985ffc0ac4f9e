package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

/**
 * A content bound to a range of versions.
 */
public abstract class VersionAwareContent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The version bounds are plain strings, and no ordering is applied here.
     */
    protected String versionFrom;
    protected String versionTo;
}
