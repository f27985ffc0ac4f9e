/*
 * Abstract binding for a modem type option with three icon views, an info view, a bindable modem
 * type and a selected flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;
import au.com.velnelor.express.views.layouts.LabelValueView;

public abstract class ModemTypeBinding4 extends ViewDataBinding {
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final LabelValueView infoView;

  @Bindable
  protected ModemType mModemType;

  @Bindable
  protected boolean mSelected;

  /**
   * The three icons are taken in first, second, third order, followed by the info view.
   */
  protected ModemTypeBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LabelValueView infoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.infoView = infoView;
  }

  /**
   * Both setters are abstract; the bound views update only through a concrete binding's
   * implementation.
   */
  public abstract void setModemType(ModemType modemType);

  public abstract void setSelected(boolean selected);
}
