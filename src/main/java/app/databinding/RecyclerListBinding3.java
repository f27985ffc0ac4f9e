/*
 * Exposes a list screen made of a RecyclerView, a header text and an emptyText view, with no
 * bindable variables; the constructor takes emptyText first, then the list, then the header.
 */
package app.databinding;

public abstract class RecyclerListBinding3 extends androidx.databinding.ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView list;

  public final android.widget.TextView headerText;
  public final android.widget.TextView emptyText;

  protected RecyclerListBinding3(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView emptyText
    , androidx.recyclerview.widget.RecyclerView list
    , android.widget.TextView headerText
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.emptyText = emptyText;

    this.list = list;

    this.headerText = headerText;

  }
}
