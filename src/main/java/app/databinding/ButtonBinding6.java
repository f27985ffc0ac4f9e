/*
 * Holds one button view for the layout and a bindable action listener variable; a concrete
 * subclass passes the inflated button into the constructor, which stores it for direct access.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding6 extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
  // variables
  @Bindable
  protected swipe.ActionListener button;

    protected ButtonBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
