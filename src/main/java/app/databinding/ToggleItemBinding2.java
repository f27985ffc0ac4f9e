/*
 * Base binding for a toggle item layout. It exposes title and subtitle text, a header, a
 * container, a value text and a ToggleStateView, and holds a bindable icon Drawable and label
 * string whose setters a subclass implements.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.ToggleStateView;

public abstract class ToggleItemBinding2 extends ViewDataBinding{
  
  public final HeaderContentAppearanceView header;
  
  @Bindable
  protected Drawable icon;
  
  public final LinearLayout container;
  
  @Bindable
  protected String label;
  
  public final AppCompatTextView subtitleText;
  
  public final ToggleStateView toggle;
  
  public final TextView valueText;
  
  public final AppCompatTextView titleText;
  
  /**
   * Subclasses must pass the views in this parameter order, which is not the field order; the two
   * AppCompatTextView arguments come first and are easy to swap.
   */
  protected ToggleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      HeaderContentAppearanceView header, LinearLayout container, TextView valueText,
      ToggleStateView toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
    this.subtitleText = subtitleText;
    this.toggle = toggle;
    this.valueText = valueText;
    this.titleText = titleText;
  }
  
  public abstract void setIcon(Drawable icon);
  
  public abstract void setLabel(String label);
  
  public String getLabel() {
    return label;
  }

  /**
   * Null until an icon has been stored.
   */
  @Nullable
  public Drawable getIcon() {
    return icon;
  }
}
