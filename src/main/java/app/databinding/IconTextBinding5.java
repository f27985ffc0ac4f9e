/*
 * Binds an icon with title and value text views and no variables; the subclass passes the three
 * views in icon, title, value order, and callers fill them directly.
 */
package app.databinding;

public abstract class IconTextBinding5 extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView iconView;

  public final android.widget.TextView titleText;

  public final android.widget.TextView valueText;

  protected IconTextBinding5(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView iconView
    , android.widget.TextView titleText
    , android.widget.TextView valueText
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.iconView = iconView;

    this.titleText = titleText;

    this.valueText = valueText;

  }
}
