package abbi.io.abbisdk;

import android.view.View;

/**
 * The buttons of a power-mode panel's action bar.
 */
public class ActionPanel {

    /** one action: its title, icon and what a tap does */
    public static class ActionButtonItem {
        private final String title;
        private final String iconPath;
        private final View.OnClickListener listener;

        public ActionButtonItem(String title, String iconPath, View.OnClickListener listener) {
            this.title = title;
            this.iconPath = iconPath;
            this.listener = listener;
        }

        public String getTitle() {
            return title;
        }

        public String getIconPath() {
            return iconPath;
        }

        public View.OnClickListener getListener() {
            return listener;
        }
    }
}
