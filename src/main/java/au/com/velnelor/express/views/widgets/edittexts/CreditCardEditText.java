/*
 * Formats a card number into dash-separated blocks of four as it is typed, and validates it by
 * length, Luhn check and non-zero value. The TextWatcher notes in beforeTextChanged which
 * character a deletion removes, onTextChanged turns that into deletingDash, and afterTextChanged
 * regroups the digits unless a dash was removed. validateInput stores the dash-free digits that
 * getCardNumber returns.
 */
package au.com.velnelor.express.views.widgets.edittexts;

import resources.StringIds;

import app.ui.StringUtilsKt;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

/**
 * An EditText with restricted input for a credit card number.
 */
public class CreditCardEditText extends LengthEditText {

    private char lastChar;
    private boolean deletingDash;
    /**
     * Null until validateInput first runs.
     */
    private String cardNumber;
    /**
     * Constructor for a CreditCardEditText, using a default style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     */
    public CreditCardEditText(Context context, AttributeSet attributes) {
        this(context, attributes, android.R.attr.editTextStyle);
    }

    /**
     * Constructor for an CreditCardEditText, using the provided style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     * @param defStyleAttr default styling applied to this {@link EditText}
     */
    public CreditCardEditText(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);

        setRequiredLength(16);
        // 16 digits plus 3 dashes give 19.
        setMaxLength(19);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                deletingDash = false;
                lastChar = '\0';
                if (after == 0 && s.length() > 0) {
                    lastChar = s.charAt(start);

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (before > 0 && lastChar == '-') {
                    // Skipping the regroup lets a dash be deleted instead of being put straight
                    // back.
                    deletingDash = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detached while editing s so that its own replace and insert calls do not
                // re-enter afterTextChanged.
                removeTextChangedListener(this);
                if (s.length() > 0 && !deletingDash) {
                    CharSequence unformatted = s.toString().replace(String.valueOf('-'), "");
                    s.replace(0, s.length(), unformatted);
                    final int length = s.length();
                    for (int i = 1; i <= length / 4; i++) {
                        // Each earlier dash shifts the next slot by one, so "12345678" gets dashes
                        // at index 4 and then 9, giving "1234-5678-".
                        s.insert(i * 4 + i - 1, String.valueOf('-'));
                    }
                }
                addTextChangedListener(this);
            }
        });
    }

    public String getCardNumber() {
        return cardNumber;
    }

    @Override
    protected boolean supportsCustomSelection() {
        return false;
    }

    @Override
    protected int getErrorResId() {
        return StringIds.cc_txt_err_credit_card_number;
    }

    @Override
    protected String formatMessage(Object... formatArgs) {
        // 13 matches the shortest length accepted in validateInput.
        return getResources().getString(getMessageResId(), formatArgs[0], 13);
    }

    @Override
    protected boolean validateInput(CharSequence input) {
        boolean valid = super.validateInput(input);

        this.cardNumber = input.toString().replace(String.valueOf('-'), "");



        try {


            // && binds tighter than ||, so the 13 to 16 length check applies only when base
            // validation passed and the text is all digits. A Luhn failure or an all-zero number,
            // which passes Luhn, is rejected regardless.
            if ((valid && TextUtils.isDigitsOnly(this.cardNumber))
                    && (this.cardNumber.length() < 13 || this.cardNumber.length() > 16)
                    || !StringUtilsKt.isLuhnValid(this.cardNumber, false)
                    || Long.parseLong(this.cardNumber) == 0 ) {
                setMessageResId(StringIds.cc_txt_err_credit_card_number_invalid);
                valid = false;
            }
        } catch (NumberFormatException ex) {
            // parseLong throws on an empty or out-of-range value, which is reported as invalid
            // too.
            setMessageResId(StringIds.cc_txt_err_credit_card_number_invalid);
            valid = false;
        }

        return valid;
    }
}
