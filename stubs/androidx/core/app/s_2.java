// Stand-in for an androidx.core.app builder that the code names only by the scrambled name s_2
// (the modem's Wi-Fi screen, after the new Wi-Fi name and password are saved); no served
// androidx.core class has that name. Its use shows a dialog builder: made from an activity (c),
// given a title (g), the details (h), a subtitle (i) and the text of its closing button (e),
// and shown by j(). Shown as an alert dialog whose message is the details and the subtitle.
package androidx.core.app;

import android.app.Activity;
import android.app.AlertDialog;

public final class s_2 {

    private final Activity activity;
    private CharSequence title;
    private CharSequence details;
    private CharSequence subtitle;
    private int buttonTextId = android.R.string.ok;

    private s_2(Activity activity) {
        this.activity = activity;
    }

    public static s_2 c(Activity activity) {
        return new s_2(activity);
    }

    public s_2 g(CharSequence title) {
        this.title = title;
        return this;
    }

    public s_2 h(CharSequence details) {
        this.details = details;
        return this;
    }

    public s_2 i(CharSequence subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public s_2 e(int buttonTextId) {
        this.buttonTextId = buttonTextId;
        return this;
    }

    /** Shows the dialog; the closing button dismisses it. */
    public AlertDialog j() {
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
