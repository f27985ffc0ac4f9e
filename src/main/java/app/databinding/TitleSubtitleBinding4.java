/*
 * Base for a layout with one LinearLayout field and three bindable values: a title, a total and an
 * empty flag. Subclasses implement the three setters, and no getters are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding4 extends ViewDataBinding {
  public final LinearLayout layout;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mTotal;

  /**
   * Defaults to false.
   */
  @Bindable
  protected boolean mEmpty;

  protected TitleSubtitleBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  public abstract void setTotal(String total);

  public abstract void setEmpty(boolean empty);

  public abstract void setTitle(String title);
}
