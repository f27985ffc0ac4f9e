package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * An amount field that keeps a single "$ " prefix ahead of the typed number.
 */
public class AmountEditText extends LengthEditText {
    /**
     * Constructor for a AmountEditText, using a default style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     */
    public AmountEditText(Context context, AttributeSet attributes) {
        this(context, attributes, Attr.editTextStyle);
    }

    /**
     * Constructor for an AmountEditText, using the provided style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     * @param defStyleAttr default styling applied to this {@link EditText}
     */
    public AmountEditText(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is removed while the text is rewritten; otherwise setText would call
                // afterTextChanged again without end. It is added back below.
                AmountEditText.this.removeTextChangedListener(this);
                // keep a single "$ " prefix in front of the entered amount
                AmountEditText.this.setText(String.format("%s%s",
                        "$ ",
                        s.toString().contains("$") ? s.toString().replace("$", "").replace(" ", "") : s));
                // setText moves the cursor, so it is put back at the end after the prefix is
                // rebuilt.
                AmountEditText.this.setSelection(AmountEditText.this.getText().length());
                AmountEditText.this.addTextChangedListener(this);
            }
        });
    }


    @Override
    protected CharSequence getInitialText() {
        return "$";
    }

    /**
     * Gets the currently entered amount.
     * @return The amount currently entered, or null if no amount has been entered.
     */
    public String getAmount() {
        Editable editable = getText();
        // Drops the prefix, so "$ 12.50" becomes "12.50".
        return editable != null ? editable.toString().replace("$ ", "") : null;
    }

    @Override
    protected int getErrorResId() {
        return StringIds.cc_txt_err_amount;
    }

    @Override
    protected boolean isLongEnough(CharSequence s, int start, int end, int dstart) {
        // A lone "$" does not count as entered text.
        return s.toString().replace("$", "").length() > 0 && super.isLongEnough(s, start, end, dstart);
    }

    @Override
    public boolean validateInput(CharSequence input) {
        try {
            // The "$" is removed and the space left in front is trimmed, so an empty amount is seen.
            String trimmedInput = input.toString().replace("$", "").trim();
            int messageResId;
            if (trimmedInput.length() == 0) {
                messageResId = StringIds.cc_txt_err_amount_no_length;
            } else {
                // The accepted range is 0.01 to 20000 inclusive, so 0.005 and 20000.01 both fail.
                boolean validAmount = !(Double.parseDouble(trimmedInput) < 0.01)
                        && !(Double.parseDouble(trimmedInput) > 20000);
                if (validAmount) {
                    return true;
                }
                messageResId = StringIds.cc_txt_err_amount_invalid;
            }

            setMessageResId(messageResId);
        } catch (NumberFormatException ex) {
            // suppress, which triggers return false
        }

        // Reached for empty, out-of-range or unparsable input. Unparsable text such as "1.2.3"
        // keeps the previous message.
        return false;
    }
}
