/*
 * Holds a device image, a status icon and a selection icon, with a bindable ModemType and a
 * selected flag whose setters a subclass provides.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

public abstract class ModemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceImage;
  @NonNull
  public final ImageView statusIcon;
  @NonNull
  public final ImageView selectionIcon;

  /**
   * No getters are declared. modemType is null and selected is false until a value is stored, and
   * only subclasses can read them.
   */
  @Bindable
  protected ModemType modemType;

  @Bindable
  protected boolean selected;

  protected ModemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deviceImage, ImageView statusIcon, ImageView selectionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImage = deviceImage;
    this.statusIcon = statusIcon;
    this.selectionIcon = selectionIcon;
  }

  public abstract void setModemType(ModemType modemType);

  public abstract void setSelected(boolean selected);
}
