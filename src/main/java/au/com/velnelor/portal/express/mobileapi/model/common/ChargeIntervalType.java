package au.com.velnelor.portal.express.mobileapi.model.common;

/**
 * How often a price is charged. No value is named by the app; Gson reads an unknown name as null.
 */
public enum ChargeIntervalType {
}
