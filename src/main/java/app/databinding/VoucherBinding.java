/*
 * Holds a virtual voucher layout for data binding: a root LinearLayout and a code text, fed by a
 * bindable VirtualVoucher and an expanded flag. Both setters are abstract and are implemented by a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.billing.VirtualVoucher;

public abstract class VoucherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView codeText;

  /**
   * Reads false until setExpanded runs, so a new binding starts in the collapsed state.
   */
  @Bindable
  protected boolean expanded;

  @Bindable
  protected VirtualVoucher voucher;

  protected VoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView codeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.codeText = codeText;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setVoucher(@Nullable VirtualVoucher voucher);
}
