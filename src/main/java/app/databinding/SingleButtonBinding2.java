/*
 * Exposes a single actionButton and no variables; callers attach listeners and text to the button
 * directly.
 */
package app.databinding;

public abstract class SingleButtonBinding2 extends androidx.databinding.ViewDataBinding {
  public final android.widget.Button actionButton;

  protected SingleButtonBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button actionButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.actionButton = actionButton;

  }
}
