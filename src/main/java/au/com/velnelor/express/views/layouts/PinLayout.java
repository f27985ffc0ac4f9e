/*
 * Collects a masked numeric PIN through one hidden 1x1 input at the end of a row of display
 * fields, copying each typed character into its matching display field and marking that field
 * filled. Display fields that take focus pass it back to the hidden input. A delete key on the
 * hidden input empties the last display field before trimming the text. When the text reaches one
 * character or the full length, the first-digit or completion listener is called through a post on
 * the hidden input's root view. Attributes are read before the fields are built, since their count
 * comes from the configured length.
 */
package au.com.velnelor.express.views.layouts;

import core.DividerResources;
import res.LayoutIds;
import res.StyleableIds;

import app.binding2.EditTextOnlyBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import java.util.Objects;

public class PinLayout extends LinearLayout implements TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {

    private Context context;
    private int spacing;
    private int pinLength;
    /**
     * Indices 0 to pinLength-1 are display fields; index pinLength is the hidden input.
     */
    private AppCompatEditText[] pinFields;
    /**
     * Ends up as the binding of the hidden input, the last one inflated, and its root posts the
     * listener calls.
     */
    private EditTextOnlyBinding binding;
    /**
     * Set only when the PIN reaches full length and a complete listener is present.
     */
    private CharSequence pinText = "";
    private PinCompleteListener completeListener;
    private FirstDigitListener firstDigitListener;
    private boolean visibleDigits;


    public interface PinCompleteListener {
        void onComplete(String pin);
    }

    public interface FirstDigitListener {
        void onFirstDigit();
    }

    public PinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        if (!isInEditMode()) {
            initViews(context);
        }
    }


    private void initViews(Context context) {
        this.context = context;
        pinFields = new AppCompatEditText[pinLength + 1];
        for (int i = 0; i < (pinLength + 1); i++) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.edit_text_only, this, false);
            pinFields[i] = binding.editText;
            if (i != pinLength) {
                pinFields[i].setOnFocusChangeListener(this);
            }
            pinFields[i].setOnKeyListener(this);
            pinFields[i].setTag(i);
            if(!visibleDigits) {
                // Numeric password input without suggestions.
                pinFields[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            }
            // setImportantForAutofill exists only from API 26, so older devices skip the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pinFields[i].setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
            addView(binding.editText);
        }

        // The extra last field is a hidden 1x1 input that receives the typed pin
        pinFields[pinLength].addTextChangedListener(this);
        pinFields[pinLength].setLayoutParams(new LinearLayout.LayoutParams(1, 1));
        pinFields[pinLength].setTextColor(Color.rgb(0, 0, 0));
        // Unlike the display fields, the hidden input gets a plain number type and no length
        // filter, so its text can grow past pinLength.
        pinFields[pinLength].setInputType(InputType.TYPE_CLASS_NUMBER);
        pinFields[pinLength].setBackgroundDrawable(null);
        // Accessibility services are told to ignore the hidden input.
        pinFields[pinLength].setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Input starts on the hidden field; no background changes until text arrives.
        requestFocusOn(pinFields[pinLength]);
    }

    private void onFirstDigitEntered() {
        firstDigitListener.onFirstDigit();
    }

    private void onPinComplete() {
        completeListener.onComplete(pinText.toString());
    }


    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final Resources resources = getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.PinLayout, defStyleAttr, 0);
        spacing = (int) ta.getDimension(StyleableIds.PinLayout_spacing, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics));
        pinLength = ta.getInt(StyleableIds.PinLayout_digit_length, 4);
        visibleDigits = ta.getBoolean(StyleableIds.PinLayout_visibleDigits, false);
        ta.recycle();
    }


    private void applyDefaultBackground(EditText pinField) {
        applyBackground(pinField, getResources().getDrawable(DividerResources.pin_background));
    }

    private static void requestFocusOn(AppCompatEditText pinField) {
        if (pinField != null) {
            pinField.setFocusable(true);
            pinField.setFocusableInTouchMode(true);
            pinField.requestFocus();
        }
    }

    private void applyActiveBackground(AppCompatEditText pinField) {
        applyBackground(pinField, getResources().getDrawable(DividerResources.pin_background_filled));
    }

    private void applyBackground(View pinField, Drawable newBackground) {
        if (pinField != null && newBackground != null) {
            pinField.setBackground(newBackground);
        }
    }

    private void showKeyboard(AppCompatEditText pinField) {
        if (pinField != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(pinField, 0);
            }
        }
    }

    private void hideKeyboard(AppCompatEditText pinField) {
        if (pinField != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(pinField.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // intentionally left blank
    }


    /**
     * Updates the display fields from the hidden text. The field at index length and every later
     * field get the default background, later fields are also emptied, and field length-1 takes
     * the newest character with the filled background. Fields before length-1 keep what they got
     * earlier. Example with pinLength 4 and text "12": field 1 shows "2" as filled, field 2 turns
     * default and field 3 is emptied. Text longer than pinLength matches no case, so the fields
     * stay as they are and no listener fires.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        int length = sequence.length();
        for (int i = 0; i < pinLength; i++) {
            if (length == i) {
                applyDefaultBackground(pinFields[i]);
            }
            if (length < i) {
                applyDefaultBackground(pinFields[i]);
                pinFields[i].setText("");
            }
            if (length == (i + 1)) {
                pinFields[i].setText(String.valueOf(sequence.charAt(i)));
                applyActiveBackground(pinFields[i]);
            }
        }

        // Callbacks are posted so they run after this text change completes. When pinLength is 1
        // only completion is reported.
        if (length == 1 && pinLength > 1) {
            if (firstDigitListener == null)
                return;
            binding.getRoot().post(() -> onFirstDigitEntered());
        } else if (length == pinLength) {
            // At full length the keyboard is hidden even if no complete listener is set.
            hideKeyboard(pinFields[pinLength - 1]);
            if (completeListener == null)
                return;
            pinText = sequence.toString();
            binding.getRoot().post(() -> onPinComplete());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // intentionally left blank
    }

    /**
     * Same as clearPin with the keyboard shown.
     */
    public void clear() {
        clearPin(true);
    }

    /**
     * Emptying the hidden input runs onTextChanged with length 0, which resets every display field
     * to the default background. showKeyboard is unboxed, so it must not be null.
     */
    public void clearPin(Boolean showKeyboard) {
        for (AppCompatEditText field : pinFields) {
            field.setText("");
        }
        pinText = "";
        applyDefaultBackground(pinFields[0]);
        if (showKeyboard) {
            showKeyboard(pinFields[pinLength]);
        }
    }

    public void setCompleteListener(PinCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Move focus from the digit fields back to the hidden input field
        if (hasFocus) {
            requestFocusOn(pinFields[pinLength]);
            showKeyboard(pinFields[pinLength]);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        final boolean result = false;

        // Enter is always consumed; any other key except delete returns false for default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                return true;
            case KeyEvent.KEYCODE_DEL:
                if (v.getId() == pinFields[pinLength].getId()) {
                    int length = Objects.requireNonNull(pinFields[pinLength].getText()).length();

                    // Edits happen on key-down only; the up event is still consumed below, so the
                    // field's own delete never runs.
                    if (length > 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // With no length filter on the hidden text, only lengths within the row
                        // map to a display field. Example: with pinLength 4 and 5 characters,
                        // nothing is emptied, the text drops to 4 characters, and onTextChanged
                        // then treats it as a full PIN.
                        if (length <= pinLength) {
                            pinFields[length - 1].setText("");
                        }
                        pinFields[pinLength].setText(pinFields[pinLength].getText().subSequence(0, pinFields[pinLength].length() - 1));
                        pinFields[pinLength].setSelection(length - 1);
                    }
                    return true;
                } else {
                    return false;
                }
            default:
                break;
        }

        return result;
    }

    /**
     * Without this listener the first digit is not reported.
     */
    public void setFirstDigitListener(FirstDigitListener digitListener) {
        firstDigitListener = digitListener;
    }
}
