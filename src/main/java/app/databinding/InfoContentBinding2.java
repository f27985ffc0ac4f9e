/*
 * Holds a container, a label, an info content view and an included fixed-ratio image binding used
 * as a toggle, plus a bindable expanded flag whose setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.InfoContentView;

public abstract class InfoContentBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView label;

  public final InfoContentView content;

  /**
   * An included layout's binding, so the toggle's image is reached through it.
   */
  public final FixedRatioImageBinding toggle;

  @Bindable
  protected boolean expanded;

  protected InfoContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FixedRatioImageBinding toggle, TextView label, LinearLayout container,
      InfoContentView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.label = label;
    this.container = container;
    this.content = content;
  }

  public abstract void setExpanded(boolean Expanded);
}
