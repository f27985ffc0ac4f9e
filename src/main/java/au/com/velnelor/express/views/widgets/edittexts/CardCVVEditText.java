package au.com.velnelor.express.views.widgets.edittexts;

import resources.StringIds;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A numeric card security code field with a required length of 3 and a maximum of 4 digits.
 */
public class CardCVVEditText extends LengthEditText {
    /**
     * Constructor for a CardCVVEditText, using a default style.
     *
     * @param context    {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     */
    public CardCVVEditText(Context context, AttributeSet attributes) {
        this(context, attributes, android.R.attr.editTextStyle);
    }

    /**
     * Constructor for a CardCVVEditText, using the provided style.
     *
     * @param context      {@link Context} this
     * @param attributes   {@link AttributeSet} from the layout.
     * @param defStyleAttr default styling applied to this {@link EditText}
     */
    public CardCVVEditText(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        setRequiredLength(3);
        setMaxLength(4);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Turns off LengthEditText's custom selection handling, as the other card fields in this
     * package do.
     */
    @Override
    protected boolean supportsCustomSelection() {
        return false;
    }

    /**
     * @return The string resource ID to use as a label on this view
     */
    @Override
    protected int getErrorResId() {
        return StringIds.cc_txt_err_cvv;
    }
}
