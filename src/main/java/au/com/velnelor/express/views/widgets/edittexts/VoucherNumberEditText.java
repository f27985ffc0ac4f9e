/*
 * A numeric voucher field whose length filter and required length are both 10, so only text of
 * exactly ten characters after trimming passes. Failures use the VOUCHER_ERROR text.
 */
package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import resources.StringIds;

import android.content.Context;
import android.util.AttributeSet;

public class VoucherNumberEditText extends LengthEditText {
  public VoucherNumberEditText(Context context, AttributeSet attr) {
    this(context, attr, Attr.DEFAULT_STYLE_ATTR);
  }

  public VoucherNumberEditText(Context context, AttributeSet attr, int styleAttr) {
    super(context, attr, styleAttr);
    this.setInputType(2);
    this.setMaxLength(10);
    this.setRequiredLength(10);
  }

  @Override
  protected int getErrorResId() {
    return StringIds.VOUCHER_ERROR;
  }
}
