/*
 * Holds an image, a label, an info content view and a divider, plus a bindable expanded flag. This
 * class declares no setter or getter for the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.InfoContentView;
import au.com.velnelor.express.views.widgets.FixedRatioImageView;

public abstract class InfoImageBinding extends ViewDataBinding {
  public final InfoContentView content;

  public final View divider;

  public final FixedRatioImageView image;

  public final TextView label;

  @Bindable
  protected boolean expanded;

  /**
   * The views arrive already located in the inflated root and are only stored.
   */
  protected InfoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedRatioImageView image, TextView label, InfoContentView content, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
    this.content = content;
    this.divider = divider;
  }
}
