/*
 * Declares one setter for turning an implementer on or off.
 */
package abbi.io.abbisdk;

public interface Enableable {

    void setIsEnabled(boolean enabled);
}
