package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one text view for data binding, with bindable title, subtitle and int textColor variables
 * whose setters a subclass implements. setIcon forwards to setTextColor, so both paths update the
 * same variable.
 */
public abstract class TitleTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected String subtitle;

  /**
   * A plain int that reads 0 until set.
   */
  @Bindable
  protected int textColor;

  @Bindable
  protected String title;

  /**
   * Stores the only view; every variable here feeds this single TextView.
   */
  protected TitleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTextColor(int textColor);

  public abstract void setTitle(@Nullable String title);

    /** The icon is the textColor variable, which the layout shows as the icon's image. */
    public void setIcon(int icon) {
        setTextColor(icon);
    }
}
