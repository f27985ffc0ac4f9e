/*
 * Binding for a sandbox screen with one LinearLayout container and a bindable SandBoxEnv, written
 * through an abstract setter and read back by a getter.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.sandbox.SandBoxEnv;

public abstract class SandBoxBinding extends ViewDataBinding {
  public final LinearLayout container;

  @Bindable
  protected SandBoxEnv sandBoxEnv;

  protected SandBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setSandBoxEnv(SandBoxEnv sandBoxEnv);

  /**
   * Null until a value is stored, hence Nullable.
   */
  @Nullable
  public SandBoxEnv getSandBoxEnv() {
    return sandBoxEnv;
  }
}
