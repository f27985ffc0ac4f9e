package au.com.velnelor.portal.express.mobileapi.model.common;

/**
 * Status of a customer. No value is named by the app; Gson reads an unknown name as null.
 */
public enum CustomerStatus {
}
