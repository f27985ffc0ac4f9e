package au.com.velnelor.portal.express.mobileapi.model.usage;

/**
 * Kind of roaming usage. No value is named by the app; Gson reads an unknown name as null.
 */
public enum RoamingType {
}
