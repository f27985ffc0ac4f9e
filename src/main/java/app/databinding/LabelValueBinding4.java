/*
 * Holds one LabelValueAppearanceView and no bindable state. The constructor forwards its first
 * three arguments to ViewDataBinding and stores that view as a final, non-null field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public abstract class LabelValueBinding4 extends ViewDataBinding {
  @NonNull
  public final LabelValueAppearanceView valueView;

  protected LabelValueBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LabelValueAppearanceView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueView = valueView;
  }
}
