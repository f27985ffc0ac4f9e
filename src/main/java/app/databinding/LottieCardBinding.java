/*
 * Binds a card layout, with a container, an inner layout, an animation view, a title and a
 * subtitle, to one OverviewSlide value. The five views are final and set once in the constructor.
 * The slide enters through the abstract setCardInfo, implemented by a concrete subclass, and
 * getCardInfo returns whatever that field holds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import setup.overview.OverviewSlide;

public abstract class LottieCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LottieAnimationView cardAnimation;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardSubtitle;

  /**
   * This stays null until setCardInfo runs.
   */
  @Bindable
  protected OverviewSlide cardInfo;

  /**
   * The views arrive already located by the caller; this constructor only stores them after the
   * superclass takes the root and the local field count.
   */
  protected LottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardContainer, LinearLayout cardLayout, LottieAnimationView cardAnimation,
      TextView cardTitle, TextView cardSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.cardLayout = cardLayout;
    this.cardAnimation = cardAnimation;
    this.cardTitle = cardTitle;
    this.cardSubtitle = cardSubtitle;
  }

  public abstract void setCardInfo(@Nullable OverviewSlide cardInfo);

  @Nullable
  public OverviewSlide getCardInfo() {
    return cardInfo;
  }
}
