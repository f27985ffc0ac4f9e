// Stand-in for an androidx.core.app builder that the code named only by a scrambled name
// (the modem's Wi-Fi screen, after the new Wi-Fi name and password are saved); no served
// androidx.core class has it, so it is named here by what its use shows: a dialog builder made
// from an activity, given a title, the details, a subtitle and the text of its closing button,
// and shown. Shown as an alert dialog whose message is the details and the subtitle.
package androidx.core.app;

import android.app.Activity;
import android.app.AlertDialog;

public final class InfoDialogBuilder {

    private final Activity activity;
    private CharSequence title;
    private CharSequence details;
    private CharSequence subtitle;
    private int buttonTextId = android.R.string.ok;

    private InfoDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static InfoDialogBuilder with(Activity activity) {
        return new InfoDialogBuilder(activity);
    }

    public InfoDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public InfoDialogBuilder setDetails(CharSequence details) {
        this.details = details;
        return this;
    }

    public InfoDialogBuilder setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public InfoDialogBuilder setButtonText(int buttonTextId) {
        this.buttonTextId = buttonTextId;
        return this;
    }

    /** Shows the dialog; the closing button dismisses it. */
    public AlertDialog show() {
        StringBuilder message = new StringBuilder();
        if (details != null) {
            message.append(details);
        }
        if (subtitle != null) {
            message.append(message.length() > 0 ? "\n\n" : "").append(subtitle);
        }
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonTextId, null)
                .show();
    }
}
