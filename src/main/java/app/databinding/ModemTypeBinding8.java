/*
 * Base for a layout that nests three child bindings, each held as its own binding object rather
 * than a plain view. It carries three bindable values: a modem type, a click listener and an
 * enabled flag. Subclasses implement the three setters, and no getters are declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

public abstract class ModemTypeBinding8 extends ViewDataBinding {
  public final ClickableButtonBinding firstView;

  public final ClickButtonBinding secondView;

  public final ButtonBinding7 thirdView;

  @Bindable
  protected ModemType mModemType;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Defaults to false until a value is stored in it.
   */
  @Bindable
  protected boolean mEnabled;

  protected ModemTypeBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableButtonBinding firstView, ClickButtonBinding secondView, ButtonBinding7 thirdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  public abstract void setModemType(ModemType modemType);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setEnabled(boolean enabled);
}
