/*
 * Exposes a frame container, a RecyclerView and a ProgressBar from one layout as final fields set
 * once in the constructor. With no bindable values, showing the list or the progress bar is left
 * to code that holds these references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ProgressBar progressBar;

  protected RecyclerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout listContainer, RecyclerView recyclerList, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.recyclerList = recyclerList;
    this.progressBar = progressBar;
  }
}
