/*
 * Builds an input dialog through AlertDialog.Builder: the setters called before show configure the
 * builder and the field, and show adds the field as the dialog's view and builds the dialog. The
 * positive button's state is kept in positiveEnabled, so setPositiveEnabled may be called before
 * show and is applied once the dialog exists.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog holding one input field: a title, the field (given with setInputView, else a plain
 * EditText) and its two buttons. The positive button can be turned off while the input is invalid.
 */
public class InputDialog {
    private final Context context;
    private final AlertDialog.Builder builder;
    private EditText editText;
    private AlertDialog dialog;
    /**
     * Remembered so that a value set before show is applied to the button that show creates.
     */
    private boolean positiveEnabled = true;

    public InputDialog(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public void setInputView(EditText view) {
        editText = view;
    }

    public EditText getEditText() {
        // The field is created on first use; a later setInputView replaces it, and the earlier
        // field, with any text set on it, is dropped.
        if (editText == null) editText = new EditText(context);
        return editText;
    }

    public void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    public void setText(CharSequence text) {
        getEditText().setText(text);
    }

    public void setInputType(int type) {
        getEditText().setInputType(type);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
    }

    public void setPositiveEnabled(boolean enabled) {
        positiveEnabled = enabled;
        // Before show there is no dialog or button, so only the stored flag changes.
        Button button = dialog == null ? null : dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) button.setEnabled(enabled);
    }

    public void show() {
        builder.setView(getEditText());
        // builder.show creates and shows the dialog; the buttons exist only after this, which is
        // why the stored state is applied on the next line.
        dialog = builder.show();
        setPositiveEnabled(positiveEnabled);
    }
}
