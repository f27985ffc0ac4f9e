/*
 * Abstract holder for five views, a ButtonLayout, an action Button and title, subtitle and message
 * TextViews, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ButtonLayout;

public abstract class ButtonLayoutBinding2 extends ViewDataBinding {
  public final Button actionButton;

  public final ButtonLayout buttonLayout;

  public final TextView messageView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * The parameters come in a different order from the fields. The three TextView arguments share a
   * type, so a swapped pair still compiles.
   */
  protected ButtonLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonLayout buttonLayout, TextView titleView, Button actionButton, TextView subtitleView,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
    this.messageView = messageView;
  }
}
