/*
 * Wraps one HeaderContentView and a bindable boolean visible flag, which starts false as a Java
 * field default; a concrete subclass stores the views and implements setVisible.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderContentBinding9 extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentView headerView;
  // variables
  @Bindable
  protected boolean visible;

    protected HeaderContentBinding9(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.velnelor.express.views.layouts.HeaderContentView headerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }

  public abstract void setVisible(boolean visible);

}
