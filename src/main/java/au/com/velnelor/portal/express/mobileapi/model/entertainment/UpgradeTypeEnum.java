package au.com.velnelor.portal.express.mobileapi.model.entertainment;

/**
 * Kind of add-on upgrade. No value is named by the app; Gson reads an unknown name as null.
 */
public enum UpgradeTypeEnum {
}
