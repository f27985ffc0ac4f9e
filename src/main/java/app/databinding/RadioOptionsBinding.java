/*
 * Holds a two-option choice card for data binding: a CardView containing a RadioContentGroup with
 * two RadioContentView options, title and description texts, and an action button. Two nullable
 * Boolean variables track each option's selection, with abstract setters and plain getters. The
 * two flags are stored independently, so keeping them consistent is up to the caller or the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.RadioContentGroup;
import au.com.velnelor.express.views.layouts.RadioContentView;

public abstract class RadioOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RadioContentGroup radioGroup;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RadioContentView optionOne;

  @NonNull
  public final RadioContentView optionTwo;

  @NonNull
  public final TextView titleText;

  /**
   * A boxed Boolean, so null is possible and differs from false; optionTwoSelected behaves the
   * same.
   */
  @Bindable
  protected Boolean optionOneSelected;

  @Bindable
  protected Boolean optionTwoSelected;

  /**
   * The parameters follow the field order; optionOne and optionTwo share a type, so passing them
   * swapped would compile and reverse the options.
   */
  protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView cardView, RadioContentGroup radioGroup,
      TextView descriptionText, RadioContentView optionOne, RadioContentView optionTwo,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.radioGroup = radioGroup;
    this.descriptionText = descriptionText;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.titleText = titleText;
  }

  public abstract void setOptionOneSelected(@Nullable Boolean optionOneSelected);

  public abstract void setOptionTwoSelected(@Nullable Boolean optionTwoSelected);

  /**
   * Returns null before any value is set, so compare it with Boolean.TRUE rather than unboxing.
   */
  @Nullable
  public Boolean getOptionOneSelected() {
    return optionOneSelected;
  }

  @Nullable
  public Boolean getOptionTwoSelected() {
    return optionTwoSelected;
  }
}
