package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;

import M2.PartnerLinked;
import validation.ValueHolder;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * An EditText with restricted input for an email address.
 */
public class EmailEditText extends ValidatedEditText
        implements PartnerLinked<EmailEditText>, ValueHolder {

    /**
     * The linked field; it stays null until setPartner is called.
     */
    private EmailEditText partner;

    /**
     * Constructor for an EmailEditText, using a default style.
     *
     * @param context    {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     */
    public EmailEditText(Context context, AttributeSet attributes) {
        this(context, attributes, Attr.editTextStyle);
    }

    /**
     * Constructor for an EmailEditText, using the provided style.
     *
     * @param context      {@link Context} this
     * @param attributes   {@link AttributeSet} from the layout.
     * @param defStyleAttr default styling applied to this {@link EditText}
     */
    public EmailEditText(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    protected boolean isLengthValid(CharSequence input) {
        // Length is judged by the full email validation, not by a character count.
        return validateInput(input);
    }

    /**
     * {@link PartnerLinked#getPartner()}
     */
    @Override
    public EmailEditText getPartner() {
        return partner;
    }

    public void setPartner(EmailEditText partner) {
        this.partner = partner;
    }

    @Override
    public Pattern getPattern() {
        return Patterns.EMAIL_ADDRESS;
    }

    @Override
    public String getValue() {
        return getText().toString();
    }

    @Override
    protected int getErrorResId() {
        return StringIds.csr_txt_err_email;
    }

    /**
     * Email address must be at least 5 characters, e.g. abc@de.fg.
     *
     * {@link LengthEditText#isLongEnough(CharSequence, int, int, int)}
     */
    @Override
    protected boolean isLongEnough(CharSequence source, int start, int end, int dstart) {
        return source.length() >= 5;
    }

    @Override
    protected boolean validateInput(CharSequence input) {
        boolean valid = false;
        int messageResId;
        // Empty input gets the blank message only when the field is required.
        if (TextUtils.isEmpty(input) && isRequired()) {
            messageResId = StringIds.txt_err_blank_email_msg;
            setMessageResId(messageResId);
        } else if (!matchesPattern(input.toString().trim())) {
            messageResId = StringIds.txt_err_invalid_msg;
            setMessageResId(messageResId);
        } else if (hasValidFormat(true, true)) {
            valid = true;
        } else {
            messageResId = StringIds.mobile_txt_err_email_formate;
            setMessageResId(messageResId);
        }
        // Only a valid entry with a non-empty partner calls forceError on the partner.
        // hasValidFormat is evaluated again here.
        if (getPartner() != null && valid
                && !TextUtils.isEmpty(getPartner().getValue())
                && hasValidFormat(true, true)) {
            getPartner().forceError();
        }
        return valid;
    }
}
