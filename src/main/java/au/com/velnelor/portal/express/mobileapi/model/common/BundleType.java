package au.com.velnelor.portal.express.mobileapi.model.common;

/**
 * Whether an add-on's price is part of the plan or charged on top of it.
 */
public enum BundleType {
	IN_BUNDLE, OUT_OF_BUNDLE
}
