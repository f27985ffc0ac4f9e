package au.com.velnelor.portal.express.mobileapi.model.common;

/**
 * Kind of device a request comes from.
 */
public enum DeviceOriginType {
	SMARTPHONE
}
