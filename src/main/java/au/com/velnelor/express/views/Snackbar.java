/*
 * Wraps a Material snackbar and adds three things to it: a bold title line above the message, an
 * icon before the text, and a second action button. The second button is placed inside the
 * snackbar's own content layout. The message view is found each time by Material's snackbar_text
 * id, and both the icon and the second button depend on it. The action text colour is stored so
 * that a second button created later still picks it up. Callback adapts Material's callback so
 * that listeners receive this wrapper.
 */
package au.com.velnelor.express.views;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * The app's snackbar: Material's, with an optional bold title line above the message, an icon
 * before the text and a second action button.
 */
public class Snackbar {

    private final com.google.android.material.snackbar.Snackbar snackbar;
    private Button secondaryAction;
    /**
     * Zero means no colour was set, so a new second button keeps its style's colour.
     */
    private int actionTextColor;

    private Snackbar(final com.google.android.material.snackbar.Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static Snackbar make(final View view, final String title, final String message, final int duration) {
        final SpannableStringBuilder text = new SpannableStringBuilder();
        if (title != null) {
            // Only the title is bold. For example, title "Saved" and message "Done" give
            // "Saved\nDone", with only "Saved" in bold.
            text.append(title, new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append('\n');
        }
        text.append(message);
        return new Snackbar(com.google.android.material.snackbar.Snackbar.make(view, text, duration));
    }

    public View getView() {
        return snackbar.getView();
    }

    public int getDuration() {
        return snackbar.getDuration();
    }

    /**
     * Stays until dismissed or until an action is tapped.
     */
    public void makePersistent() {
        snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
    }

    public void setImageResource(final int drawableRes) {
        // A relative start drawable sits before the text in either layout direction, and the zeros
        // clear the other three sides.
        messageView().setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setTextColor(final int color) {
        snackbar.setTextColor(color);
    }

    public void setActionTextColor(final int color) {
        actionTextColor = color;
        snackbar.setActionTextColor(color);
        if (secondaryAction != null) {
            secondaryAction.setTextColor(color);
        }
    }

    public void setPrimaryAction(final int textRes, final View.OnClickListener listener) {
        snackbar.setAction(textRes, listener);
    }

    /**
     * Adds a second button after the primary one; tapping it runs the listener and dismisses.
     */
    public void setSecondaryAction(final int textRes, final View.OnClickListener listener) {
        // The message view's parent holds the text and the primary action, so the added button
        // appears after them.
        final ViewGroup content = (ViewGroup) messageView().getParent();
        // The button is created only once. Later calls change only its text and listener, so
        // repeated calls never stack buttons.
        if (secondaryAction == null) {
            secondaryAction = new Button(content.getContext(), null, android.R.attr.borderlessButtonStyle);
            if (actionTextColor != 0) {
                secondaryAction.setTextColor(actionTextColor);
            }
            content.addView(secondaryAction);
        }
        secondaryAction.setText(textRes);
        secondaryAction.setOnClickListener(v -> {
            listener.onClick(v);
            snackbar.dismiss();
        });
    }

    public void setCallback(final Callback callback) {
        // addCallback adds to the existing callbacks, so each call registers one more and earlier
        // ones keep firing.
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<com.google.android.material.snackbar.Snackbar>() {
            @Override
            public void onShown(final com.google.android.material.snackbar.Snackbar shown) {
                // Listeners receive this wrapper rather than Material's snackbar.
                callback.onShown(Snackbar.this);
            }

            @Override
            public void onDismissed(final com.google.android.material.snackbar.Snackbar dismissed, final int event) {
                callback.onDismissed(Snackbar.this, event);
            }
        });
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    private TextView messageView() {
        return snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
    }

    /**
     * Told when the snackbar appears and when it goes, with the dismiss event of
     * BaseTransientBottomBar.BaseCallback.
     */
    public abstract static class Callback {

        public void onShown(final Snackbar snackbar) {
        }

        public void onDismissed(final Snackbar snackbar, final int event) {
        }
    }
}
