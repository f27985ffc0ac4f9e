/*
 * Holds four bindable values: a RequestPermissionsRequest and three strings, message, title and
 * actionLabel. There are no view fields and no accessors, so only subclasses can assign or read
 * them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.delegate.RequestPermissionsRequest;

public abstract class PermissionsBinding extends ViewDataBinding {
  @Bindable
  protected RequestPermissionsRequest request;

  @Bindable
  protected String message;

  @Bindable
  protected String title;

  @Bindable
  protected String actionLabel;

  protected PermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
