/*
 * Base binding for a two-choice layout. The start and end options are nested icon badge bindings,
 * each with its own text label. The icons and selection flags are bindable values, and the
 * implementation must supply the four abstract setters.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoOptionBinding extends ViewDataBinding {
  /**
   * Each option is the binding object of an included layout, not a plain view.
   */
  public final IconBadgeBinding startOption;

  public final IconBadgeBinding endOption;

  public final TextView startLabel;

  public final TextView endLabel;

  @Bindable
  protected Drawable startIcon;
  @Bindable
  protected Drawable endIcon;
  @Bindable
  protected boolean startSelected;
  @Bindable
  protected boolean endSelected;

  protected TwoOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             IconBadgeBinding startOption, IconBadgeBinding endOption,
                             TextView startLabel, TextView endLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startOption = startOption;
    this.endOption = endOption;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
  }

  public abstract void setStartIcon(Drawable startIcon);

  public abstract void setEndIcon(Drawable endIcon);

  public abstract void setStartSelected(boolean startSelected);

  public abstract void setEndSelected(boolean endSelected);
}
