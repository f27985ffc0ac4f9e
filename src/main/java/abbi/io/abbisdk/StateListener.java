/*
 * Declares three parameterless callbacks for open, discard and save events.
 */
package abbi.io.abbisdk;

public interface StateListener {
    void onOpen();
    void onDiscard();
    void onSave();
}
