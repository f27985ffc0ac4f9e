package au.com.velnelor.portal.express.mobileapi.model.common;

/**
 * Represents the source system of the data
 *
 */
public enum SourceSystem {
    /**
     * Only these two origins are modelled, so switches over this enum should cover both.
     */
    LEGACY,BCC;
}
