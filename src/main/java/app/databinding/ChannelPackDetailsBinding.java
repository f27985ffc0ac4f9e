/*
 * Base binding for a layout fed by a FetchChannelPackDetails object; subclasses implement the
 * setter, and the getter returns the bindable field it backs.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.profile.FetchChannelPackDetails;

public abstract class ChannelPackDetailsBinding extends ViewDataBinding{
  
  @Bindable
  protected FetchChannelPackDetails packDetails;
  
  protected ChannelPackDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public abstract void setPackDetails(FetchChannelPackDetails packDetails);

  /**
   * Null until a value has been stored in the field.
   */
  @Nullable
  public FetchChannelPackDetails getPackDetails() {
    return packDetails;
  }
}
