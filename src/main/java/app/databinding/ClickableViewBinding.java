/*
 * Abstract binding base that keeps one view reference, a bindable click listener and a bindable
 * active flag. Neither variable has a setter or getter declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableViewBinding extends ViewDataBinding {
  public final View rootView;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected boolean mActive;

  protected ClickableViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }
}
