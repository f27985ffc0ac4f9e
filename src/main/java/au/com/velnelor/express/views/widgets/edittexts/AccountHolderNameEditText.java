package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * An EditText with restricted input for account holder name.
 */
public class AccountHolderNameEditText extends LengthEditText {

    /**
     * Constructor for a AccountHolderNameEditText, using a default style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     */
    public AccountHolderNameEditText(Context context, AttributeSet attributes) {
        this(context, attributes, Attr.editTextStyle);
    }

    /**
     * Constructor for an AccountHolderNameEditText, using the provided style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     * @param defStyleAttr default styling applied to this {@link android.widget.EditText}
     */
    public AccountHolderNameEditText(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        // Names are entered with each word capitalised.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
    }

    /**
     * @return The string resource ID to use as for the label
     */
    @Override
    protected int getErrorResId() {
        return StringIds.cc_txt_err_name;
    }

    @Override
    public boolean validateInput(CharSequence input) {
        boolean valid = super.validateInput(input);
        // Allows only letters, apostrophes, commas, hyphens and whitespace, and empty text
        // matches. For example "O'Brien-Smith" passes and "J0hn" fails. This message replaces any
        // message set by the parent check.
        if (!input.toString().matches("(\\p{Alpha}|[',-]|\\s)*")){
            valid = false;
            setMessageResId(StringIds.cc_txt_err_name_invalid);
        }

        return valid;
    }
}
