/*
 * Binds a layout whose only exposed view is a RecyclerView, with no variables; adapters and layout
 * managers are set on recyclerView directly.
 */
package app.databinding;

public abstract class RecyclerBinding6 extends androidx.databinding.ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected RecyclerBinding6(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , androidx.recyclerview.widget.RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.recyclerView = recyclerView;

  }
}
