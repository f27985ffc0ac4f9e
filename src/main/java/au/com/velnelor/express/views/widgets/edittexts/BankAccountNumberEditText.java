package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * An EditText with restricted input for bank account number.
 */
public class BankAccountNumberEditText extends LengthEditText {

    /**
     * Constructor for a BankAccountNumberEditText, using a default style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     */
    public BankAccountNumberEditText(Context context, AttributeSet attributes) {
        this(context, attributes, Attr.editTextStyle);
    }

    /**
     * Constructor for a BankAccountNumberEditText, using the provided style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     * @param defStyleAttr default styling applied to this {@link EditText}
     */
    public BankAccountNumberEditText(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        // Digits only, with a maximum length of 9 and a required length of 4 passed to
        // LengthEditText.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setMaxLength(9);
        setRequiredLength(4);
    }

    @Override
    protected int getErrorResId() {
        return StringIds.cc_txt_err_bank_account_no;
    }
}
