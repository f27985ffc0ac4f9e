/*
 * Wraps a single InfoBoxView for data binding, with one bindable expanded flag whose setter a
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.InfoBoxView;

public abstract class InfoBoxBinding6 extends ViewDataBinding {
  @NonNull
  public final InfoBoxView infoBox;

  /**
   * Reads false until setExpanded is called.
   */
  @Bindable
  protected boolean expanded;

  protected InfoBoxBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      InfoBoxView infoBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoBox = infoBox;
  }

  public abstract void setExpanded(boolean expanded);
}
