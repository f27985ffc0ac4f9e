/*
 * Declares a scrollable content layout made of a nested scroll view wrapping a constraint layout
 * with an image, a message text and a title that is itself an image, for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableContentBinding2 extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final ImageView image;

  public final TextView message;

  public final NestedScrollView scrollView;

  public final ImageView title;

  /**
   * Arguments follow image, content layout, message, scroll view, title order; title is an
   * ImageView, not a text view.
   */
  protected ScrollableContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout contentLayout, TextView message, NestedScrollView scrollView,
      ImageView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.image = image;
    this.message = message;
    this.scrollView = scrollView;
    this.title = title;
  }
}
