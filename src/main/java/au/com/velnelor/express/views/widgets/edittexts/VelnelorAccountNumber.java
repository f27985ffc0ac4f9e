package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import app.logging.NumberFormatUtils;

/**
 * An EditText for a Velnelor billing account number: digits only, accepted when it has the form
 * of an account number (NumberFormatUtils.isValidAccountNumber).
 */
public class VelnelorAccountNumber extends LengthEditText {

    public VelnelorAccountNumber(Context context, AttributeSet attributes) {
        this(context, attributes, Attr.editTextStyle);
    }

    public VelnelorAccountNumber(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setMaxLength(14);
        setRequiredLength(9);
    }

    @Override
    protected int getErrorResId() {
        return StringIds.external_account_number_error;
    }

    @Override
    protected boolean validateInput(CharSequence text) {
        if (!super.validateInput(text)) {
            return false;
        }
        String number = text.toString().trim();
        if (number.isEmpty() || NumberFormatUtils.isValidAccountNumber(number)) {
            return true;
        }
        setMessageResId(StringIds.INVALID_FORMAT);
        return false;
    }
}
