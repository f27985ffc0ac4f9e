/*
 * Declares the view references and bindable values for a layout that shows an add-on with an icon,
 * a title, a description and a button. A concrete subclass supplies the setters and writes the
 * values into these views.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

public abstract class AddonInfoBinding4 extends ViewDataBinding {
  public final Button button;

  public final TextView description;

  public final ImageView icon;

  public final TextView title;

  /**
   * Stored by the subclass's setAddon and null until then, which is why its getter is marked
   * nullable.
   */
  @Bindable
  protected AddonInfo addon;

  @Bindable
  protected String subtitle;

  /**
   * Passes the root and the local field count to ViewDataBinding, then keeps the four views
   * already found in the inflated layout.
   */
  protected AddonInfoBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button button, TextView title, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.button = button;
    this.title = title;
    this.description = description;
  }

  public abstract void setAddon(AddonInfo Addon);

  public abstract void setSubtitle(String Subtitle);

  @Nullable
  public AddonInfo getAddon() {
    return addon;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }
}
