package util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import au.com.velnelor.express.R;

/** Dialogs shown before the app hands the user on elsewhere. */
public final class AlertHelper {
    private AlertHelper() {}

    /**
     * Asks before a link leaves the app; openLink runs only when the user agrees.
     */
    public static void handleExternalLink(Context context, Runnable openLink) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.external_link_message)
                .setPositiveButton(R.string.external_link_continue, (dialog, which) -> openLink.run())
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
