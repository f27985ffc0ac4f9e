/*
 * Abstract binding base with two bindable values, a DevicesConnected model and a title string.
 * Subclasses implement both setters, and the getters return the stored fields, which may be null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.wifisecure.model.DevicesConnected;

public abstract class DevicesConnectedBinding extends ViewDataBinding {
  @Bindable
  protected DevicesConnected mDevices;

  @Bindable
  protected String mTitle;

  protected DevicesConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(String title);

  public abstract void setDevices(DevicesConnected devices);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public DevicesConnected getDevices() {
    return mDevices;
  }
}
