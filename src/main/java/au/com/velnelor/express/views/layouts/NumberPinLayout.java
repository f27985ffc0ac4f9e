/*
 * Shows a PIN as a row of single-character fields, while the actual typing goes into one extra,
 * nearly invisible field at the end of the row. Each change to that hidden field's text is
 * mirrored into the visible fields by onTextChanged, which also moves the active highlight and
 * reports the first digit and the finished PIN through posted callbacks. Digit fields that gain
 * focus hand it back to the hidden field. A delete key on the hidden field clears the last visible
 * digit before trimming the text. Attributes are read before the fields are built, because the
 * field count depends on the configured length.
 */
package au.com.velnelor.express.views.layouts;

import core.DividerResources;
import res.LayoutIds;
import res.StyleableIds;

import app.binding2.EditTextBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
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

public class NumberPinLayout extends LinearLayout implements TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {

    private Context context;
    private int spacing;
    private int pinLength;
    /**
     * Holds pinLength visible fields at indices 0 to pinLength-1, plus the hidden input at index
     * pinLength.
     */
    private AppCompatEditText[] pinFields;
    /**
     * After initViews this is the binding of the last field inflated, the hidden one, and its root
     * is used to post listener calls.
     */
    private EditTextBinding binding;
    /**
     * Text handed to the complete listener; it is set only when the PIN reaches full length and a
     * complete listener is present.
     */
    private CharSequence pinText = "";
    private NumberPinCompleteListener completeListener;
    private NumberFirstDigitListener firstDigitListener;
    private boolean visibleDigits;


    public interface NumberPinCompleteListener {
        void onComplete(String pin);
    }

    public interface NumberFirstDigitListener {
        void onFirstDigit();
    }

    public NumberPinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before initViews, because the number of fields built depends on the pinLength
        // read here.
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
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.edit_text, this, false);
            pinFields[i] = binding.editText;
            if (i != pinLength) {
                pinFields[i].setOnFocusChangeListener(this);
            }
            applyDefaultBackground(pinFields[i]);
            pinFields[i].setOnKeyListener(this);
            pinFields[i].setTag(i);
            if(!visibleDigits) {
                pinFields[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            addView(binding.editText);
        }

        // The extra last field is a hidden 1x1 input that receives the typed pin
        pinFields[pinLength].addTextChangedListener(this);
        // Shrinks the hidden field to 1x1 pixel so it can take input without visibly showing its
        // text.
        pinFields[pinLength].setLayoutParams(new LinearLayout.LayoutParams(1, 1));
        pinFields[pinLength].setTextColor(Color.rgb(0, 0, 0));
        pinFields[pinLength].setInputType(InputType.TYPE_CLASS_NUMBER);
        pinFields[pinLength].setBackgroundDrawable(null);
        InputFilter[] FilterArray = new InputFilter[1];
        // Caps the hidden text at pinLength characters, so onTextChanged never sees a longer
        // sequence and onKey never indexes past the last visible field.
        FilterArray[0] = new InputFilter.LengthFilter(pinLength);
        pinFields[pinLength].setFilters(FilterArray);

        // Marks the first visible field as the next slot before any digit is typed.
        applyActiveBackground(pinFields[0]);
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
        final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.NumberPinLayout, defStyleAttr, 0);
        spacing = (int) ta.getDimension(StyleableIds.NumberPinLayout_spacing, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics));
        pinLength = ta.getInt(StyleableIds.NumberPinLayout_length, 4);
        visibleDigits = ta.getBoolean(StyleableIds.NumberPinLayout_visibleDigits, false);
        ta.recycle();
    }


    private void applyDefaultBackground(EditText pinField) {
        applyBackground(pinField, getResources().getDrawable(DividerResources.number_pin_background));
    }

    /**
     * Makes the field focusable in both modes before asking for focus; a null field is ignored.
     */
    private static void requestFocusOn(AppCompatEditText pinField) {
        if (pinField != null) {
            pinField.setFocusable(true);
            pinField.setFocusableInTouchMode(true);
            pinField.requestFocus();
        }
    }

    private void applyActiveBackground(AppCompatEditText pinField) {
        applyBackground(pinField, getResources().getDrawable(DividerResources.number_pin_background_active));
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
     * Syncs the visible fields with the hidden text. Every field is reset to the default
     * background, the field whose index equals length gets the active one, fields past length are
     * emptied, and field length-1 receives the newest character. With pinLength 4 and text "12",
     * field 1 shows "2", field 2 is active and field 3 is emptied, while field 0 keeps its earlier
     * "1". Field 2 is not emptied here, which is why onKey clears it before trimming.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        int length = sequence.length();
        for (int i = 0; i < pinLength; i++) {
            applyDefaultBackground(pinFields[i]);
            if (length == i) {
                applyActiveBackground(pinFields[i]);
            }
            if (length < i) {
                pinFields[i].setText("");
            }
            if (length == (i + 1)) {
                pinFields[i].setText(String.valueOf(sequence.charAt(i)));
            }
        }

        // Listener calls are posted so they run after this text change completes, not inside the
        // TextWatcher callback. When pinLength is 1 only completion is reported.
        if (length == 1 && pinLength > 1) {
            if (firstDigitListener == null)
                return;
            binding.getRoot().post(() -> onFirstDigitEntered());
        } else if (length == pinLength) {
            // Once all digits are in, the keyboard is hidden whether or not a complete listener is
            // set; at full length no field gets the active background.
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
     * Empties every field including the hidden one, whose change runs onTextChanged with length 0,
     * then resets pinText, highlights field 0 and shows the keyboard for the hidden field.
     * Requires initViews to have run.
     */
    public void clear() {
        for (AppCompatEditText field : pinFields) {
            field.setText("");
        }
        pinText = "";
        applyActiveBackground(pinFields[0]);
        showKeyboard(pinFields[pinLength]);
    }

    public void setCompleteListener(NumberPinCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Feeds the PIN into the hidden field one prefix at a time ("1", "12", "123", "1234" for
     * "1234" with pinLength 4), so onTextChanged fills each visible field in turn and the last
     * step triggers completion. pin needs at least pinLength characters or charAt throws; extra
     * characters are ignored.
     */
    public void setPin(String pin) {
        String pre = "";
        for (int i = 0; i < pinLength; i++) {
            pre = pre + String.valueOf(pin.charAt(i));
            pinFields[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            pinFields[pinLength].setText(pre);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Move focus from the digit fields back to the hidden input field
        if (hasFocus) {
            requestFocusOn(pinFields[pinLength]);
            showKeyboard(pinFields[pinLength]);
        }
    }

    /**
     * Enter is consumed on every field. Delete on the hidden field is handled here and always
     * consumed, so the field's own deletion does not also remove a character. Other keys return
     * false so that default handling continues.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        final boolean result = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                return true;
            case KeyEvent.KEYCODE_DEL:
                if (v.getId() == pinFields[pinLength].getId()) {
                    int length = Objects.requireNonNull(pinFields[pinLength].getText()).length();

                    // Only the key-down event edits, so one press removes one digit even though
                    // the up event is consumed too.
                    if (length > 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Empties the visible field holding the last digit, since onTextChanged
                        // leaves the field at index length untouched. Example: text "123" clears
                        // field 2, the hidden text becomes "12" and the cursor moves to position
                        // 2.
                        pinFields[length - 1].setText("");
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

}
