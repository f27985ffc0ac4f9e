/*
 * Layout resource ids, gathered in one place, for the result, host and messaging screens, the
 * floating button and the dialog frame. Each field is a constant copied from R.layout.
 */
package app.session;

import app.R;

/**
 * Layouts of the base screens and of the messaging screens.
 */
public final class Layouts {
    public static final int resultLayout = R.layout.fragment_result;
    public static final int messagingLayout = R.layout.activity_messaging;
    public static final int loadingHostLayout = R.layout.activity_loading_host;
    /**
     * Layout of one row in the messaging queue list; fragmentMessagingQueue is the layout of the
     * whole queue screen.
     */
    public static final int itemMessagingQueue = R.layout.item_messaging_queue;
    public static final int fragmentNotificationRequest = R.layout.fragment_notification_request;
    public static final int fragmentMessagingType = R.layout.fragment_messaging_type;
    public static final int fragmentMessagingQueue = R.layout.fragment_messaging_queue;
    public static final int floatingButtonLayout = R.layout.layout_floating_button;
    public static final int dialogFrame = R.layout.dialog_frame;
    public static final int basicHostLayout = R.layout.activity_basic_host;
}
