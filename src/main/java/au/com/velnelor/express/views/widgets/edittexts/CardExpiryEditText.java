package au.com.velnelor.express.views.widgets.edittexts;

import core.AppContext;
import resources.StringIds;

import I2.DatePickerDialog;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A card expiry field in "MM/yy" form, filled from a date picker rather than typed. expiryMonth
 * and expiryYear are set only by validateInput.
 */
public class CardExpiryEditText extends LengthEditText {
    /**
     * The (optional) selected expiry month in MM format.
     */
    private String expiryMonth;

    /**
     * The (optional) selected expiry year in yy format.
     */
    private String expiryYear;

    /**
     * A SimpleDateFormat to render the {@link Calendar} in MM/YY format.
     */
    private final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MM/yy", Locale.ENGLISH);

    /**
     * A SimpleDateFormat to render the Calendar in yyyy format.
     *
     * @see #monthYearFormat
     */
    private final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);

    /**
     * Constructor for a CardExpiryEditText, using a default style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     */
    public CardExpiryEditText(Context context, AttributeSet attributes) {
        this(context, attributes, android.R.attr.editTextStyle);
    }

    /**
     * Constructor for a CardExpiryEditText, using the provided style.
     *
     * @param context {@link Context} this
     * @param attributes {@link AttributeSet} from the layout.
     * @param defStyleAttr default styling applied to this {@link EditText}
     */
    public CardExpiryEditText(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        // Both focus and click open the picker; long click is turned off.
        setOnFocusChangeListener(this::onFocusChanged2);
        setOnClickListener(this::onClicked);
        setLongClickable(false);
        // "MM/yy" is always five characters, such as "07/27", so the required and maximum lengths
        // are equal.
        setRequiredLength(5);
        setMaxLength(5);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private String formatDate(int year, int month) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // clear() resets the day to 1. Setting the month on a calendar still at day 31 could
        // otherwise roll into the next month.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return monthYearFormat.format(calendar.getTime());
    }

    private void setDate(int month, int year) {
        // The picker gives months 1 to 12 and Calendar uses 0 to 11, so month 7 becomes index 6
        // and is formatted "07".
        this.setText(formatDate(year, month - 1));
    }

    private void onFocusChanged2(View view, boolean hasFocus) {
        if (hasFocus) {
            showDatePicker();
        }
    }

    private void onClicked(View v) {
        showDatePicker();
    }

    private void showDatePicker() {

        // remove keyboard (if it was invoked)
        InputMethodManager imm =
                (InputMethodManager) AppContext.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden because the value comes from the picker.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);

        TimeZone tz = TimeZone.getDefault();
        int Year = Calendar.getInstance(tz).get(Calendar.YEAR);
        int selectedMonth = 0;

        //parse in month value if editText is not empty
        if (getText().length() > 0) {
            // Expects "MM/yy" text: characters 0-1 are the month and characters 3-4 the year.
            selectedMonth = Integer.parseInt(getText().toString().substring(0, 2));
        }
        int selectedYear = 0;
        //parse in year value if editText is not empty
        if (getText().length() > 0) {
            // The century of the current year is put in front of the two digits; in a year
            // starting with 20, "27" becomes 2027.
            selectedYear = Integer
                    .valueOf(String.valueOf(Year).substring(0, 2) + getText().toString().substring(3, 5));
        }
        // With empty text, 0 is passed for both month and year.
        DatePickerDialog datePickerDialog= new DatePickerDialog(getContext(), selectedMonth, selectedYear);
        datePickerDialog.setOnDateSelectedListener((month, year) -> setDate(month, year)).show();
    }

    /**
     * Gets the selected expiry month.
     *
     * @return Returns the expiry month, in the format MM.
     */
    public String getExpiryMonth() {
        return this.expiryMonth;
    }

    /**
     * Gets the selected expiry year.
     *
     * @return Returns the expiry year, in the format YY.
     */
    public String getExpiryYear() {
        return this.expiryYear;
    }

    /**
     * Returns the selected expiry date in yyyy format.
     *
     * @return The 4-digit year portion of the selected date.
     */
    public String getFormattedExpiry() {
        String formatted = null;
        try {
            // Turns "07/27" into "2027"; "yy" is resolved within 80 years before and 20 years
            // after now. Text that does not parse returns null.
            formatted = yearFormat.format(monthYearFormat.parse(getText().toString()));
        } catch (ParseException ex) {

        }
        return formatted;
    }

    @Override
    protected boolean supportsCustomSelection() {
        return false;
    }

    @Override
    protected int getErrorResId() {
        return StringIds.cc_txt_err_expiry;
    }

    @Override
    protected boolean validateInput(CharSequence expiry) {
        // The date checks run only after the parent's length check passes.
        boolean valid = super.validateInput(expiry);
        if (valid) {
            TimeZone tz = TimeZone.getDefault();
            Calendar calendar = Calendar.getInstance(tz);
            // Calendar months start at 0, so 1 is added to compare with the MM value.
            int Month = calendar.get(Calendar.MONTH) + 1;

            int Year = calendar.get(Calendar.YEAR);

            expiryMonth = expiry.toString().substring(0, 2);

            expiryYear = expiry.toString().substring(3, 5);

            try {

                int selectedYear = Integer
                        .valueOf(String.valueOf(Year).substring(0, 2) + expiryYear);
                int selectedMonth = Integer.parseInt(expiryMonth);
                // The month must be 1 to 12 and the expiry not earlier than this month. The
                // current month itself still passes.
                if (selectedMonth < 1 || selectedMonth > 12
                        || Year > selectedYear
                        || (selectedYear == Year && selectedMonth < Month)) {
                    setMessageResId(StringIds.cc_txt_err_expiry_invalid);
                    valid = false;
                }
            } catch (Exception ex) {
                // A non-numeric month or year is reported as invalid instead of being thrown.
                setMessageResId(StringIds.cc_txt_err_expiry_invalid);
                valid = false;
            }
        }
        return valid;
    }
}
