/*
 * Exposes an action button, an image content view and a list view for a list layout. There are no
 * bindable variables, so subclasses only pass the views in and the class adds field access.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ImageContentView;

public abstract class ListContentBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageContentView contentView;

  public final ListView listView;

  protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageContentView contentView, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentView = contentView;
    this.listView = listView;
  }
}
