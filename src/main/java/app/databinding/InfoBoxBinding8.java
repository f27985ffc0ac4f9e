/*
 * Wraps a single InfoBoxView together with a bindable click listener. The constructor passes
 * binding component, root and local field count to ViewDataBinding and stores the info box, and a
 * concrete subclass implements setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.InfoBoxView;

public abstract class InfoBoxBinding8 extends ViewDataBinding {
  @NonNull
  public final InfoBoxView infoBox;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected InfoBoxBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      InfoBoxView infoBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoBox = infoBox;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
