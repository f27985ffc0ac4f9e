/*
 * Abstract binding for a header form: two buttons, a header content view, a check box, a status
 * text and a nested two-text status binding. It also holds a bound label and a link-click
 * listener, both set through abstract setters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public abstract class HeaderFormBinding extends ViewDataBinding {
  public final Button leftButton;

  public final HeaderContentView headerView;

  public final Button rightButton;

  public final CheckBox checkBox;

  /**
   * A child binding, so its own views and variables are reached through this field.
   */
  public final TwoTextStatusBinding infoBlock;

  public final TextView statusText;

  @Bindable
  protected String label;

  @Bindable
  protected TextAttributeAdapter.OnLinkClickListener textStyle;

  /**
   * The argument order differs from the field order; each argument is assigned by name.
   */
  protected HeaderFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, HeaderContentView headerView, CheckBox checkBox,
      TwoTextStatusBinding infoBlock, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.headerView = headerView;
    this.checkBox = checkBox;
    this.infoBlock = infoBlock;
    this.statusText = statusText;
  }

  public abstract void setLabel(String label);

  public abstract void setTextStyle(TextAttributeAdapter.OnLinkClickListener textStyle);

  /**
   * Only the label has a getter, and it returns null until a subclass writes it; no getter is
   * declared for the listener.
   */
  @Nullable
  public String getLabel() {
    return label;
  }
}
