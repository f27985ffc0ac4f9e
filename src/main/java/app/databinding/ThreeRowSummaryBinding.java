/*
 * Base binding for a summary layout with three label and value rows, icons for those rows, an
 * action button and a constraint Barrier. All of them are final fields assigned once from the
 * views a subclass passes in. It declares no bindable variables, so content is set on these views
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeRowSummaryBinding extends ViewDataBinding{
  
  public final Barrier barrier;
  
  public final Button actionButton;
  
  public final ImageView endIcon;
  
  public final TextView firstLabel;
  
  public final TextView firstValue;
  
  public final ImageView secondIcon;
  
  public final TextView secondLabel;
  
  public final TextView secondValue;
  
  public final TextView startIcon;
  
  public final ImageView thirdIcon;
  
  public final TextView thirdLabel;
  
  public final TextView thirdValue;
  
  public final ImageView titleText;
  
  /**
   * The argument order differs from the field order, and several arguments share the TextView or
   * ImageView type, so a swapped argument still compiles but binds the wrong view.
   */
  protected ThreeRowSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView endIcon, TextView startIcon, Barrier barrier, Button actionButton,
      TextView firstLabel, TextView firstValue, ImageView secondIcon, TextView secondLabel,
      TextView secondValue, ImageView thirdIcon, TextView thirdLabel, TextView thirdValue,
      ImageView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.endIcon = endIcon;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.startIcon = startIcon;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.titleText = titleText;
  }
}
