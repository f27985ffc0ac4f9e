package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Helpers for the app's alert popups.
 */
public final class AlertHelper {

    private AlertHelper() {
    }

    /**
     * Runs when a popup is shown; the popup hands over its text first.
     */
    public interface Callback extends Runnable {
        void setText(String text);
    }

    /**
     * An alert with a title, a message and an OK button.
     */
    public static AlertDialog showAlert(Context context, @StringRes int title, @StringRes int message, Object... args) {
        return showAlert(context, title, context.getString(message, args));
    }

    public static AlertDialog showAlert(Context context, @StringRes int title, String message) {
        return new AlertBuilder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok).show();
    }

    /**
     * The app's alert builder: an AlertDialog.Builder whose setters keep its own type, with a
     * callback told the popup's title (or message) when it is shown, for analytics.
     */
    public static class AlertBuilder extends AlertDialog.Builder {

        private Callback popupCallback;
        private CharSequence title;
        private CharSequence message;

        public AlertBuilder(Context context) {
            super(context);
        }

        public AlertBuilder setPopupCallback(Callback callback) {
            popupCallback = callback;
            return this;
        }

        public AlertBuilder setAnalyticsCallback(Callback callback) {
            return setPopupCallback(callback);
        }

        @Override
        public AlertBuilder setTitle(@StringRes int titleId) {
            return setTitle(getContext().getText(titleId));
        }

        @Override
        public AlertBuilder setTitle(CharSequence title) {
            this.title = title;
            super.setTitle(title);
            return this;
        }

        @Override
        public AlertBuilder setMessage(@StringRes int messageId) {
            return setMessage(getContext().getText(messageId));
        }

        @Override
        public AlertBuilder setMessage(CharSequence message) {
            this.message = message;
            super.setMessage(message);
            return this;
        }

        public AlertBuilder setPositiveButton(@StringRes int textId) {
            return setPositiveButton(textId, null);
        }

        @Override
        public AlertBuilder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(textId, listener);
            return this;
        }

        @Override
        public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        public AlertBuilder setNegativeButton(@StringRes int textId) {
            return setNegativeButton(textId, null);
        }

        @Override
        public AlertBuilder setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(textId, listener);
            return this;
        }

        @Override
        public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public AlertBuilder setNeutralButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            super.setNeutralButton(textId, listener);
            return this;
        }

        @Override
        public AlertBuilder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        @Override
        public AlertBuilder setView(View view) {
            super.setView(view);
            return this;
        }

        @Override
        public AlertBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            super.setOnDismissListener(listener);
            return this;
        }

        /**
         * Shows the alert; the popup callback is then told its title (its message when it has
         * none) and run.
         */
        @Override
        public AlertDialog show() {
            AlertDialog dialog = super.show();
            if (popupCallback != null) {
                CharSequence text = title != null ? title : message;
                popupCallback.setText(text != null ? text.toString() : null);
                popupCallback.run();
            }
            return dialog;
        }
    }
}
