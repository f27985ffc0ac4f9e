/*
 * Binds a container LinearLayout with four LabelValueAppearanceView rows and one bindable
 * visibility flag. The constructor forwards binding component, root and local field count to
 * ViewDataBinding, then assigns the container and rows in order. setVisible is abstract, so a
 * concrete subclass decides how the flag reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public abstract class LabelValueListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LabelValueAppearanceView firstRow;

  @NonNull
  public final LabelValueAppearanceView secondRow;

  @NonNull
  public final LabelValueAppearanceView thirdRow;

  @NonNull
  public final LabelValueAppearanceView fourthRow;

  @Bindable
  protected boolean mVisible;

  /**
   * The four rows share one type, so only argument order tells the first row from the fourth.
   */
  protected LabelValueListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LabelValueAppearanceView firstRow, LabelValueAppearanceView secondRow,
      LabelValueAppearanceView thirdRow, LabelValueAppearanceView fourthRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
  }

  public abstract void setVisible(boolean visible);
}
