/*
 * Holds one button and four bindable values: an info adapter, a button label, tooltip text and a
 * title. Each value has an abstract setter for a concrete subclass and a nullable getter that
 * returns the last stored value.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.donate.DonateToolTipInfoAdapter;

public abstract class DonateToolTipBinding2 extends ViewDataBinding {
  public final Button button;

  @Bindable
  protected DonateToolTipInfoAdapter info;

  @Bindable
  protected String buttonLabel;

  /**
   * Typed as CharSequence rather than String, so text carrying styling spans can be stored without
   * conversion.
   */
  @Bindable
  protected CharSequence tooltip;

  @Bindable
  protected String title;

  /**
   * Only the button is kept as a view reference; the four values reach the layout through the
   * subclass's bindings.
   */
  protected DonateToolTipBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setInfo(DonateToolTipInfoAdapter Info);

  public abstract void setButtonLabel(String ButtonLabel);

  public abstract void setTooltip(CharSequence Tooltip);

  public abstract void setTitle(String Title);

  @Nullable
  public DonateToolTipInfoAdapter getInfo() {
    return info;
  }

  @Nullable
  public String getButtonLabel() {
    return buttonLabel;
  }

  @Nullable
  public CharSequence getTooltip() {
    return tooltip;
  }

  @Nullable
  public String getTitle() {
    return title;
  }
}
