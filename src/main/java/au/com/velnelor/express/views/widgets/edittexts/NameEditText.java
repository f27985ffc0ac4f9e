package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import common.IntegerIds;
import resources.StringIds;
import res.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An EditText with restricted input for first name, middle name, last name.
 */
public class NameEditText extends LengthEditText {

    /**
     * The NameType for this NameEditText view
     * <p/>
     * This identifier is used to differentiate a name field between first, middle and last name.
     *
     * @see DocType
     */
    public enum NameType {FIRST_NAME, LAST_NAME, MIDDLE_NAME, FAMILY_NAME, GIVEN_NAME}

    /**
     * Both enums are matched by ordinal against the integers read from attributes, so reordering
     * constants changes the mapping.
     */
    public enum DocType {NONE, LICENCE, PASSPORT_AUS, PASSPORT_INTERNATIONAL, CREDIT_CARD}

    private int maxLength;

    private int nameType;

    private int docType;
    /**
     * The label to use to describe this NameEditText.
     * This is a string resource ID, and not a String.
     */
    private final int labelResId;

    /**
     * Constructor for a NameEditText, using a default style.
     *
     * @param context    {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     */
    public NameEditText(Context context, AttributeSet attributes) {
        this(context, attributes, Attr.editTextStyle);
    }

    /**
     * Constructor for a NameEditText, using the provided style.
     *
     * @param context      {@link Context} this
     * @param attributes   {@link AttributeSet} from the layout.
     * @param defStyleAttr default styling applied to this {@link EditText}
     */
    public NameEditText(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        maxLength = 50;
        setMaxLength(maxLength);
        TypedArray typedArray = context.obtainStyledAttributes(attributes, StyleableIds.EditText);
        // A missing attribute gives 0, which is FIRST_NAME and NONE.
        nameType = typedArray.getInt(StyleableIds.EditText_nameType, 0);
        docType = typedArray.getInt(StyleableIds.EditText_docType, 0);
        typedArray.recycle();

        // This must be after the nameType is defined above
        labelResId = NameType.LAST_NAME.ordinal() == nameType
                ? StringIds.cc_txt_err_last_name
                : NameType.FAMILY_NAME.ordinal() == nameType
                ? StringIds.cc_txt_err_family_name
                : NameType.GIVEN_NAME.ordinal() == nameType
                ? StringIds.cc_txt_err_given_name
                : NameType.MIDDLE_NAME.ordinal() == nameType
                ? StringIds.cc_txt_err_middle_name
                : StringIds.cc_txt_err_first_name;
    }

    /**
     * Check if name contains valid characters and only valid characters.
     * <p/>
     * {@link LengthEditText#validateInput(CharSequence)}
     */
    protected boolean isValidName(CharSequence name) {
        String regexPattern;
        if(NameType.LAST_NAME.ordinal() == nameType){
            // At least two characters, made of letter runs joined by a single hyphen, apostrophe
            // or whitespace. "O'Neil" passes; "A" and "Smith-" fail.
            regexPattern = "^(?=.{2,}$)[a-zA-Z]+(?:[-'\\s][a-zA-Z]+)*$";
        }else if(NameType.GIVEN_NAME.ordinal() == nameType){
            if (DocType.LICENCE.ordinal() == docType) {
                // Licence names may also contain dots, such as "J. R.".
                regexPattern = "^[a-zA-Z.\\s'\\-]+$";
            } else {
                regexPattern = "^[a-zA-Z\\s'\\-]+$";
            }
        }else if(NameType.MIDDLE_NAME.ordinal() == nameType){
            if (DocType.LICENCE.ordinal() == docType) {
                regexPattern = "^[a-zA-Z.\\s'\\-]+$";
            } else {
                regexPattern = "^[a-zA-Z\\s'\\-]+$";
            }
        }else if(NameType.FAMILY_NAME.ordinal() == nameType) {
            // Dots are allowed in family names for every document type except international
            // passports.
            if (DocType.PASSPORT_INTERNATIONAL.ordinal() == docType) {
                regexPattern = "^[a-zA-Z\\s'\\-]+$";
            } else {
                regexPattern = "^[a-zA-Z.\\s'\\-]+$";
            }
        }else{
            // Like the last name rule but without apostrophe joins, so "Mary Ann" passes and
            // "D'Arcy" fails.
            regexPattern = "^(?=.{2,}$)[a-zA-Z]+(?:[-\\s][a-zA-Z]+)*$";
        }


        Pattern pattern = Pattern.compile(regexPattern);
        Matcher matcher = pattern.matcher(name);
        // Every pattern is anchored with ^ and $, so find() here acts as a whole-string match.
        return matcher.find();
    }

    public void setDocType(int docType) {
        this.docType = docType;
        // CREDIT_CARD records the type but leaves the length limits unchanged.
        if (DocType.CREDIT_CARD.ordinal() == docType) {
            return;
        }
        if(NameType.GIVEN_NAME.ordinal() == nameType){
            setRequiredLength(1);
            if (DocType.LICENCE.ordinal() == docType) {
                maxLength = getResources().getInteger(IntegerIds.licence_given_name_length);
            } else if (DocType.PASSPORT_AUS.ordinal() == docType) {
                maxLength = getResources().getInteger(IntegerIds.passport_aus_given_name_length);
            } else if (DocType.PASSPORT_INTERNATIONAL.ordinal() == docType) {
                maxLength = getResources().getInteger(IntegerIds.passport_ins_given_name_length);
            }
        } else if(NameType.FAMILY_NAME.ordinal() == nameType){
            setRequiredLength(1);
            if (DocType.LICENCE.ordinal() == docType) {
                maxLength = getResources().getInteger(IntegerIds.licence_family_name_length);
            } else if (DocType.PASSPORT_AUS.ordinal() == docType) {
                maxLength = getResources().getInteger(IntegerIds.passport_aus_given_name_length);
            } else if (DocType.PASSPORT_INTERNATIONAL.ordinal() == docType) {
                maxLength = getResources().getInteger(IntegerIds.passport_ins_given_name_length);
            }
        } else if(NameType.MIDDLE_NAME.ordinal() == nameType){
            if (DocType.LICENCE.ordinal() == docType) {
                maxLength = getResources().getInteger(IntegerIds.licence_given_name_length);
            } else if (DocType.PASSPORT_AUS.ordinal() == docType) {
                maxLength = getResources().getInteger(IntegerIds.passport_aus_given_name_length);
            } else if (DocType.PASSPORT_INTERNATIONAL.ordinal() == docType) {
                maxLength = getResources().getInteger(IntegerIds.passport_ins_given_name_length);
            }
        }
        // Runs even when no branch above set maxLength, and then reuses the value last stored in
        // that field.
        setMaxLength(maxLength);
    }

    /**
     * @return The string resource ID to use as for the label
     */
    @Override
    protected int getErrorResId() {
        return labelResId;
    }

    @Override
    public boolean validateInput(CharSequence input) {
        if (DocType.CREDIT_CARD.ordinal() == this.docType) {
            // Names taken from a credit card are trimmed, so surrounding spaces do not fail the
            // pattern.
            input = input.toString().trim();
        }
        boolean valid = true;
        // Empty optional input passes. Empty required input fails below, because every pattern
        // needs at least one character. Length is not checked here.
        if (TextUtils.isEmpty(input) && !isRequired()) {
            return valid;
        }
        if (!(isValidName(input))) {
            setMessageResId(StringIds.txt_err_invalid_msg);
            valid = false;
        }

        return valid;
    }

}
