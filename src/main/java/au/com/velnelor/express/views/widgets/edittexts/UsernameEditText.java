/*
 * A required username field typed with an e-mail keyboard, needing at least 3 characters after
 * trimming and no inner spaces.
 */
package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;

import android.content.Context;
import android.util.AttributeSet;

public class UsernameEditText extends LengthEditText {

  public UsernameEditText(Context context, AttributeSet attr) {
    this(context, attr, Attr.DEFAULT_STYLE_ATTR);
  }

  public UsernameEditText(Context context, AttributeSet attr, int styleAttr) {
    super(context, attr, styleAttr);
    // 33 = e-mail address text
    this.setInputType(33);
    this.setRequired(true);
    this.setRequiredLength(3);
  }

  @Override
  protected int getErrorResId() {
    return StringIds.USERNAME_ERROR;
  }

  @Override
  protected boolean isLengthValid(CharSequence text) {
    // Sends the required check through the same validation, so it also trims and rejects inner
    // spaces.
    return this.validateInput(text);
  }

  @Override
  public boolean validateInput(CharSequence input) {
    boolean valid = super.validateInput(input);
    // " ab c" trims to "ab c", which is long enough but is rejected because of its space.
    if (valid && input.toString().trim().contains(" ")) {
      this.setMessageResId(StringIds.INVALID_FORMAT);
      valid = false;
    }

    return valid;
  }
}
