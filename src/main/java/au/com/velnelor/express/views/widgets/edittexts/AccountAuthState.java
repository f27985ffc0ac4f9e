package au.com.velnelor.express.views.widgets.edittexts;

import android.content.Context;
import android.util.AttributeSet;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

import resources.StringIds;

/**
 * A date field, typed as dd/MM/yyyy: it passes when the whole text is a real calendar date
 * ("31/02/2000" fails). The field's own error message tells what is wrong.
 */
public abstract class AccountAuthState extends LengthEditText {
    /** The field's date form; strict, so days and months out of range do not roll over. */
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    public AccountAuthState(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dateFormat.setLenient(false);
        setRequiredLength(10);
        setMaxLength(10);
    }

    @Override
    protected boolean validateInput(CharSequence text) {
        boolean valid = super.validateInput(text);
        if (valid && text.length() > 0) {
            ParsePosition position = new ParsePosition(0);
            if (dateFormat.parse(text.toString(), position) == null || position.getIndex() != text.length()) {
                setMessageResId(StringIds.DEFAULT_MESSAGE);
                valid = false;
            }
        }
        return valid;
    }
}
