/*
 * Holds the public view references and protected bindable values for a layout with a title, a
 * checkbox, two buttons, a list container and a footer. The abstract setters are implemented in
 * ButtonsLayoutBindingImpl, where each one stores its value, marks it dirty and requests a rebind.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.views.layouts.ButtonLayout;
import au.com.velnelor.express.views.layouts.CheckBoxView;

public abstract class ButtonsLayoutBinding extends ViewDataBinding {

  public final ButtonLayout buttonLayout;

  public final CheckBoxView checkBox;

  public final FrameLayout container;

  public final TextView titleView;

  @Bindable
  protected CharSequence title;
  public final Button primaryButton;

  public final Button secondaryButton;

  public final RecyclerView recyclerView;

  public final TextView footerView;

  @Bindable
  protected CharSequence footer;
  @Bindable
  protected CharSequence checkBoxLabel;
  @Bindable
  protected CharSequence primaryButtonText;
  @Bindable
  protected CharSequence secondaryButtonText;
  /**
   * icon has no abstract setter here. Code holding this base type can set it only through the
   * generic setVariable, because setIcon exists only on the implementation.
   */
  @Bindable
  protected Drawable icon;

  /**
   * Receives views that the subclass has already pulled from the mapped bindings array. The count
   * is passed straight to ViewDataBinding, and the implementation passes 0 because it tracks no
   * observable fields.
   */
  protected ButtonsLayoutBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, ButtonLayout buttonLayout, CheckBoxView checkBox,
                                 FrameLayout container, TextView titleView, Button primaryButton,
                                 Button secondaryButton, RecyclerView recyclerView,
                                 TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.checkBox = checkBox;
    this.container = container;
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
  }

  public abstract void setTitle(CharSequence title);

  public abstract void setFooter(CharSequence footer);

  public abstract void setCheckBoxLabel(CharSequence checkBoxLabel);

  public abstract void setPrimaryButtonText(CharSequence primaryButtonText);

  public abstract void setSecondaryButtonText(CharSequence secondaryButtonText);

  /**
   * Returns the last value stored by setTitle. The other bindable values have no getter on this
   * type.
   */
  public CharSequence getTitle() {
    return title;
  }
}
