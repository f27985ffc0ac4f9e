/*
 * Binds a layout with a confirm button and a description text and no variables; a subclass passes
 * both views to the constructor, button first, and they are exposed as final fields.
 */
package app.databinding;

public abstract class ButtonTextBinding4 extends androidx.databinding.ViewDataBinding {
  public final android.widget.Button confirmButton;

  public final android.widget.TextView descriptionText;

  protected ButtonTextBinding4(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button confirmButton
    , android.widget.TextView descriptionText
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.confirmButton = confirmButton;

    this.descriptionText = descriptionText;

  }
}
