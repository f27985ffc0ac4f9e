package views;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Helpers for edit texts that show a clear icon as their end compound drawable.
 */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    /**
     * Runs onClear when a tap ends on the end compound drawable (index 2) while one is shown; every
     * other touch goes on to the edit text as usual.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setClearIconListener(final EditText editText, final Runnable onClear) {
        editText.setOnTouchListener((view, event) -> {
            final Drawable end = editText.getCompoundDrawables()[2];
            if (end != null && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= editText.getWidth() - editText.getPaddingRight() - end.getBounds().width()) {
                onClear.run();
                return true;
            }
            return false;
        });
    }
}
