/*
 * Holds the single fixed-ratio image view of its layout, passing the root and field count to
 * ViewDataBinding; it declares no bindable values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;

public abstract class FixedRatioImageBinding6 extends ViewDataBinding {
  public final FixedRatioImageView image;

  protected FixedRatioImageBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      FixedRatioImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
