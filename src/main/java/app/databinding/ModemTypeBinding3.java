/*
 * Holds three ImageViews together with a bindable ModemType and an active flag. The icons are
 * fixed at construction; a subclass implements both setters, and with no getters the values are
 * reachable only from subclasses. mActive starts false and mModemType null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

public abstract class ModemTypeBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @Bindable
  protected ModemType mModemType;

  @Bindable
  protected boolean mActive;

  protected ModemTypeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  public abstract void setModemType(@Nullable ModemType modemType);

  public abstract void setActive(boolean active);
}
