/*
 * Holds a single count text view and three bindable values for it (a count, a label and a maximum
 * count); each has only an abstract setter, so reading them back needs subclass or same-package
 * access to the protected fields.
 */
package app.databinding;

import androidx.databinding.Bindable;

public abstract class BadgeCountBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView countText;
  @Bindable
  protected int badgeCount;

  @Bindable
  protected String label;
  @Bindable
  protected int maxCount;

  protected BadgeCountBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView countText
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.countText = countText;

  }

  public abstract void setLabel(String label);

  public abstract void setBadgeCount(int badgeCount);

  public abstract void setMaxCount(int maxCount);

}
