/*
 * A numeric phone field whose kind decides four things: the error resource, the maximum typed
 * length, the length at which errors start to show, and the regular expression the text must
 * match. The kind comes from the constructor argument or, when that is null, from the PHONE_TYPE
 * style attribute. configure then applies it. The pattern check serves as both the content check
 * and the required check, so either failure sets the INVALID_FORMAT message.
 */
package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;
import res.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.regex.Pattern;

public class PhoneEditText extends LengthEditText {
  private int errorResId;
  private PhoneType phoneType;

  public PhoneEditText(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, Attr.DEFAULT_STYLE_ATTR, null);
  }

  public PhoneEditText(Context context, AttributeSet attributeSet, PhoneType pt) {
    this(context, attributeSet, Attr.DEFAULT_STYLE_ATTR, pt);
  }

  public PhoneEditText(Context context, AttributeSet attributeSet, int styleAttr, PhoneType pt) {
    super(context, attributeSet, styleAttr);
    this.phoneType = PhoneEditText.PhoneType.PHONE;
    if (pt == null) {
      TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableIds.PHONE_EDIT_TEXT);
      int style = a.getInt(StyleableIds.PHONE_TYPE, this.phoneType.ordinal());
      a.recycle();
      // The attribute is taken as an ordinal and must be 0 to 3 in declaration order; the default,
      // 3, is PHONE.
      this.phoneType = PhoneEditText.PhoneType.values()[style];
    } else {
      this.phoneType = pt;
    }

    this.configure();
  }

  @Override
  protected int getErrorResId() {
    return this.errorResId;
  }

  @Override
  protected boolean isLengthValid(CharSequence text) {
    // A required field passes only when the pattern matches, so an empty field fails with
    // INVALID_FORMAT rather than an empty-field message.
    return this.validateInput(text);
  }

  @Override
  protected boolean isLongEnough(CharSequence text, int start, int before, int count) {
    // The comparison is strictly greater, so for PHONE (4) errors can start on the fifth
    // character.
    return text.length() > this.phoneType.getMinChkLength();
  }

  protected boolean matchesPhonePattern(CharSequence text) {
    // The pattern is compiled on every call, and its anchors make find() require the whole text to
    // match.
    return Pattern.compile(this.phoneType.getPattern()).matcher(text).find();
  }

  protected void configure() {
    switch (this.phoneType) {
      case AREACODE:
        this.errorResId = StringIds.AREACODE_HINT;
        break;
      case CONTACT:
        this.errorResId = StringIds.CONTACT_HINT;
        break;
      case MOBILE:
        this.errorResId = StringIds.MOBILE_HINT;
        break;
      default:
        this.errorResId = StringIds.PHONE_HINT;
    }

    this.setMaxLength(this.phoneType.getMaxLength());
    // 2 = number input
    this.setInputType(2);
  }

  @Override
  protected boolean validateInput(CharSequence text) {
    boolean valid = this.matchesPhonePattern(text);
    if (!valid) {
      this.setMessageResId(StringIds.INVALID_FORMAT);
    }

    return valid;
  }

  public enum PhoneType {
    /**
     * Exactly "0" and one digit, which the maximum of 2 also enforces.
     */
    AREACODE(2, 2, "^[0]\\d$"),
    /**
     * Accepts a listed prefix such as 02 or 612 followed by eight digits, or the spaced forms
     * "0412 345 678" and "61 412 345 678". The last form is 14 characters long, which matches the
     * maximum.
     */
    CONTACT(4, 14, "^((([0][2]|[6][1][2]|[0][3]|[6][1][3]|[0][4]|[6][1][4]|[0][0][6][1][4]|[0][7]|[6][1][7]|[0][8]|[6][1][8])\\d{8})|([0][4]\\d{2} \\d{3} \\d{3})|([6][1] [4]\\d{2} \\d{3} \\d{3}))$"),
    MOBILE(4, 14, "^((([0][4]|[6][1][4]|[0][0][6][1][4])\\d{8})|([0][4]\\d{2} \\d{3} \\d{3})|([6][1] [4]\\d{2} \\d{3} \\d{3}))$"),
    /**
     * Exactly eight digits.
     */
    PHONE(4, 8, "^\\d{8}$");

    private String pattern;
    private int maxLength;
    private int minChkLength;

    PhoneType(int minChkLength, int maxLength, String pattern) {
      this.minChkLength = minChkLength;
      this.maxLength = maxLength;
      this.pattern = pattern;
    }

    public int getMaxLength() {
      return this.maxLength;
    }

    int getMinChkLength() {
      return this.minChkLength;
    }

    String getPattern() {
      return this.pattern;
    }
  }
}
