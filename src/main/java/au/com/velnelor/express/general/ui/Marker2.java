/*
 * Declares an empty interface with no methods to implement.
 */
package au.com.velnelor.express.general.ui;

public interface Marker2 {
}
