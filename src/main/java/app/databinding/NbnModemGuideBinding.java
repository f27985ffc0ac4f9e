/*
 * Binds a guide screen to the guide's navigation arguments and a click listener. The screen is
 * built from a back button, a title text and five nested bindings for included sections. The
 * nested bindings are held as final fields, so callers reach each included section's own views
 * through them. The setters are abstract and left to a concrete subclass, and the two getters
 * return the stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.modems.nbn.NbnModemGuideFragmentArgs;

public abstract class NbnModemGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * primaryButton through footerView are nested bindings, not plain views, so values reach them
   * through their own setters.
   */
  @NonNull
  public final ModemTypeBinding8 primaryButton;

  @NonNull
  public final ConnectionTypeBinding4 secondaryView;

  @NonNull
  public final EnabledBinding2 tertiaryView;

  @NonNull
  public final ModemTypeBinding9 quaternaryView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StepIndicatorBinding footerView;

  /**
   * Both bindable values are nullable and change only through the setters below.
   */
  @Bindable
  protected NbnModemGuideFragmentArgs nbnModem;

  @Bindable
  protected View.OnClickListener clickListener;

  protected NbnModemGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, ModemTypeBinding8 primaryButton, ConnectionTypeBinding4 secondaryView,
      EnabledBinding2 tertiaryView, ModemTypeBinding9 quaternaryView, TextView titleText,
      StepIndicatorBinding footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.primaryButton = primaryButton;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
    this.titleText = titleText;
    this.footerView = footerView;
  }

  public abstract void setNbnModem(@Nullable NbnModemGuideFragmentArgs nbnModem);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public NbnModemGuideFragmentArgs getNbnModem() {
    return nbnModem;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
