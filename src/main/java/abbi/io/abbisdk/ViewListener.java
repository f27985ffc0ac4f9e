package abbi.io.abbisdk;

/**
 * Base of the listeners of the power-mode menus: told when the menu was dismissed.
 */
public interface ViewListener {
    void onDismiss();
}
