package au.com.velnelor.express.views.widgets.edittexts;

import app.R;
import res.Attr;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * An EditText with restricted input for a bank's BSB (bank-state-branch) number: six digits.
 */
public class BSBEditText extends LengthEditText {

    public BSBEditText(Context context, AttributeSet attributes) {
        this(context, attributes, Attr.editTextStyle);
    }

    public BSBEditText(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        // Digits only; a BSB is exactly six digits long.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setMaxLength(6);
        setRequiredLength(6);
    }

    @Override
    protected int getErrorResId() {
        return R.string.cc_txt_err_bsb;
    }
}
