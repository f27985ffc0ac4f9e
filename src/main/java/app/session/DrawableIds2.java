/*
 * Drawable resource ids for the result screens' status icons, the toolbar back and alert icons,
 * and the message and live buttons.
 */
package app.session;

import app.R;

/**
 * Icons of the result screens, the toolbar and the messaging button.
 */
public final class DrawableIds2 {
    public static final int warningIcon = R.drawable.ic_result_warning;
    public static final int successIcon = R.drawable.ic_result_success;
    public static final int failureIcon = R.drawable.ic_result_failure;
    /**
     * Each button icon has a badged twin under the badge_ prefix.
     */
    public static final int icon_message = R.drawable.ic_message;
    public static final int badge_icon_message = R.drawable.ic_message_badge;
    public static final int icon_live = R.drawable.ic_live;
    public static final int badge_icon_live = R.drawable.ic_live_badge;
    public static final int back_icon = R.drawable.ic_back;
    public static final int alertIcon = R.drawable.ic_alert;
}
