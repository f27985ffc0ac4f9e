/*
 * Declares an empty interface with no methods, used as a marker type.
 */
package abbi.io.abbisdk;

public interface PromotionMarker {
}
