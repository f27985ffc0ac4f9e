package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * An EditText with restricted input for fixed track number.
 */
public class FixedTrackEditText extends LengthEditText {

    /**
     * Constructor for a FixedTrackEditText, using a default style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     */
    public FixedTrackEditText(Context context, AttributeSet attributes) {
        this(context, attributes, Attr.editTextStyle);
    }

    /**
     * Constructor for an FixedTrackEditText, using the provided style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     * @param defStyleAttr default styling applied to this {@link EditText}
     */
    public FixedTrackEditText(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        // Free text of any characters, with a maximum length of 18 and a required length of 1.
        setInputType(InputType.TYPE_CLASS_TEXT);
        setMaxLength(18);
        setRequiredLength(1);
    }

    @Override
    protected int getErrorResId() {
        return StringIds.check_eligibility_txt_error_invalid_trackid;
    }
}
