/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package au.com.velnelor.express.general.ui;

public interface ActionMarker {}
