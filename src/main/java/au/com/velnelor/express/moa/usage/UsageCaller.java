/*
 * An enum of two constants, APP and WIDGET, with no data or behaviour.
 */
package au.com.velnelor.express.moa.usage;

public enum UsageCaller {
	APP,
	WIDGET,
}
