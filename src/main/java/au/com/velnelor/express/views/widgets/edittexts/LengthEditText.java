/*
 * Applies length rules shared by several text fields. The required length comes from the styled
 * REQUIRED_LENGTH attribute (default 2) and subclasses can change it. The minimum length only
 * decides when typing first counts as long enough. Each failed check records a message resource
 * id, and formatMessage fills that message with the caller's first argument and the required
 * length.
 */
package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;
import res.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class LengthEditText extends ValidatedEditText {
  private int minLength = 1;
  private int requiredLength = 2;

  public LengthEditText(Context context, AttributeSet attr) {
    this(context, attr, Attr.DEFAULT_STYLE_ATTR);
  }

  public LengthEditText(Context context, AttributeSet attr, int styleAttr) {
    super(context, attr, styleAttr);
    TypedArray array = context.obtainStyledAttributes(attr, StyleableIds.LENGTH_EDIT_TEXT);
    this.requiredLength = array.getInt(StyleableIds.REQUIRED_LENGTH, this.requiredLength);
    array.recycle();
  }

  @Override
  protected boolean isLengthValid(CharSequence text) {
    // Counts untrimmed characters, unlike validateInput.
    boolean valid = text.length() >= this.requiredLength;
    if (!valid) {
      this.setMessageResId(StringIds.EMPTY_FIELD);
    }

    return valid;
  }

  public int getRequiredLength() {
    return this.requiredLength;
  }

  public void setMinLength(int length) {
    this.minLength = length;
  }

  public void setRequiredLength(int length) {
    this.requiredLength = length;
  }

  @Override
  protected String formatMessage(Object... args) {
    return this.getResources().getString(this.getMessageResId(), args[0], this.requiredLength);
  }

  @Override
  protected boolean isLongEnough(CharSequence text, int start, int before, int count) {
    // With the default of 1 any non-empty text qualifies; zero or below makes this false for every
    // text.
    return text.length() >= this.minLength && this.minLength > 0;
  }

  @Override
  protected boolean validateInput(CharSequence text) {
    // With requiredLength 2, "  a " trims to "a" and fails as too short. An all-space field that
    // is not required matches neither branch and passes.
    CharSequence trimmed = text.toString().trim();
    if (trimmed.length() == 0 && this.isRequired()) {
      this.setMessageResId(StringIds.EMPTY_FIELD);
      return false;
    } else if (trimmed.length() < this.requiredLength && trimmed.length() > 0) {
      this.setMessageResId(StringIds.TOO_SHORT);
      return false;
    } else {
      return true;
    }
  }
}
