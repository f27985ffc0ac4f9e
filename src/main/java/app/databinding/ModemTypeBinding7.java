/*
 * Binds one ModemType variable to a layout that exposes no views as fields; the constructor only
 * forwards to ViewDataBinding, and the getter returns the stored value, which starts null even
 * though it carries no @Nullable mark.
 */
package app.databinding;

import androidx.databinding.Bindable;

public abstract class ModemTypeBinding7 extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType modemType;

  protected ModemTypeBinding7(Object _bindingComponent, android.view.View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModemType(au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType modemType);

  public au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType getModemType() {
    return modemType;
  }

}
