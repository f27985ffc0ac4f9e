/*
 * Abstract binding for a badge layout that keeps no view references, only bound variables: two
 * flags, an icon, an active state and text, all set through abstract setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding2 extends ViewDataBinding {
  /**
   * The two flags are boxed Booleans and may be null, while active and enabled are primitive and
   * read false until set.
   */
  @Bindable
  protected Boolean secondaryFlag;

  @Bindable
  protected Drawable icon;

  @Bindable
  protected Boolean primaryFlag;

  @Bindable
  protected boolean active;

  @Bindable
  protected String text;

  protected BadgeBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSecondaryFlag(Boolean secondaryFlag);

  public abstract void setIcon(Drawable icon);

  public abstract void setPrimaryFlag(Boolean primaryFlag);

  public abstract void setActive(boolean active);

  public abstract void setText(String text);

    @Bindable
    protected boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
