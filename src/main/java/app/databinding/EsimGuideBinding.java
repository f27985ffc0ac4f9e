/*
 * Abstract binding for a guide screen with an animation view and a title text, plus one bound
 * guide-data variable that a subclass sets.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.onboarding.esim.model.EsimGuideData;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EsimGuideBinding extends ViewDataBinding {
  public final LottieAnimationView animation;

  public final TextView titleText;

  @Bindable
  protected EsimGuideData guide;

  protected EsimGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.titleText = titleText;
  }

  public abstract void setGuide(EsimGuideData guide);

  /**
   * Null until a subclass writes the field.
   */
  @Nullable
  public EsimGuideData getGuide() {
    return guide;
  }
}
