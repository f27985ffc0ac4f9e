/*
 * Holds a pair of status text views for data binding, with bindable enabled, loading and visible
 * flags and a message string whose setters a subclass implements. It also declares overdue and
 * showTotal with concrete setters that assign the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected boolean loading;

  @Bindable
  protected String message;

  @Bindable
  protected boolean visible;

  /**
   * subtitleView comes before titleView, and both are TextViews, so a swapped call would compile
   * and bind the texts the wrong way round.
   */
  protected TwoTextStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setEnabled(boolean enabled);

  public abstract void setLoading(boolean loading);

  public abstract void setMessage(@Nullable String message);

  public abstract void setVisible(boolean visible);

  public boolean getEnabled() {
    return this.enabled;
  }

  /**
   * Reads false until setLoading runs.
   */
  public boolean getLoading() {
    return loading;
  }

  @Nullable
  public String getMessage() {
    return message;
  }

    @Bindable
    protected boolean overdue;

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    @Bindable
    protected boolean showTotal;

    /**
     * Writes the field directly instead of being left abstract like the setters above.
     */
    public void setShowTotal(boolean showTotal) {
        this.showTotal = showTotal;
    }
}
