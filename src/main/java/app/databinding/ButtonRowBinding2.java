/*
 * Abstract binding that holds the views of a row with a title, a subtitle, an action button, an
 * icon and a button layout. It declares no bound variables, so callers set these views directly
 * through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ButtonLayout;

public abstract class ButtonRowBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final Button actionButton;
    public final ImageView iconView;
    public final ButtonLayout buttonLayout;
    /**
     * The views come from the subclass that inflated the layout and are stored as given.
     */
    protected ButtonRowBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, Button actionButton, ImageView iconView, ButtonLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.buttonLayout = buttonLayout;
    }

}
