/*
 * A panel titled "Power Mode" with a list of tappable entries; each one closes the panel and then
 * calls the matching MenuListener method. The Capture entry is added only when editing is allowed.
 * Back closes the panel and asks for the welcome bubble, instead of collapsing it as the base
 * panel does.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Power mode's main menu: preview or simulate campaigns, capture (when the user may edit), see
 * the captured elements, the app's info, or close power mode.
 */
public class MenuPopup extends MenuView {

    /** what the menu's entries ask for */
    public interface MenuListener {
        void onPreviewRequested();

        void onSimulateRequested();

        void onCaptureRequested();

        void onElementsRequested();

        void openAppInfo();

        /**
         * Called only on back; no entry leads here.
         */
        void showWelcome();

        void onClose();
    }

    private final MenuListener listener;

    public MenuPopup(Activity activity, MenuListener listener, boolean allowEdit) {
        // No ViewListener is given, so dismiss() tells nobody else; entries report through
        // MenuListener alone.
        super(activity, null);
        this.listener = listener;
        titleView.setText("Power Mode");
        LinearLayout entries = new LinearLayout(activity);
        entries.setOrientation(LinearLayout.VERTICAL);
        addEntry(entries, "Preview", () -> listener.onPreviewRequested());
        addEntry(entries, "Simulate", () -> listener.onSimulateRequested());
        if (allowEdit) {
            addEntry(entries, "Capture", () -> listener.onCaptureRequested());
        }
        addEntry(entries, "Captured elements", () -> listener.onElementsRequested());
        addEntry(entries, "App info", () -> listener.openAppInfo());
        addEntry(entries, "Close", () -> listener.onClose());
        contentLayout.addView(entries);
    }

    private void addEntry(LinearLayout entries, String title, Runnable action) {
        TextView entry = new TextView(getContext());
        entry.setText(title);
        entry.setTextSize(16);
        entry.setTextColor(Color.parseColor(UiDefaults.primaryColor));
        entry.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ViewUtils.dpToPx(14);
        entry.setPadding(padding, padding, padding, padding);
        entry.setOnClickListener(v -> {
            // The menu is removed before the action runs, so whatever the action shows appears
            // with the menu already gone.
            dismiss();
            action.run();
        });
        entries.addView(entry);
    }

    /**
     * Closing the menu shows the welcome bubble again.
     */
    @Override
    public void onBackPressed(boolean close) {
        // The close flag is ignored: back always dismisses, even when the panel is expanded.
        dismiss();
        listener.showWelcome();
    }
}
