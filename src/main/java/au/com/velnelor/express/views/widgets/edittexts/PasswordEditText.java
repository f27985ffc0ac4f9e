/*
 * A password field that hides its input, caps typing at 15 characters and needs 8 after trimming.
 * It layers a mixed-case-and-digit pattern on top of LengthEditText's checks. validateInput
 * reports every outcome to an optional PasswordListener. When this field passes and its
 * counterpart already holds text, it calls forceError on that counterpart. The USE_ERROR_ICON
 * style attribute decides which setError form shows errors.
 */
package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;
import res.StyleableIds;

import validation.Counterpart;
import validation.PasswordInput;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.regex.Pattern;

/**
 * Checks run in order: trimmed length of at least 8, then the letter and digit pattern, then at
 * most the field's maximum (15 unless a subclass sets another), then isMatching. The first failure sets the message.
 */
public class PasswordEditText extends LengthEditText implements Counterpart<PasswordEditText>, PasswordInput {
  /**
   * Three lookaheads each need at least one lowercase letter, one uppercase letter and one digit
   * somewhere in the text, so "abcDEF12" matches and "abcdefg1" does not.
   */
  public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$");
  private final boolean useErrorIcon;
  private PasswordEditText.PasswordListener listener;
  private PasswordEditText counterpart;
  /**
   * Mirrors the value given to the length filter so validateInput can compare the untrimmed text
   * against it.
   */
  private int maxLength;

  public PasswordEditText(Context context, AttributeSet attr) {
    this(context, attr, Attr.DEFAULT_STYLE_ATTR);
  }

  public PasswordEditText(Context context, AttributeSet attr, int styleAttr) {
    super(context, attr, styleAttr);
    // 129 = text with password variation
    this.setInputType(129);
    this.setMaxLength(15);
    // Replaces any REQUIRED_LENGTH value that LengthEditText's constructor read from the style.
    this.setRequiredLength(8);
    TypedArray array = context.obtainStyledAttributes(attr, StyleableIds.PASSWORD_EDIT_TEXT);
    this.useErrorIcon = array.getBoolean(StyleableIds.USE_ERROR_ICON, false);
    array.recycle();
  }

  @Override
  protected void setMaxLength(int maxLength) {
    super.setMaxLength(maxLength);
    this.maxLength = maxLength;
  }

  @Override
  protected int getErrorResId() {
    return StringIds.GENERIC_ERROR;
  }

  @Override
  protected String formatMessage(Object... args) {
    // Fills the message with the error text, then 8 or 6 depending on content validation, then 15.
    // These numbers are fixed and do not follow the current required or maximum length.
    return this.getResources().getString(this.getMessageResId(), args[0], shouldValidateContent() ? 8 : 6, 15);
  }

  @Override
  public void setError(CharSequence error) {
    if (this.useErrorIcon) {
      // When the flag is set, the error goes through the two-argument form with a null drawable.
      super.setError(error, null);
    } else {
      super.setError(error);
    }

  }

  @Override
  public PasswordEditText getCounterpart() {
    return this.counterpart;
  }

  @Override
  public Pattern getPattern() {
    return PASSWORD_PATTERN;
  }

  @Override
  public String getValue() {
    return this.getText().toString();
  }

  @Override
  protected boolean isLengthValid(CharSequence text) {
    // Looser than validateInput: it counts untrimmed characters and needs only 6, so "abc   " (6
    // characters) passes here. isValid calls it only after the content check passes or is off.
    if (text.length() == 0) {
      this.setMessageResId(StringIds.EMPTY_FIELD);
      return false;
    } else if (text.length() < 6) {
      this.setMessageResId(StringIds.TOO_SHORT);
      return false;
    } else {
      return true;
    }
  }

  @Override
  protected boolean validateInput(CharSequence text) {
    boolean valid = super.validateInput(text);
    if (valid) {
      if (!this.matchesPattern(text.toString())) {
        this.setMessageResId(StringIds.INVALID_FORMAT);
        valid = false;
      } else if (text.length() > this.maxLength) {
        this.setMessageResId(StringIds.TOO_LONG);
        valid = false;
      } else if (!this.isMatching()) {
        this.setMessageResId(StringIds.WEAK_PASSWORD);
        valid = false;
      }
    }

    // Only a passing field whose counterpart is non-empty affects that counterpart. forceError
    // marks the counterpart as passing and clears its error.
    if (this.getCounterpart() != null && valid && !TextUtils.isEmpty(this.getCounterpart().getValue()) && this.isMatching()) {
      this.getCounterpart().forceError();
    }

    if (this.listener != null) {
      this.listener.onPasswordChecked(text.toString(), valid);
    }

    return valid;
  }

  public interface PasswordListener {
    void onPasswordChecked(String password, boolean valid);
  }
}
