/*
 * Builds and shows AlertDialogs through a fluent AlertBuilder that wraps AlertDialog.Builder. The
 * builder remembers the title and message so an optional Callback can receive a text and run right
 * after the dialog appears. create, build and show all show the dialog at once. The static helpers
 * cover the common cases: an OK alert, a formatted message, a confirm/cancel pair that can't be
 * cancelled, and a dialog with a "don't show again" box that routes the positive button by the
 * box's state.
 */
package alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Helpers for the app's alert popups.
 */
public final class AlertHelper {

    /**
     * Holds only static members and nested types, so it is never instantiated.
     */
    private AlertHelper() {
    }

    /**
     * Runs when a popup is shown; the popup hands over its text first.
     */
    public interface Callback extends Runnable {
        /**
         * Called before run; it receives null when neither a title nor a message was set.
         */
        void setText(String text);
    }

    /**
     * An alert dialog; the analytics callback, if set, gets the title (else the message) when the
     * dialog is shown.
     */
    public static class AlertBuilder {
        /**
         * Used to turn resource ids into text, because the title and message are kept as text for
         * the callback.
         */
        private final Context context;
        private final AlertDialog.Builder builder;
        private CharSequence title;
        private CharSequence message;
        private Callback analyticsCallback;

        public AlertBuilder(Context context) {
            this.context = context;
            this.builder = new AlertDialog.Builder(context);
        }

        public AlertBuilder setTitle(int titleId) {
            // getText keeps any styling spans of the resource in the title.
            return setTitle(context.getText(titleId));
        }

        public AlertBuilder setTitle(CharSequence title) {
            this.title = title;
            builder.setTitle(title);
            return this;
        }

        public AlertBuilder setMessage(int messageId) {
            // A message id of 0 is ignored and leaves any earlier message, so callers can pass 0
            // for a title-only dialog.
            return messageId == 0 ? this : setMessage(context.getText(messageId));
        }

        public AlertBuilder setMessage(CharSequence message) {
            this.message = message;
            builder.setMessage(message);
            return this;
        }

        public AlertBuilder setPositiveButton(int textId) {
            return setPositiveButton(textId, null);
        }

        public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // A null listener still adds the button; clicking it only closes the dialog.
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertBuilder setNegativeButton(int textId) {
            return setNegativeButton(textId, null);
        }

        public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(textId, listener);
            return this;
        }

        public AlertBuilder setView(View view) {
            builder.setView(view);
            return this;
        }

        public AlertBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            builder.setOnDismissListener(listener);
            return this;
        }

        /** Told when the dialog is left with no button (back key, a tap outside). */
        public AlertBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            builder.setOnCancelListener(listener);
            return this;
        }

        public AlertBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AlertBuilder setAnalyticsCallback(Callback callback) {
            // A later call replaces the earlier callback; null turns the callback off.
            this.analyticsCallback = callback;
            return this;
        }

        public AlertBuilder setPopupCallback(Callback callback) {
            // Shares the slot with setAnalyticsCallback, so whichever is called last wins.
            return setAnalyticsCallback(callback);
        }

        /** Builds and shows the dialog; its callers only keep it to dismiss it. */
        public AlertDialog create() {
            return show();
        }

        public AlertDialog build() {
            return create();
        }

        public AlertDialog show() {
            // builder.show() creates and shows the dialog in one step, so the callback only runs
            // once the dialog is on screen.
            AlertDialog dialog = builder.show();
            if (analyticsCallback != null) {
                // The title wins over the message: title "Error" with message "Try again" hands
                // "Error" to the callback.
                CharSequence text = title != null ? title : message;
                analyticsCallback.setText(text == null ? null : text.toString());
                analyticsCallback.run();
            }
            return dialog;
        }
    }

    public static class Builder extends AlertBuilder {
        public Builder(Context context) {
            super(context);
        }
    }

    public static AlertDialog showAlert(Context context, int titleId, int messageId) {
        // With messageId 0, setMessage's zero check gives a title-only alert with an OK button.
        return new AlertBuilder(context).setTitle(titleId).setMessage(messageId)
                .setPositiveButton(android.R.string.ok).show();
    }

    public static AlertDialog showAlert(Context context, int titleId, String message) {
        return new AlertBuilder(context).setTitle(titleId).setMessage(message)
                .setPositiveButton(android.R.string.ok).show();
    }

    /**
     * The message is formatted with the given arguments.
     */
    public static AlertDialog showMessageDialog(Context context, int titleId, int messageId, Object... args) {
        // getString fills the message's format with args: a message "%1$s left" with the argument
        // "5GB" reads "5GB left".
        return new AlertBuilder(context).setTitle(titleId).setMessage(context.getString(messageId, args))
                .setPositiveButton(android.R.string.ok).show();
    }

    public static AlertDialog showInfoDialog(Context context, int titleId, int messageId, Object... args) {
        return showMessageDialog(context, titleId, messageId, args);
    }

    /**
     * A dialog with a "don't show again" box: the positive button runs onPositiveDontShowAgain when
     * the box is ticked, else onPositive; the negative button runs onNegative; cancelling runs
     * onDismiss. The analytics callback gets the title when the dialog is shown.
     */
    public static AlertDialog showDialog(Context context, Runnable onPositive, Runnable onNegative,
            Runnable onPositiveDontShowAgain, Runnable onDismiss, Callback analytics,
            String title, String message, int positiveRes, int negativeRes) {
        // A new box is made per call and used as the dialog's view; its state is read only when
        // the positive button is clicked.
        android.widget.CheckBox dontShowAgain = new android.widget.CheckBox(context);
        dontShowAgain.setText(au.com.velnelor.express.R.string.dont_show_again);
        AlertDialog dialog = new AlertBuilder(context).setTitle(title).setMessage(message).setView(dontShowAgain)
                .setPositiveButton(positiveRes, (d, w) -> runIfSet(dontShowAgain.isChecked() ? onPositiveDontShowAgain : onPositive))
                .setNegativeButton(negativeRes, (d, w) -> runIfSet(onNegative))
                .setAnalyticsCallback(analytics)
                .show();
        // Set after show() on the dialog itself; only back presses or taps outside run onDismiss,
        // because button clicks close the dialog without cancelling it.
        dialog.setOnCancelListener(d -> runIfSet(onDismiss));
        return dialog;
    }

    /**
     * Lets any of showDialog's actions be null.
     */
    private static void runIfSet(Runnable action) {
        if (action != null) {
            action.run();
        }
    }

    public static AlertDialog showConfirmation(Context context, int titleId, int messageId, Runnable onConfirm) {
        // With no cancel action, Cancel only closes the dialog.
        return showConfirmDialog(context, titleId, messageId, onConfirm, null);
    }

    /**
     * OK runs onConfirm, Cancel runs onCancel (either may be null).
     */
    public static AlertDialog showConfirmDialog(Context context, int titleId, int messageId, Runnable onConfirm, Runnable onCancel) {
        // setCancelable(false) blocks back presses and taps outside, so OK and Cancel are the only
        // ways out.
        return new AlertBuilder(context).setTitle(titleId).setMessage(messageId)
                .setPositiveButton(android.R.string.ok, (d, w) -> { if (onConfirm != null) onConfirm.run(); })
                .setNegativeButton(android.R.string.cancel, (d, w) -> { if (onCancel != null) onCancel.run(); })
                .setCancelable(false)
                .show();
    }
}
