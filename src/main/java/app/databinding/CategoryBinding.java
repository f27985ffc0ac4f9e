/*
 * Abstract binding for a category row that exposes divider, title and description views and one
 * bindable category value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.insights.InsightsCategory;

public abstract class CategoryBinding extends ViewDataBinding {
  public final View dividerView;

  public final TextView titleText;

  public final TextView descriptionText;

  @Bindable
  protected InsightsCategory mCategory;

  protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Abstract, so the concrete binding decides how a new category reaches the three views.
   */
  public abstract void setCategory(InsightsCategory category);
}
